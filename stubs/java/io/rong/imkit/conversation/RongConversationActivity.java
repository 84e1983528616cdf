/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.conversation.RongConversationActivity (not served by any registry): only the members this app calls. */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.utils.RouteUtils;

/** Hosts a ConversationFragment; the title is the intent's "title" extra, else the target id. */
public class RongConversationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(RouteUtils.TITLE);
        setTitle(TextUtils.isEmpty(title) ? getIntent().getStringExtra(RouteUtils.TARGET_ID) : title);
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            Bundle args = new Bundle();
            args.putString(RouteUtils.CONVERSATION_TYPE, getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE));
            args.putString(RouteUtils.TARGET_ID, getIntent().getStringExtra(RouteUtils.TARGET_ID));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
