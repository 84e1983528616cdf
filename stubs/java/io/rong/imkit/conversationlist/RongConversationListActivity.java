/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.conversationlist.RongConversationListActivity (not served by any registry): only the members this app calls. */
package io.rong.imkit.conversationlist;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * The current user's conversations, latest first: the peer's name (or id) with the unread count,
 * and a summary of the last message. Tapping one opens it. Redraws on IMCenter refreshes.
 */
public class RongConversationListActivity extends Activity implements IMCenter.MessageRefreshListener {
    private LinearLayout list;

    /**
     * This stub is a plain Activity that builds its views in code, unlike IMKit, where this
     * activity hosts a conversation list fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(RouteUtils.TITLE);
        setTitle(TextUtils.isEmpty(title) ? "会话列表" : title);
        ScrollView scrollView = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IMCenter.getInstance().addMessageRefreshListener(this);
        load();
    }

    @Override
    protected void onPause() {
        IMCenter.getInstance().removeMessageRefreshListener(this);
        super.onPause();
    }

    @Override
    public void onRefresh(Message message) {
        load();
    }

    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                show(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                list.removeAllViews();
                addLine("未连接");
            }
        });
    }

    /**
     * Rows here show only the name with the unread count and a summary, with no portrait or time,
     * unlike IMKit's conversation list, which shows both.
     */
    private void show(List<Conversation> conversations) {
        list.removeAllViews();
        if (conversations.isEmpty()) {
            addLine("暂无会话");
        }
        for (final Conversation conversation : conversations) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            TextView name = new TextView(this);
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            String shown = userInfo != null && userInfo.getName() != null ? userInfo.getName() : conversation.getTargetId();
            name.setText(conversation.getUnreadMessageCount() > 0 ? shown + " (" + conversation.getUnreadMessageCount() + ")" : shown);
            row.addView(name);
            TextView summary = new TextView(this);
            summary.setText(summaryOf(conversation.getLatestMessage()));
            row.addView(summary);
            row.setOnClickListener(v -> RouteUtils.routeToConversationActivity(this,
                    conversation.getConversationType(), conversation.getTargetId(), null));
            list.addView(row);
        }
    }

    private void addLine(String text) {
        TextView textView = new TextView(this);
        textView.setPadding(24, 16, 24, 16);
        textView.setText(text);
        list.addView(textView);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private CharSequence summaryOf(MessageContent content) {
        if (content == null) {
            return "";
        }
        for (BaseMessageItemProvider provider : RongConfigCenter.conversationConfig().getMessageProviders()) {
            if (provider.isSummaryType(content)) {
                return provider.getSummarySpannable(this, content);
            }
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        return "";
    }
}
