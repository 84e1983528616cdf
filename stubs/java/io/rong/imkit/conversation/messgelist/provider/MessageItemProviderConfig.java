/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig (not served by any registry): only the members this app calls. */
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState;
}
