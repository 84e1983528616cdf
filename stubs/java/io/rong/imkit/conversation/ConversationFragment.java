/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.conversation.ConversationFragment (not served by any registry): only the members this app calls. */
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation: its messages (oldest at the top) and the RongExtension input area. A message
 * is drawn by the first registered provider that accepts it, a TextMessage as a TextView; other
 * messages are left out. It redraws on IMCenter refreshes while resumed.
 */
public class ConversationFragment extends Fragment implements IMCenter.MessageRefreshListener {
    private static final int MESSAGE_COUNT = 100;

    private Conversation.ConversationType conversationType;
    private String targetId;
    private LinearLayout messageList;
    private ScrollView scrollView;
    private RongExtension rongExtension;
    private final IViewProviderListener<UiMessage> listener = new IViewProviderListener<UiMessage>() {
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        conversationType = Conversation.ConversationType.valueOf(getArguments().getString(RouteUtils.CONVERSATION_TYPE));
        targetId = getArguments().getString(RouteUtils.TARGET_ID);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(requireContext());
        messageList = new LinearLayout(requireContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        rongExtension = new RongExtension(this, conversationType, targetId);
        root.addView(rongExtension);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().addMessageRefreshListener(this);
        loadMessages();
    }

    @Override
    public void onPause() {
        IMCenter.getInstance().removeMessageRefreshListener(this);
        super.onPause();
    }

    @Override
    public void onRefresh(Message message) {
        if (message == null || (message.getConversationType() == conversationType && targetId.equals(message.getTargetId()))) {
            loadMessages();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 8) > 0) {
            rongExtension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    private void loadMessages() {
        // Everything shown comes from this one fetch of the latest 100 messages, and older
        // messages are never loaded. IMKit's fragment lists history in a RecyclerView and fetches
        // earlier pages as the user scrolls up.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, MESSAGE_COUNT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (getView() == null) {
                    return;
                }
                List<Message> oldestFirst = new ArrayList<>(messages);
                Collections.reverse(oldestFirst);
                show(oldestFirst);
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private void show(List<Message> messages) {
        List<UiMessage> uiMessages = new ArrayList<>();
        for (Message message : messages) {
            if (message.getContent() != null) {
                uiMessages.add(new UiMessage(message));
            }
        }
        messageList.removeAllViews();
        for (int i = 0; i < uiMessages.size(); i++) {
            UiMessage uiMessage = uiMessages.get(i);
            BaseMessageItemProvider<?> provider = findProvider(uiMessage);
            if (provider != null) {
                ViewHolder holder = provider.onCreateViewHolder(messageList, 0);
                provider.bindViewHolder(holder, uiMessage, i, uiMessages, listener);
                messageList.addView(holder.itemView);
            } else if (uiMessage.getContent() instanceof TextMessage) {
                TextView textView = new TextView(requireContext());
                textView.setPadding(16, 8, 16, 8);
                textView.setText(((TextMessage) uiMessage.getContent()).getContent());
                textView.setGravity(uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
                messageList.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    private BaseMessageItemProvider<?> findProvider(UiMessage uiMessage) {
        for (BaseMessageItemProvider<?> provider : RongConfigCenter.conversationConfig().getMessageProviders()) {
            if (provider.isItemViewType(uiMessage)) {
                return provider;
            }
        }
        return null;
    }
}
