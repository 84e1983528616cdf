/*
 * Draws CallPhone messages in a chat list as a card with a greeting built from the sender's
 * company and name, plus two buttons. The call button posts the card's two ids, with the stored
 * token, to an exchange-card check. A status of 0 opens a "not exchanged" dialog, and a status of
 * 1 opens the dialer with the card's phone. The leave-number button sends a private text message
 * with the card's userPhone to the conversation's target. isMessageViewType sends only CallPhone
 * content to this provider, and its chat list summary is empty.
 */
package com.zennevia.vplusnumber.ui.activity.ry;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 电话 名片
 */
public class CallPhoneProvider extends BaseMessageItemProvider<CallPhone> {
    String pushContent = "自bbbb定义消息";
    String pushData = "自定6666义消息";

    public CallPhoneProvider() {
        Log.e("融云", "==CustomMessageProvider进来");
        // Turns on the base class's read-state display for these message items.
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated against the parent for layout params but not attached, because the list
        // attaches item views itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ry_custom_phone_view, parent, false);
        Log.e("融云", "=DD=" + view.getId());
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder vh1, CallPhone customMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        Log.e("融云", customMessage.getPhone() + "=SSS=" + uiMessage.getTargetId() + "===" + list.get(i).getContent().isDestruct() + "pppppp" + list.get(i));
        TextView textView = viewHolder.getView(R.id.tv_phone_title);
        LinearLayout linearLayout = viewHolder.getView(R.id.ll_phone_call);
        LinearLayout linearLayouts = viewHolder.getView(R.id.ll_phone_LeaveNumber);
        textView.setText("您好，我是" + customMessage.getCompany() + "的" + customMessage.getName() + "，非常荣幸 认识您，有什么可以帮助您的吗？");
        // Listeners are set again on every bind, so a reused holder always acts on the message it
        // is currently showing.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadCallPhone(view.getContext(), customMessage);
            }
        });
        linearLayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply always goes to a private conversation with the message's target id,
                // whatever type the current conversation is.
                Conversation.ConversationType ct = Conversation.ConversationType.PRIVATE;
                TextMessage tm = TextMessage.obtain("我的手机号是" + customMessage.getUserPhone() + "，请方便的时候联系我");
                Message myMessage = Message.obtain(uiMessage.getTargetId(), ct, tm);
                // Empty push content and push data are passed, and each callback only logs, so the
                // user sees no result either way.
                RongIM.getInstance().sendMessage(myMessage, "", "", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        Log.e("融云", "发送消息前==" + message);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.e("融云", "发送消息成功==" + message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("融云", "发送消息失败==" + message);
                    }
                });
            }
        });
    }

    /**
     * 验证交换名片状态，未交换时弹出提示对话框，已交换时拨打电话
     *
     * @param mContext
     * @param customMessage
     */
    private void LoadCallPhone(Context mContext, CallPhone customMessage) {
        Log.e("融云", "获取本地微站ids==" + customMessage.getBc_id() + "    " + customMessage.getUser_bc_id());
        // The token comes from SPUtils under "token". The request is tagged with the context, so
        // requests can be cancelled together by that tag.
        OkHttpUtils
                .post()
                .url("https://app.example/v1/rong-cloud/verify-exchange-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(mContext).getString("token", null))
                .addParams("user_bc_id", customMessage.getUser_bc_id())
                .addParams("bc_id", customMessage.getBc_id())
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Any network or HTTP failure only shows a toast.
                        Toast.makeText(mContext, "验证失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("融云", "===" + response);
                        VerifyExchangeCardBean bean = new Gson().fromJson(response,VerifyExchangeCardBean.class);
                        // Only error 0 is acted on. A status of 0 shows the dialog and a status of
                        // 1 dials; any other status or error does nothing.
                        if (bean.getError() == 0) {
                            if (bean.getData().getStatus() == 0) {
                                // Inflated with no parent because the dialog's window becomes its
                                // parent in setContentView.
                                View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_call_phone_business_card, null);
                                TextView tv_dialog_close = mView.findViewById(R.id.tv_callPhone_dialog_close);
                                final Dialog dialog = new Dialog(mContext, R.style.DialogCentre);
                                dialog.setCanceledOnTouchOutside(true); // 点击Dialog外部区域时关闭
                                dialog.setContentView(mView);
                                Window windows = dialog.getWindow();
                                // The window attributes are changed after setContentView to center
                                // the dialog and size its width to its content.
                                WindowManager.LayoutParams params = windows.getAttributes();
                                params.gravity = Gravity.CENTER;
                                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                windows.setAttributes(params);
                                dialog.show();
                                tv_dialog_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            } else if (bean.getData().getStatus() == 1) {
                                // Dials the card's phone, not userPhone.
                                callPhone(customMessage.getPhone());
                            }
                        }
                    }
                });
    }

    /**
     * 拨打电话
     *
     * @param phones
     */
    public void callPhone(String phones) {
        // ACTION_DIAL only opens the dialer with the number filled in and the user places the
        // call, so no call permission is needed; ActivityUtils starts it without an activity being
        // passed in.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phones);
        intent.setData(data);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 判断该消息是否由此 provider 展示
     *
     * @param messageContent
     * @return
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CallPhone;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CallPhone customMessage) {
        // An empty summary means these messages show no preview text.
        return new SpannableString("");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CallPhone content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false, reporting the click as not handled here.
        return false;
    }
}
