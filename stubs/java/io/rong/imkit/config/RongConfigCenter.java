/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.config.RongConfigCenter (not served by any registry): only the members this app calls. */
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION_CONFIG = new ConversationConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION_CONFIG;
    }
}
