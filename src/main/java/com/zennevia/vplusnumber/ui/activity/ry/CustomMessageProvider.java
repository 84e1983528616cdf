/*
 * Draws a custom card-exchange message (ContactMessage) in the chat list and handles the Agree and
 * Ignore buttons on it. On each bind, both the sent and the received layouts are filled from the
 * same content, and the message direction decides which one shows. Button state comes first from
 * the message expansion key "extra" and then from the content's own extra, which wins when it is
 * "1" or "2". Ignore writes "2" to the expansion at once. Agree sets the shared status field to 1,
 * which LoadAgreeBtn then sends to the server.
 */
package com.zennevia.vplusnumber.ui.activity.ry;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.IMCenter;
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

import java.util.HashMap;
import java.util.List;

/**
 * Registered per message type; isMessageViewType limits it to ContactMessage content.
 */
public class CustomMessageProvider extends BaseMessageItemProvider<ContactMessage> {

    /**
     * Sent as the "status" form field by LoadAgreeBtn. It starts at 2, and each Agree click sets
     * it to 1 before the request reads it.
     */
    int status=2;

    /**
     * Overwritten on every bind with the views of the row being bound. The click handlers use
     * their own captured locals of the same names, not these fields.
     */
    LinearLayout ll_message_agree_but;
    TextView tv_message_agree_text_but;

    public CustomMessageProvider() {
        Log.e("融云","==CustomMessageProvider进来");
        // Asks the base provider to show read state for these messages.
        mConfig.showReadState = true;
    }

