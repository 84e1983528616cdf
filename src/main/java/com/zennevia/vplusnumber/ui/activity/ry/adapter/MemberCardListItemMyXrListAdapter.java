/*
 * Binds the user's saved member cards into a RecyclerView; each row carries list fields, a delete
 * checkbox, card details and call and share actions. The call action opens the dialer with the
 * card's phone. Sharing runs in a fixed order: the share button builds two ids, and LoadSetShare
 * registers one with the server. Only a response with error 0 leads to loadPopShare, which opens a
 * bottom dialog and builds the mini-program media, with a thumbnail drawn from the row's share
 * view. Each platform button sends it through UMeng's ShareAction, and umShareListener reports the
 * result as a toast.
 */
package com.zennevia.vplusnumber.ui.activity.ry.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.SetShareBean;
import com.zennevia.vplusnumber.ui.activity.ry.BusinessCardHolderBean;
import com.zennevia.vplusnumber.utils.ClipboardUtils;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MemberCardListItemMyXrListAdapter extends RecyclerView.Adapter<MemberCardListItemMyXrListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<BusinessCardHolderBean.DataBean.ChangeBcBean> list;
    /**
     * Same meaning as in CardMemberTopItemMyListAdapter: 1 hides the checkbox, 2 shows it, and
     * other values leave the recycled view unchanged.
     */
    private int zujiSelect;
    private int currentItem;
    private OnItemClickListener onItemClickListener;

    public MemberCardListItemMyXrListAdapter(Context context, List<BusinessCardHolderBean.DataBean.ChangeBcBean> list, int zujiSelect) {
        this.context = context;
        this.list = list;
        this.zujiSelect = zujiSelect;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its XML layout params
        // and RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_member_card_list_item_my_list_adapter, parent, false);
        view.setOnClickListener(this);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //设置View

        BusinessCardHolderBean.DataBean.ChangeBcBean dataBean = list.get(position);

        if (zujiSelect == 1) {
            holder.iv_cardMember_select.setVisibility(View.GONE);
        } else if (zujiSelect == 2) {
            holder.iv_cardMember_select.setVisibility(View.VISIBLE);
        }

        ImageUtils.gild(context, dataBean.getAvatar_url(), holder.circleImageView_memberCard_item);
        holder.tv_memberCard_item_name.setText("" + dataBean.getName());
        holder.tv_memberCard_item_position.setText("" + dataBean.getPosition());
        holder.tv_memberCard_item_company.setText("" + dataBean.getCorp_name());
        Log.e("我的足迹删除TAGSelect", "dataBean.isChecked()=" + dataBean.isChecked());
        // Re-applied on every bind since the holder may have shown another item. A tap toggles the
        // box, and the listener must update the bean's flag to keep that state.
        holder.iv_cardMember_select.setChecked(dataBean.isChecked());
        // The reported position is the index at bind time, so after the list changes without a
        // rebind it can point at another item.
        if (onItemClickListener != null) {
            holder.iv_cardMember_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        // Name and phone are concatenated with "", so a null shows as "null"; position and email
        // are passed straight to setText.
        holder.tv_cardMember_cardName.setText("" + dataBean.getName());
        holder.tv_cardMember_cardPosition.setText(dataBean.getPosition());
        holder.tv_cardMember_cardPhone.setText("" + dataBean.getPhone());
        holder.tv_cardMember_cardEmial.setText(dataBean.getEmail());
        ImageUtils.gild(context, dataBean.getAvatar_url(), holder.circleImageView_cardMember);

        holder.ll_cardMember_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read at tap time from the bean captured at bind time.
                callPhone(dataBean.getPhone());
            }
        });
        holder.ll_cardMember_shareBusinessCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //6位随机数
                int mathRandom = new Random().nextInt(999999) % 900000 + 100000;
                //当前年月日时分秒
                String streamNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                //拼接链接
                String setShareId = "f" + streamNo + mathRandom + "i" + dataBean.getId();
                // shareId is the 21-character stem "f" + time + random, and it is the id sent to
                // the server. setShareId adds "i" and the card id and goes into the mini-program
                // path, so both ids share one stem.
                String shareId = "f" + streamNo + mathRandom;
                // The holder is passed on so the dialog can draw the row's share image as the
                // thumbnail.
                LoadSetShare(shareId, setShareId, dataBean, holder);
            }
        });
    }

    /**
     * Registers shareId for the card on the server using the stored token. The share dialog opens
     * only when the response's error is 0.
     */
    private void LoadSetShare(String shareId, String setShareId, BusinessCardHolderBean.DataBean.ChangeBcBean dataBean, MyViewHolder holder) {
        //提交生成小程序形式
        OkHttpUtils
                .post()
                .url("https://app-server.example/v1/app-business-card/set-share-id")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("bc_id", dataBean.getId())
                .addParams("share_id", shareId)
                .addParams("type", "app")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A transport failure only shows a toast; no dialog opens and nothing is
                        // retried.
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("我的足迹微站分享", "===" + response);
                        Gson gson = new Gson();
                        // The body must be JSON matching SetShareBean; malformed JSON makes Gson
                        // throw inside this callback.
                        SetShareBean setShareBean = gson.fromJson(response, SetShareBean.class);
                        // A non-zero error ends the flow here with no message.
                        if (setShareBean.getError() == 0) {
                            //分享
                            String pagePath = "/pages/index/index?share_id=" + setShareId;
                            String title = "这是" + dataBean.getName() + "的微站";
                            loadPopShare(pagePath, title, " ", holder);
                        }
                    }
                });
    }

    //把view绘制成bitmap
    public Bitmap createBitmap2(View view) {
        Bitmap bitmap = null;
        // The view must already be laid out, because a width of 0 makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        int w = view.getWidth();
        //创建一张宽高都等于view宽度的图片
        bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        //创建一张白纸
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes transparent parts of the view come out white. Content
        // below the square's height is cut off.
        canvas.drawColor(Color.WHITE);
        //把内容画到上面
        view.draw(canvas);
        return bitmap;
    }

    /**
     * onResult matches the platform's string form against five names and falls back to a generic
     * success toast for any other platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            if (platform.toString().equals("QQ")) {
                Toast.makeText(context, "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("QZONE")) {
                Toast.makeText(context, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN")) {
                Toast.makeText(context, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(context, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            } else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(context, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            // t may be null, so only a present cause is logged.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    //pagePath跳转相应路径，title大标题，subTitle小标题
    private void loadPopShare(String pagePath, String title, String subTitle, MyViewHolder holder) {
        // The adapter's context has to be an Activity: the dialog needs its window, and the share
        // buttons cast it with (Activity).
        final Dialog mCameraDialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.share_dialog, null);
        //初始化视图
        TextView tv_shareDialog_cancel = (TextView) root.findViewById(R.id.tv_shareDialog_cancel);
        TextView tv_shareDialog_wx = (TextView) root.findViewById(R.id.tv_shareDialog_wx);
        TextView tv_shareDialog_wxFriend = (TextView) root.findViewById(R.id.tv_shareDialog_wxFriend);
        TextView tv_shareDialog_WXWork = (TextView) root.findViewById(R.id.tv_shareDialog_WXWork);
        TextView tv_shareDialog_QQZone = (TextView) root.findViewById(R.id.tv_shareDialog_QQZone);
        TextView tv_shareDialog_QRcode = (TextView) root.findViewById(R.id.tv_shareDialog_QRcode);
        TextView tv_shareDialog_Copy = (TextView) root.findViewById(R.id.tv_shareDialog_Copy);

        mCameraDialog.setContentView(root);
        Window mWindow = mCameraDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);  //显示在底部
//设置宽高
        WindowManager.LayoutParams mParams = mWindow.getAttributes();

        mParams.x = 0;
        mParams.y = 0;
        // The dialog spans the full screen width. root.measure(0, 0) measures with unspecified
        // specs, so the height becomes the content's natural height.
        mParams.width = context.getResources().getDisplayMetrics().widthPixels;    //设置dialog 宽度为屏幕的宽度
        root.measure(0, 0);
        mParams.height = root.getMeasuredHeight();
        mParams.alpha = 9.0f; //设置本身透明度
        mWindow.setAttributes(mParams);
        // Handlers attached after show still apply, because this all runs on the UI thread before
        // any tap can be handled.
        mCameraDialog.show();

        tv_shareDialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });

        //----------------页面路径----------------
        UMMin umMin = new UMMin("https://app-server.example/api/" + pagePath);

        // The thumbnail is drawn once here, from whatever the holder's share-image view shows now.
        // If the holder was rebound to another card before the server replied, that card's image
        // is used.
        umMin.setThumb(new UMImage(context, createBitmap2(holder.ll_cardMemberList_item_shareImage)));  //分享缩略图
        umMin.setTitle(title);         //标题
        // pagePath serves as the mini-program path and, appended to the web address above, as the
        // UMMin URL.
        umMin.setPath(pagePath);      //分享路径，跳转的小程序路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");


        //微信好友
        tv_shareDialog_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia( umMin )
                        .setCallback(umShareListener)
                        .share();
                // The dialog closes right away, and the outcome arrives later through
                // umShareListener; all buttons share the same umMin.
                mCameraDialog.dismiss();
            }
        });
        //微信朋友圈
        tv_shareDialog_wxFriend.setVisibility(View.GONE);
        tv_shareDialog_wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umMin)
                        .setCallback(umShareListener)
                        .share();
                mCameraDialog.dismiss();
            }
        });
        //企业微信
        tv_shareDialog_WXWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(umMin)
                        .setCallback(umShareListener)
                        .share();
                mCameraDialog.dismiss();
            }
        });
        //复制链接
        tv_shareDialog_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the mini-program path, not a web address, and leaves the dialog open.
                ClipboardUtils.copyText(pagePath);
                Toast.makeText(context, "复制链接成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is the caller's by reference, so changes to it need a notify call before rows
        // match.
        return list.size();
    }

    /**
     * Set this before rows are bound, since onBindViewHolder attaches the checkbox handler only
     * when it is non-null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnItemClickListener {
        /**
         * Item点击接口
         */
        void onItemClick(View view, int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView_memberCard_item;
        private TextView tv_memberCard_item_name;
        private TextView tv_memberCard_item_position;
        private TextView tv_memberCard_item_company;
        private AppCompatCheckBox iv_cardMember_select;

        private TextView tv_cardMember_cardName;
        private TextView tv_cardMember_cardPosition;
        private TextView tv_cardMember_cardPhone;
        private TextView tv_cardMember_cardEmial;
        private CircleImageView circleImageView_cardMember;
        private LinearLayout ll_cardMember_callPhone;
        private LinearLayout ll_cardMember_shareBusinessCard;
        private LinearLayout ll_cardMemberList_item;
        private LinearLayout ll_cardMemberList_item_shareImage;


        public MyViewHolder(View itemView) {
            // Each view is looked up once per holder and reused on every bind.
            super(itemView);
            circleImageView_memberCard_item = (CircleImageView) itemView.findViewById(R.id.circleImageView_memberCard_item);
            tv_memberCard_item_name = (TextView) itemView.findViewById(R.id.tv_memberCard_item_name);
            tv_memberCard_item_position = (TextView) itemView.findViewById(R.id.tv_memberCard_item_position);
            tv_memberCard_item_company = (TextView) itemView.findViewById(R.id.tv_memberCard_item_company);
            iv_cardMember_select = itemView.findViewById(R.id.iv_cardMember_select);

            tv_cardMember_cardName = (TextView) itemView.findViewById(R.id.tv_cardMember_cardName);
            tv_cardMember_cardPosition = (TextView) itemView.findViewById(R.id.tv_cardMember_cardPosition);
            tv_cardMember_cardPhone = (TextView) itemView.findViewById(R.id.tv_cardMember_cardPhone);
            tv_cardMember_cardEmial = (TextView) itemView.findViewById(R.id.tv_cardMember_cardEmial);
            circleImageView_cardMember = (CircleImageView) itemView.findViewById(R.id.circleImageView_cardMember);
            ll_cardMember_callPhone = (LinearLayout) itemView.findViewById(R.id.ll_cardMember_callPhone);
            ll_cardMember_shareBusinessCard = (LinearLayout) itemView.findViewById(R.id.ll_cardMember_shareBusinessCard);
            ll_cardMemberList_item = (LinearLayout) itemView.findViewById(R.id.ll_cardMemberList_item);
            ll_cardMemberList_item_shareImage = (LinearLayout) itemView.findViewById(R.id.ll_cardMember_item_shareImage);

        }
    }

    //拨打电话
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; a
        // null phone becomes "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

}
