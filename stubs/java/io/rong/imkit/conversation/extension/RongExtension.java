/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.conversation.extension.RongExtension (not served by any registry): only the members this app calls. */
package io.rong.imkit.conversation.extension;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * The input area under a conversation: a text box with a send button, a "+" button and the plugin
 * board (one button per plugin of the registered extension config, with its obtainDrawable icon
 * and obtainTitle title). The
 * board starts open; "+" toggles it and collapseExtension closes it.
 */
public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final List<IPluginModule> pluginModules;
    private final LinearLayout pluginBoard;

    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(VERTICAL);
        pluginBoard = new LinearLayout(getContext());

        LinearLayout inputRow = new LinearLayout(getContext());
        inputRow.setOrientation(HORIZONTAL);
        final EditText input = new EditText(getContext());
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            input.setText("");
            Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    input.setText(text);
                }
            });
        });
        inputRow.addView(send);
        Button plus = new Button(getContext());
        plus.setText("+");
        plus.setOnClickListener(v -> pluginBoard.setVisibility(pluginBoard.getVisibility() == VISIBLE ? GONE : VISIBLE));
        inputRow.addView(plus);
        addView(inputRow);

        pluginBoard.setOrientation(HORIZONTAL);
        pluginModules = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(conversationType, targetId);
        for (int i = 0; i < pluginModules.size(); i++) {
            final IPluginModule plugin = pluginModules.get(i);
            final int index = i;
            Button button = new Button(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            button.setOnClickListener(v -> plugin.onClick(fragment, this, index));
            pluginBoard.addView(button);
        }
        addView(pluginBoard);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void collapseExtension() {
        pluginBoard.setVisibility(View.GONE);
    }

    /**
     * Starts the activity from the conversation fragment; the request code carries the plugin's
     * position ((position + 1) << 8 plus the low 8 bits of requestCode) so that the result goes
     * back to that plugin.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule pluginModule) {
        int position = pluginModules.indexOf(pluginModule);
        fragment.startActivityForResult(intent, ((position + 1) << 8) + (requestCode & 0xff));
    }

    /** Called by the conversation fragment with a result whose request code came from startActivityForPluginResult. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int position = (requestCode >> 8) - 1;
        if (position >= 0 && position < pluginModules.size()) {
            pluginModules.get(position).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