    //View的布局加载
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since the adapter
        // attaches the returned holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ry_custom_message_view, parent, false);
        Log.e("融云","=DD="+view.getId());
        return new ViewHolder(view.getContext(), view);
    }


    /**
     * 显示在会话列表上的描述
     * context 上下文
     * content 消息内容
     */
    @Override
    public Spannable getSummarySpannable(Context context, ContactMessage content) {

        // Every ContactMessage gets the same fixed summary, whatever its content.
        return new SpannableString("微站");
    }






    /**
     * View加载后赋值与item布局初始化
     *
     * @param viewHolder  ViewHolder
     * @param contentViewHolder ViewHolder
     * @param data              自定义消息
     * @param message           消息
     * @param position          消息索引
     * @param list              消息列表
     * @param listener          消息监听
     */
    @Override
    protected void bindMessageContentViewHolder(final ViewHolder viewHolder, final ViewHolder contentViewHolder, final ContactMessage data, final UiMessage message, final int position, final List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        Log.e("融云", data.getAvatar_url()+"=SSS="+message.getMessage() + "===" + position + "pppppp" + list.get(position));

        final CircleImageView circleImageViewMessage = (CircleImageView) viewHolder.getView(R.id.circleImageView_message);
        final TextView tvMessageTitleSend=(TextView)viewHolder.getView(R.id.tv_message_title);
        final TextView tvMessageNameSend=(TextView)viewHolder.getView(R.id.tv_message_name);
        final TextView tvMessagePositionSend=(TextView)viewHolder.getView(R.id.tv_message_position);
        final TextView tvMessageCompanySend=(TextView)viewHolder.getView(R.id.tv_message_company);

        final LinearLayout llMessageSend=(LinearLayout)viewHolder.getView(R.id.ll_message);
        final LinearLayout llMessageAgree=(LinearLayout)viewHolder.getView(R.id.ll_message_agree);
        final CircleImageView circleImageViewMessageAgree = (CircleImageView) viewHolder.getView(R.id.circleImageView_message_agree);
        final TextView tvMessageTitleAgree=(TextView)viewHolder.getView(R.id.tv_message_title_agree);
        final TextView tvMessageNameAgree=(TextView)viewHolder.getView(R.id.tv_message_name_agree);
        final TextView tvMessagePositionAgree=(TextView)viewHolder.getView(R.id.tv_message_position_agree);
        final TextView tvMessageCompanyAgree=(TextView)viewHolder.getView(R.id.tv_message_company_agree);

        final TextView tvMessageAgressBtn=(TextView)viewHolder.getView(R.id.tv_message_agree_btn);
        final TextView tvMessageIgnoreBtn=(TextView)viewHolder.getView(R.id.tv_message_ignore_btn);

        final TextView tv_message_agree_text_but=(TextView)viewHolder.getView(R.id.tv_message_agree_text_but);
        this.tv_message_agree_text_but=tv_message_agree_text_but;

        final LinearLayout ll_message_agree_but=(LinearLayout)viewHolder.getView(R.id.ll_message_agree_but);
        this.ll_message_agree_but=ll_message_agree_but;


        // An avatar starting with "http" is loaded as is. Any other value is treated as a path and
        // prefixed with the app host, so "/img/a.png" becomes host + "/img/a.png". A
        // NullPointerException during loading is caught, and the view keeps whatever image it had.
        if(data.getAvatar_url()!=null&&!data.getAvatar_url().isEmpty()){
            try {
                if(data.getAvatar_url().startsWith("http")){
                    ImageUtils.gild(IMCenter.getInstance().getContext(), data.getAvatar_url(), circleImageViewMessage);
                }else {
                    ImageUtils.gild(IMCenter.getInstance().getContext(), "https://app.example"+data.getAvatar_url(), circleImageViewMessage);
                }
            }catch (NullPointerException e){

            }
        }
        // Appending "" turns each value into a String, so a null field shows as the text null.
        tvMessageTitleSend.setText(data.getContent()+"");
        tvMessageNameSend.setText(data.getName()+"");
        tvMessagePositionSend.setText(data.getPosition()+"");
        tvMessageCompanySend.setText(data.getCompany()+"");


        // The received layout gets the same content, so either layout is ready whichever one the
        // direction check below shows.
        if(data.getAvatar_url()!=null&&!data.getAvatar_url().isEmpty()){
            try {
                if(data.getAvatar_url().startsWith("http")){
                    ImageUtils.gild(IMCenter.getInstance().getContext(), data.getAvatar_url(), circleImageViewMessageAgree);
                }else {
                    ImageUtils.gild(IMCenter.getInstance().getContext(), "https://app.example"+data.getAvatar_url(), circleImageViewMessageAgree);
                }
            }catch (NullPointerException e){

            }
        }
        tvMessageTitleAgree.setText(data.getContent()+"");
        tvMessageNameAgree.setText(data.getName()+"");
        tvMessagePositionAgree.setText(data.getPosition()+"");
        tvMessageCompanyAgree.setText(data.getCompany()+"");

        // Only received cards show the layout with Agree and Ignore. Cards this user sent show the
        // plain card.
        if(message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE){
            llMessageSend.setVisibility(View.GONE);
            llMessageAgree.setVisibility(View.VISIBLE);
        }else {
            llMessageSend.setVisibility(View.VISIBLE);
            llMessageAgree.setVisibility(View.GONE);
        }

        // Expansion "0" shows the buttons, "1" shows the agreed text and "2" the ignored text. If
        // there is no expansion map or no "extra" key, a NullPointerException is thrown and
        // caught, and the row keeps its previous visibility.
        try {
            Log.e("融云", "状态监控d" + position + "===" + data.getExtra() + "---" + message.getExtra()+"=="+message.getExpansion().get("extra")+"==");
            if(message.getExpansion().get("extra").equals("0")){
                tv_message_agree_text_but.setVisibility(View.GONE);
                ll_message_agree_but.setVisibility(View.VISIBLE);
            }else if(message.getExpansion().get("extra").equals("1")){
                tv_message_agree_text_but.setVisibility(View.VISIBLE);
                ll_message_agree_but.setVisibility(View.GONE);
                tv_message_agree_text_but.setText("已同意请求");
            }else if(message.getExpansion().get("extra").equals("2")){
                tv_message_agree_text_but.setVisibility(View.VISIBLE);
                ll_message_agree_but.setVisibility(View.GONE);
                tv_message_agree_text_but.setText("已忽略请求");
            }
        }catch (NullPointerException e){

        }

        // The content's extra is set locally by the click handlers, so after a click it overrides
        // the expansion even before the server or expansion update finishes. Any other value
        // leaves the expansion result in place.
        if(data.getExtra().equals("1")){
            tv_message_agree_text_but.setVisibility(View.VISIBLE);
            ll_message_agree_but.setVisibility(View.GONE);
            tv_message_agree_text_but.setText("已同意请求");
        }else if(data.getExtra().equals("2")){
            tv_message_agree_text_but.setVisibility(View.VISIBLE);
            ll_message_agree_but.setVisibility(View.GONE);
            tv_message_agree_text_but.setText("已忽略请求");
        }

        // Agree updates the UI at once, then asks the server to accept. The expansion becomes "1"
        // only after the server reports success and the follow-up text message has been sent; a
        // failed or refused request puts this row's extra and buttons back.
        tvMessageAgressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept so the failure path in LoadAgreeBtn can restore the previous extra.
                final String extra=data.getExtra();
                // Set before the request so the row switches to the agreed text at once.
                data.setExtra("1");

                // Because extra was just set to "1", the first branch is the one taken here.
                if(data.getExtra().equals("1")){
                    tv_message_agree_text_but.setVisibility(View.VISIBLE);
                    ll_message_agree_but.setVisibility(View.GONE);
                    tv_message_agree_text_but.setText("已同意请求");
                }else if(data.getExtra().equals("2")){
                    tv_message_agree_text_but.setVisibility(View.VISIBLE);
                    ll_message_agree_but.setVisibility(View.GONE);
                    tv_message_agree_text_but.setText("已忽略请求");
                }else {
                    tv_message_agree_text_but.setVisibility(View.GONE);
                    ll_message_agree_but.setVisibility(View.VISIBLE);
                }

                // LoadAgreeBtn reads this field when it builds the request parameters.
                status=1;
                LoadAgreeBtn(v.getContext(),data.getSendCode(),message.getUId(),message.getTargetId(),data,extra,tv_message_agree_text_but,ll_message_agree_but);
            }
        });



        tvMessageIgnoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore makes no server call. It only changes the local extra and the expansion.
                data.setExtra("2");

                if(data.getExtra().equals("1")){
                    tv_message_agree_text_but.setVisibility(View.VISIBLE);
                    ll_message_agree_but.setVisibility(View.GONE);
                    tv_message_agree_text_but.setText("已同意请求");
                }else if(data.getExtra().equals("2")){
                    tv_message_agree_text_but.setVisibility(View.VISIBLE);
                    ll_message_agree_but.setVisibility(View.GONE);
                    tv_message_agree_text_but.setText("已忽略请求");
                }else {
                    tv_message_agree_text_but.setVisibility(View.GONE);
                    ll_message_agree_but.setVisibility(View.VISIBLE);
                }

                Log.e("融云", "状态message==" + message);

                HashMap<String, String> messageExpansion = new HashMap<>();
                // Uses the same "extra" key that binding reads, so a rebind shows the ignored
                // text.
                messageExpansion.put("extra", "2");

                // Failures are only logged, and the row keeps showing the ignored text.
                RongIMClient.getInstance().updateMessageExpansion(messageExpansion, message.getUId(), new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("融云","扩展成功==");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e("融云","扩展=="+errorCode);
                    }
                });
            }
        });

    }

    /**
     * @param viewHolder ViewHolder
     * @param content 消息内容
     * @param message 消息
     * @param position 消息索引
     * @param list 消息列表
     * @param listener 消息监听
     * @return 是否对点击进行拦截，返回true，拦截点击；返回false，不拦截点击，执行原有点击动作。
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ContactMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the default click behaviour in place.
        return false;
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only ContactMessage content is drawn by this provider.
        if (messageContent instanceof ContactMessage)
            return true;
        else
            return false;
    }


    /**
     * 点击同意按钮请求网络信息
     */
    private void LoadAgreeBtn(final Context context, String SendCode, final String uid, final String targetId, final ContactMessage data, final String extra, final TextView agreeText, final LinearLayout agreeButs){

        // Posts the send code and the current status to the accept endpoint. On success it sends a
        // fixed text reply to targetId in a private conversation, and only then writes expansion
        // "1" on the original message identified by uid.
        Log.e("融云url","同意==https://app.example/v1/rong-cloud/accept-bc?send_code="+SendCode+"&status="+status+"&&&uid="+uid);

        // The bearer token is read from saved preferences under "token". The request is tagged
        // with the context.
        OkHttpUtils.post().url("https://app.example/v1/rong-cloud/accept-bc")
                .addHeader("Authorization", "Bearer "+ SPUtils.getInstance(context).getString("token",null))
                .addParams("send_code", SendCode)
                .addParams("status",status+"")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // On a network error or a refusal the clicked row gets its old extra and
                    // its buttons back; the expansion stays unchanged.
                    @Override
                    public void onError(Request request, Exception e) {
                        data.setExtra(extra);
                        agreeText.setVisibility(View.GONE);
                        agreeButs.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("融云", "同意否==" + s);
                        // An error value of 0 in the parsed response means the server accepted.
                        CloudAcceptBcBean cloudAcceptBcBean=new Gson().fromJson(s,CloudAcceptBcBean.class);
                        if(cloudAcceptBcBean.getError()==0){

                            //成功后发送一条消息说我通过了你的要求
                            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                            // The reply always goes into a private conversation with targetId,
                            // whatever the card message's own conversation type is.
                            TextMessage myTextMessage = TextMessage.obtain("我已通过互换名片请求，以后请多多交流。");
                            Message messages = Message.obtain(targetId, conversationType, myTextMessage);

                            // Empty push content and push data strings are passed with the reply.
                            RongIM.getInstance().sendMessage(messages, "", "", new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                    Log.e("融云","发送消息前=="+message);
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    Log.e("融云","发送消息成功=="+message);

                                    HashMap<String, String> messageExpansion = new HashMap<>();
                                    messageExpansion.put("extra", "1");

                                    // This runs only after the reply is sent. If sending fails,
                                    // the expansion stays unchanged, while the local extra remains
                                    // "1".
                                    RongIMClient.getInstance().updateMessageExpansion(messageExpansion, uid, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            Log.e("融云","扩展成功==");
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            Log.e("融云","扩展=="+errorCode);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    // A failed reply is only logged, and the row keeps showing the
                                    // agreed text.
                                    Log.e("融云","发送消息失败=="+message);
                                }
                            });
                        }else {
                            // Refused: the same as a failed request.
                            onError(null,null);
                        }
                    }
                });
    }


}
