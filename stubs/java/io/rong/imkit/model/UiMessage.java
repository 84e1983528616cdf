/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.model.UiMessage (not served by any registry): only the members this app calls. */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.Map;

/** A message as a row of the conversation screen. */
public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public String getUId() {
        return message.getUId();
    }

    public String getExtra() {
        return message.getExtra();
    }

    public Map<String, String> getExpansion() {
        return message.getExpansion();
    }
}
