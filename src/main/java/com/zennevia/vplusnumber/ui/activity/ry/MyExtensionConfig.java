/*
 * Keeps the default extension plugins for a conversation and, for private conversations only,
 * appends MyPlugin after them.
 */
package com.zennevia.vplusnumber.ui.activity.ry;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType,String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType,targetId);

        ListIterator<IPluginModule> iterator = pluginModules.listIterator();

        while (iterator.hasNext()) {
            IPluginModule pluginModule = iterator.next();
        }

        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            // Added at the end of the list, so it comes after the default plugins.
            pluginModules.add(new MyPlugin());
        }

        return pluginModules;
    }
}
