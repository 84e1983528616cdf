/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.utils.RouteUtils (not served by any registry): only the members this app calls. */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.conversationlist.RongConversationListActivity;
import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";

    public static void routeToConversationListActivity(Context context, String title) {
        Intent intent = new Intent(context, RongConversationListActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(TITLE, title);
        }
        start(context, intent);
    }

    /** The bundle's extras (e.g. "title") go into the intent as they are. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        // This stub always opens RongConversationActivity, unlike IMKit, where an activity
        // registered through RouteUtils.registerActivity takes its place.
        Intent intent = new Intent(context, RongConversationActivity.class);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        intent.putExtra(TARGET_ID, targetId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
