/* Stand-in for RongCloud IMLib 5.x io.rong.imlib.model.Conversation (not served by any registry): only the members this app calls. */
package io.rong.imlib.model;

/** One conversation as the current user sees it (filled by RongIMClient.getConversationList). */
public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private MessageContent latestMessage;
    private int unreadMessageCount;

    public enum ConversationType {
        PRIVATE
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
