/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.conversation.extension.DefaultExtensionConfig (not served by any registry): only the members this app calls. */
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {

    /** The plugins of a conversation's plugin board; the stand-in has no built-in ones. Subclasses may add to the list. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        return new ArrayList<>();
    }
}
