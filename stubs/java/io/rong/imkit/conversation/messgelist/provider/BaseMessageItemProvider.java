/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider (not served by any registry): only the members this app calls. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Draws one message type in the conversation screen. The screen calls the public methods below;
 * they wrap the content view the subclass makes in a row that shows the sender's name.
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> {
    /**
     * This stub never reads mConfig, so setting showReadState changes nothing here, unlike IMKit,
     * which uses this config when it draws a row.
     */
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    /** Row holder: the row itself plus the sender-name view and the content holder. */
    private static class MessageViewHolder extends ViewHolder {
        final TextView senderView;
        final ViewHolder contentHolder;

        MessageViewHolder(Context context, LinearLayout row, TextView senderView, ViewHolder contentHolder) {
            super(context, row);
            this.senderView = senderView;
            this.contentHolder = contentHolder;
        }
    }

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);

    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getContent());
    }

    public boolean isSummaryType(MessageContent messageContent) {
        return isMessageViewType(messageContent);
    }

    /**
     * This stub's row holds only a sender-name line above the content, with no portrait or
     * read-state view, unlike IMKit, whose message rows also show the sender's portrait.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(16, 8, 16, 8);
        TextView senderView = new TextView(context);
        row.addView(senderView);
        FrameLayout contentBox = new FrameLayout(context);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(contentBox, viewType);
        contentBox.addView(contentHolder.itemView);
        row.addView(contentBox);
        return new MessageViewHolder(context, row, senderView, contentHolder);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(final ViewHolder holder, final UiMessage uiMessage, final int position, final List<UiMessage> list,
                               final IViewProviderListener<UiMessage> listener) {
        final MessageViewHolder rowHolder = (MessageViewHolder) holder;
        final T content = (T) uiMessage.getContent();
        Message message = uiMessage.getMessage();
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        rowHolder.senderView.setText(sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId());
        ((LinearLayout) rowHolder.itemView).setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        bindMessageContentViewHolder(rowHolder.contentHolder, rowHolder, content, uiMessage, position, list, listener);
        rowHolder.itemView.setOnClickListener(v -> onItemClick(rowHolder.contentHolder, content, uiMessage, position, list, listener));
    }
}
