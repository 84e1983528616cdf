/* Stand-in for RongCloud IMLib 5.x io.rong.imlib.RongIMClient (not served by any registry): only the members this app calls. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client API plus, in place of the RongCloud IM server, an in-memory server shared by every
 * client in this JVM.
 *
 * Server side of the stand-in (called by the backend stand-in, not by the app):
 * - {@link #registerToken(String, String)}: the backend calls this for every IM token it issues
 *   (tokens look like "im-&lt;userId&gt;-&lt;random&gt;"); connect() accepts only registered tokens.
 * - {@link #resetServer()}: forgets all tokens and messages (a fresh IM server).
 *
 * Messages are stored per conversation, keyed by type and the sorted pair of user ids, as the
 * bytes their encode() gives; each reader gets them rebuilt through the class registered for the
 * message's object name (registerMessageType), so an unregistered type comes back with null
 * content. insertIncomingMessage stores a message that only the inserting user sees, as the real
 * SDK writes it to the local database only. All callbacks run on the main looper.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new ConcurrentHashMap<>();
    private static final List<StoredMessage> STORE = new ArrayList<>();
    private static int lastMessageId;
    private static volatile String currentUserId;
    private static volatile MessageExpansionListener expansionListener;

    static {
        registerMessageType(TextMessage.class);
    }

    public enum ErrorCode {
        /** The client is not connected. */
        IPC_DISCONNECT,
        /** No such message, or the message does not allow expansion. */
        PARAMETER_ERROR,
        /** Any other failure (the location kit: no location client). */
        UNKNOWN
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_EXPIRE,
        RC_CONNECT_TIMEOUT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** Told (on the main looper) after a message's expansion changed; IMKit redraws the message then. */
    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** One message as the server keeps it. */
    private static final class StoredMessage {
        int messageId;
        String uid;
        Conversation.ConversationType type;
        String userA;
        String userB;
        String senderUserId;
        /** Set for inserted messages: only this user sees them. */
        String localOwner;
        String objectName;
        byte[] content;
        boolean counted;
        long sentTime;
        String extra;
        boolean canIncludeExpansion;
        final Map<String, String> expansion = new HashMap<>();
        final Set<String> readBy = new HashSet<>();

        boolean isIn(Conversation.ConversationType type, String viewer, String targetId) {
            return this.type == type
                    && ((userA.equals(viewer) && userB.equals(targetId)) || (userA.equals(targetId) && userB.equals(viewer)));
        }

        boolean isVisibleTo(String viewer) {
            return (userA.equals(viewer) || userB.equals(viewer)) && (localOwner == null || localOwner.equals(viewer));
        }

        String otherSide(String viewer) {
            return userA.equals(viewer) ? userB : userA;
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- server side of the stand-in ----

    public static void registerToken(String imToken, String userId) {
        TOKENS.put(imToken, userId);
    }

    public static synchronized void resetServer() {
        TOKENS.clear();
        STORE.clear();
        lastMessageId = 0;
        currentUserId = null;
    }

    // ---- client API ----

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        MESSAGE_TYPES.put(tag.value(), type);
    }

    /**
     * Connects with a token the backend issued: onDatabaseOpened then onSuccess(userId); an unknown
     * token gives onError(RC_CONN_TOKEN_EXPIRE). The user is current from this call on; a failed
     * connect leaves no user connected.
     */
    public static void connect(String token, final ConnectCallback callback) {
        final String userId = token == null ? null : TOKENS.get(token);
        if (userId == null) {
            currentUserId = null;
            post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE));
            return;
        }
        currentUserId = userId;
        post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        });
    }

    public void disconnect() {
        currentUserId = null;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final String me = currentUserId;
        if (me == null) {
            post(() -> callback.onError(message, ErrorCode.IPC_DISCONNECT));
            return;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        StoredMessage stored = new StoredMessage();
        stored.uid = UUID.randomUUID().toString();
        stored.type = message.getConversationType();
        stored.userA = me;
        stored.userB = message.getTargetId();
        stored.senderUserId = me;
        stored.objectName = tag.value();
        stored.content = message.getContent().encode();
        stored.counted = (tag.flag() & MessageTag.ISCOUNTED) != 0;
        stored.sentTime = System.currentTimeMillis();
        stored.extra = message.getExtra();
        stored.canIncludeExpansion = message.isCanIncludeExpansion();
        if (stored.canIncludeExpansion && message.getExpansion() != null) {
            stored.expansion.putAll(message.getExpansion());
        }
        stored.readBy.add(me);
        if ((tag.flag() & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0) {
            store(stored);
        }
        message.setUId(stored.uid);
        message.setSenderUserId(me);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(stored.sentTime);
        post(() -> {
            callback.onAttached(message);
            callback.onSuccess(message);
        });
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      final ResultCallback<Message> resultCallback) {
        final String me = currentUserId;
        if (me == null) {
            post(() -> resultCallback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        StoredMessage stored = new StoredMessage();
        stored.uid = UUID.randomUUID().toString();
        stored.type = type;
        stored.userA = me;
        stored.userB = targetId;
        stored.senderUserId = senderUserId;
        stored.localOwner = me;
        stored.objectName = tag.value();
        stored.content = content.encode();
        stored.counted = (tag.flag() & MessageTag.ISCOUNTED) != 0;
        stored.sentTime = sentTime;
        if (receivedStatus.isRead()) {
            stored.readBy.add(me);
        }
        store(stored);
        final Message message = toMessage(stored, me);
        post(() -> resultCallback.onSuccess(message));
    }

    /** Messages of one object name in a conversation, newest first, older than oldestMessageId unless that is -1. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        history(type, targetId, objectName, oldestMessageId, count, callback);
    }

    /** All messages in a conversation, newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        history(type, targetId, null, oldestMessageId, count, callback);
    }

    private void history(Conversation.ConversationType type, String targetId, String objectName,
                         int oldestMessageId, int count, final ResultCallback<List<Message>> callback) {
        final String me = currentUserId;
        if (me == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        final List<Message> result = new ArrayList<>();
        synchronized (RongIMClient.class) {
            for (int i = STORE.size() - 1; i >= 0 && result.size() < count; i--) {
                StoredMessage stored = STORE.get(i);
                if (stored.isVisibleTo(me) && stored.isIn(type, me, targetId)
                        && (objectName == null || objectName.equals(stored.objectName))
                        && (oldestMessageId <= 0 || stored.messageId < oldestMessageId)) {
                    result.add(toMessage(stored, me));
                }
            }
        }
        post(() -> callback.onSuccess(result));
    }

    public void updateMessageExpansion(final Map<String, String> expansion, String messageUId, final OperationCallback callback) {
        final String me = currentUserId;
        if (me == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        StoredMessage found = null;
        synchronized (RongIMClient.class) {
            for (StoredMessage stored : STORE) {
                if (stored.uid.equals(messageUId) && stored.isVisibleTo(me)) {
                    found = stored;
                }
            }
            if (found == null || !found.canIncludeExpansion) {
                post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
                return;
            }
            found.expansion.putAll(expansion);
        }
        final Message updated = toMessage(found, me);
        post(() -> {
            callback.onSuccess();
            MessageExpansionListener listener = expansionListener;
            if (listener != null) {
                listener.onMessageExpansionUpdate(new HashMap<>(expansion), updated);
            }
        });
    }

    public void setMessageExpansionListener(MessageExpansionListener listener) {
        expansionListener = listener;
    }

    /** The current user's conversations, latest activity first (used by the conversation list screen). */
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final String me = currentUserId;
        if (me == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        Map<String, Conversation> byTarget = new LinkedHashMap<>();
        Map<String, Long> latestTime = new HashMap<>();
        synchronized (RongIMClient.class) {
            for (StoredMessage stored : STORE) {
                if (!stored.isVisibleTo(me)) {
                    continue;
                }
                String key = stored.type + ":" + stored.otherSide(me);
                Conversation conversation = byTarget.get(key);
                if (conversation == null) {
                    conversation = new Conversation();
                    conversation.setConversationType(stored.type);
                    conversation.setTargetId(stored.otherSide(me));
                    byTarget.put(key, conversation);
                }
                Long latest = latestTime.get(key);
                if (latest == null || stored.sentTime >= latest) {
                    latestTime.put(key, stored.sentTime);
                    conversation.setLatestMessage(decode(stored));
                }
                if (stored.counted && !stored.readBy.contains(me)) {
                    conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
                }
            }
        }
        final List<Conversation> result = new ArrayList<>(byTarget.values());
        final Map<String, Long> times = latestTime;
        result.sort((a, b) -> Long.compare(times.get(b.getConversationType() + ":" + b.getTargetId()),
                times.get(a.getConversationType() + ":" + a.getTargetId())));
        post(() -> callback.onSuccess(result));
    }

    /** Marks every message of the conversation read for the current user (callback may be null). */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        final String me = currentUserId;
        if (me == null) {
            if (callback != null) {
                post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            }
            return;
        }
        synchronized (RongIMClient.class) {
            for (StoredMessage stored : STORE) {
                if (stored.isVisibleTo(me) && stored.isIn(type, me, targetId)) {
                    stored.readBy.add(me);
                }
            }
        }
        if (callback != null) {
            post(() -> callback.onSuccess(true));
        }
    }

    private static synchronized void store(StoredMessage stored) {
        stored.messageId = ++lastMessageId;
        STORE.add(stored);
    }

    private static Message toMessage(StoredMessage stored, String viewer) {
        Message message = Message.obtain(stored.otherSide(viewer), stored.type, decode(stored));
        message.setUId(stored.uid);
        message.setSenderUserId(stored.senderUserId);
        message.setMessageDirection(stored.localOwner == null && stored.senderUserId.equals(viewer)
                ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentTime(stored.sentTime);
        message.setExtra(stored.extra);
        message.setCanIncludeExpansion(stored.canIncludeExpansion);
        if (stored.canIncludeExpansion) {
            message.setExpansion(new HashMap<>(stored.expansion));
        }
        return message;
    }

    /** Rebuilds the content through the registered class's (byte[]) constructor; null when the type is not registered. */
    private static MessageContent decode(StoredMessage stored) {
        Class<? extends MessageContent> type = MESSAGE_TYPES.get(stored.objectName);
        if (type == null || stored.content == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) stored.content);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Real-time location sharing (location kit): the sender's latest position in a conversation. */
    private static final Map<String, double[]> REAL_TIME_LOCATIONS = new ConcurrentHashMap<>();

    public void updateRealTimeLocationStatus(Conversation.ConversationType type, String targetId, double latitude,
                                             double longitude, io.rong.imlib.location.RealTimeLocationType locationType) {
        String me = currentUserId;
        if (me != null && type != null && targetId != null) {
            REAL_TIME_LOCATIONS.put(type + ":" + targetId + ":" + me, new double[]{latitude, longitude, locationType.ordinal()});
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
