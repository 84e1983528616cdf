/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.RongIM (not served by any registry): only the members this app calls. */
package io.rong.imkit;

import android.app.Application;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey) {
        IMCenter.init(application, appKey, true);
    }

    public static void connect(String token, RongIMClient.ConnectCallback connectCallback) {
        RongIMClient.connect(token, connectCallback);
    }

    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        RongIMClient.registerMessageType(messageContentClass);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, String objectName,
                                   int oldestMessageId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, objectName, oldestMessageId, count, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      final RongIMClient.ResultCallback<Message> resultCallback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, sentTime,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        resultCallback.onSuccess(message);
                        IMCenter.getInstance().refreshMessage(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        resultCallback.onError(e);
                    }
                });
    }

    /** In IMKit 5 this sets the conversation config's history message bar flag. */
    public void enableUnreadMessageIcon(boolean state) {
        RongConfigCenter.conversationConfig().setShowHistoryMessageBar(state);
    }
}
