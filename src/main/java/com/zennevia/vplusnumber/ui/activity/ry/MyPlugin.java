/*
 * Extension-panel plugin with a card-sending button. Tapping it opens CardMemberListActivity in
 * card-picking mode for the current conversation's target, through the extension's plugin-result
 * mechanism.
 */
package com.zennevia.vplusnumber.ui.activity.ry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zennevia.vplusnumber.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class MyPlugin implements IPluginModule {
    /**
     * Passed to startActivityForPluginResult so the extension can route the picker's result back
     * to this plugin.
     */
    private static final int REQUEST_CONTACT=55; // 选择名片的请求码
    /**
     * Intent extra key set to true when the member list is opened from this plugin.
     */
    public static final String IS_FROM_CARD="isFromCard";

    private String targetId;
    private Conversation.ConversationType conversationType;
    private Context context;

    Activity activity;


    @Override
    public Drawable obtainDrawable(Context context) {
        //添加的图标
        return context.getResources().getDrawable(R.mipmap.ry_qiehuan_sendcard);
    }

    @Override
    public String obtainTitle(Context context) {
        //功能，用来区别按钮
        return "发送微站";
    }

    /**
     * Stores the conversation type and target, then opens CardMemberListActivity with the
     * targetId and the from-card flag. The intent is built from the application context. The
     * extension panel is collapsed after the start call.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        activity=currentFragment.getActivity();
        context=currentFragment.getActivity().getApplicationContext();
        // 点击事件
        conversationType=extension.getConversationType();
        targetId=extension.getTargetId();
        Intent intent = new Intent(context, CardMemberListActivity.class);
        intent.putExtra("targetId",targetId);
        intent.putExtra(IS_FROM_CARD,true);
        extension.startActivityForPluginResult(intent,REQUEST_CONTACT,this);
        extension.collapseExtension();
        Log.e("融云",extension+"----"+conversationType+"点击==="+index+"==="+targetId);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
