/* Stand-in for RongCloud IMLib 5.x io.rong.imlib.model.Message (not served by any registry): only the members this app calls. */
package io.rong.imlib.model;

import java.util.Map;

public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String uId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private long sentTime;
    private MessageContent content;
    private String extra;
    private boolean canIncludeExpansion;
    private Map<String, String> expansion;

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /** Bit 1 of the flag means the message has been read. */
    public static class ReceivedStatus {
        private final int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public boolean isRead() {
            return (flag & 1) == 1;
        }
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isCanIncludeExpansion() {
        return canIncludeExpansion;
    }

    public void setCanIncludeExpansion(boolean canIncludeExpansion) {
        this.canIncludeExpansion = canIncludeExpansion;
    }

    /** Key/value pairs both sides can update after sending; null unless expansion is enabled. */
    public Map<String, String> getExpansion() {
        return expansion;
    }

    public void setExpansion(Map<String, String> expansion) {
        this.expansion = expansion;
    }
}
