/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.config.ConversationConfig (not served by any registry): only the members this app calls. */
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> messageProviders = new ArrayList<>();
    private boolean showHistoryMessageBar;

    /**
     * Registers a provider that draws one custom message type in the conversation screens. A
     * provider of the same class registered earlier (by an earlier app start in the same JVM) is
     * replaced.
     */
    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < messageProviders.size(); i++) {
            if (messageProviders.get(i).getClass() == provider.getClass()) {
                messageProviders.set(i, provider);
                return;
            }
        }
        messageProviders.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageProviders() {
        return messageProviders;
    }

    public void setShowHistoryMessageBar(boolean state) {
        showHistoryMessageBar = state;
    }
}
