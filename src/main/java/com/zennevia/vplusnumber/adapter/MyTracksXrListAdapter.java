/*
 * Binds rows of a visited-card list to a RecyclerView. Each row shows a contact's name, phone and
 * avatar, plus a checkbox whose visibility depends on zujiSelect and whose checked state mirrors
 * the bean. Tapping the call area opens the dialer. Tapping the share area builds a fresh share
 * code and registers it with the server through LoadSetShare; only on success does loadPopShare
 * open a bottom sheet that shares a WeChat mini-program card via UMeng. Checkbox taps go to the
 * OnItemClickListener if one was set before binding, otherwise they append the card's bc_id to
 * IdList, and share outcomes are reported as toasts by umShareListener.
 */
package com.zennevia.vplusnumber.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.MyTracksBean;
import com.zennevia.vplusnumber.bean.SetShareBean;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MyTracksXrListAdapter extends RecyclerView.Adapter<MyTracksXrListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<MyTracksBean.DataBean.ListBean> list;
    /**
     * Row mode: 1 hides the selection checkbox and 2 shows it; any other value leaves the checkbox
     * as the recycled view last had it.
     */
    private int zujiSelect;
    /**
     * bc_ids collected from checkbox taps while no OnItemClickListener is set; an entry is
     * appended on every tap, so repeated taps add duplicates, and nothing in this class removes
     * them.
     */
    ArrayList<String> IdList = new ArrayList<>();
    int fy = 1;

    /**
     * Keeps the caller's list itself, so changes to it show once the caller notifies the adapter;
     * context must be an Activity for the share buttons to work, because they cast it.
     */
    public MyTracksXrListAdapter(Context context, List<MyTracksBean.DataBean.ListBean> list, int zujiSelect) {
        this.context = context;
        this.list = list;
        this.zujiSelect = zujiSelect;
    }

    @NonNull
    @Override
    public MyTracksXrListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_my_tracks_list_adapter, parent, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTracksXrListAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every listener below is reassigned on each bind, so a recycled holder acts on the bean
        // at this position rather than on the row it showed before.
        MyTracksBean.DataBean.ListBean dataBean = list.get(position);

        if (zujiSelect==1){
            holder.iv_myTracks_select.setVisibility(View.GONE);
        }else if (zujiSelect==2){
            holder.iv_myTracks_select.setVisibility(View.VISIBLE);
        }

        // The + "" turns a null nickname or phone into the text "null" rather than clearing the
        // view.
        holder.tv_myTracks_cardName.setText(dataBean.getNick_name() + "");
        // Position and email are always blanked here, whatever the bean holds.
        holder.tv_myTracks_cardPosition.setText("");
        holder.tv_myTracks_cardPhone.setText(dataBean.getPhone() + "");
        holder.tv_myTracks_cardEmial.setText("");
        ImageUtils.gild(context, dataBean.getAvatar_url(), holder.circleImageView_myTracks);

        //拨打电话
        holder.ll_myTracks_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(dataBean.getPhone());

            }
        });

        holder.iv_myTracks_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is replaced below whenever onItemClickListener is non-null, so
                // IdList only fills when no item listener was set before binding.
                IdList.add(dataBean.getBc_id());
            }
        });

        Log.e("我的足迹删除TAGSelect","dataBean.isChecked()="+dataBean.isChecked());
        // The checked state comes from the bean on every bind, so a recycled checkbox does not
        // keep the state of its previous row; the bean must be updated for a tap's change to
        // survive scrolling.
        holder.iv_myTracks_select.setChecked(dataBean.isChecked());

        if (onItemClickListener != null) {
            holder.iv_myTracks_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time; the listener decides what
                    // selecting means.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        //微信分享
        holder.ll_myTracks_shareBusinessCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                // nextInt(999999) yields 0..999998, and % 900000 folds that into 0..899999, so i
                // is always six digits from 100000 to 999999; for example, a draw of 950000 gives
                // 50000 and i = 150000.
                int i = 100000 + random.nextInt(999999) % 900000;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // Fourteen-digit timestamp in yyyyMMddHHmmss, taken in the device's time zone.
                String p = dateFormat.format(new Date(System.currentTimeMillis()));

                // share_id is "f" + timestamp + six digits + "i" + the bean id, and share_id_code
                // is the same prefix without the "i" and id; the server receives only
                // share_id_code, while the mini-program path carries the full share_id.
                String share_id = "f"+p + i + "i" + dataBean.getId();
                String share_id_code = "f"+p + i;

                // holder is passed on so the share card's thumbnail can be drawn from this row's
                // view.
                LoadSetShare(share_id_code,share_id, dataBean,holder);


            }
        });
    }

    /**
     * Registers the share code for the card's bc_id. The share dialog opens only when the
     * response's error is 0; request failures show a toast, and other error codes show nothing.
     */
    private void LoadSetShare(String share_id_code,String share_id, MyTracksBean.DataBean.ListBean dataBean,MyViewHolder holder) {
        OkHttpUtils.post()
                .url("https://api.vcard.example/v1/app-business-card/set-share-id")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("bc_id", dataBean.getBc_id())
                .addParams("share_id", share_id_code)
                .addParams("type", "app")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("我的足迹微站分享", "onError", e);
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("我的足迹微站分享","==="+response);
                        SetShareBean setShareBean = new Gson().fromJson(response, SetShareBean.class);
                        switch (setShareBean.getError()) {
                            case 0:
                                // The path uses the full share_id, including the "i" and bean id,
                                // not the share_id_code sent above.
                                String url = "/pages/index/index?share_id="+share_id;
                                String title = "这是"+dataBean.getNick_name () +"的微站";
                                String description = " ";

                                loadPopShare( url,  title,  description,holder);

                                break;
                        }

                    }

                });
    }

    /**
     * Renders the view over white into an ARGB_8888 bitmap for the share thumbnail; the view must
     * already be laid out, since a zero width makes Bitmap.createBitmap throw.
     */
    public Bitmap createBitmap2(View body) {
        Bitmap bmp=Bitmap.createBitmap(body.getWidth(), body.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        body.draw(canvas);
        return bmp;
    }

    private void loadPopShare(String url, String title, String description,MyViewHolder holder) {
        // A new dialog, with its own listeners bound to this url and title, is built on every
        // successful share request.
        Dialog mCameraDialog = new Dialog(context, R.style.BottomDialog);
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
        Window dialogWindow = mCameraDialog.getWindow();
        // Bottom gravity, zero offsets and the screen's full width make the dialog a full-width
        // bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        lp.y = 0;

        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight gives the content's natural
        // height, which becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

        tv_shareDialog_cancel .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        // webUrl is the web page given to UMMin alongside the mini-program path url.
        String webUrl = "https://api.vcard.example/api/"+ url;
        UMMin umMin = new UMMin(webUrl);

        // The thumbnail is drawn from this row's share-image view at the moment the dialog opens.
        umMin.setThumb(new UMImage( context,createBitmap2( holder.ll_myTracksList_item_shareImage)));

        umMin.setTitle(title);

        //小程序页面路径
        umMin.setPath(url);

        umMin.setUserName("YOUR_MINIPROGRAM_ORIGINAL_ID");//需要跳转的小程序原始id,在微信平台查询
        tv_shareDialog_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs context to be an Activity; any other Context type throws
                // ClassCastException on tap.
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umMin)
                        .setCallback(umShareListener)
                        .share();

                // Dismisses as soon as the share starts; the outcome arrives later through
                // umShareListener.
                mCameraDialog.dismiss();

            }
        });

        // Hidden, so the Moments listener below is not reachable from this dialog as built.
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
        tv_shareDialog_WXWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(umMin)
                        .setCallback(umShareListener)
                        .share();
                mCameraDialog.dismiss();
            }
        });

        // Copies the relative mini-program path url, not webUrl, and leaves the dialog open.
        tv_shareDialog_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制链接
                ClipboardUtils.copyText(url);
                Toast.makeText(context, "复制链接成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void callPhone(String phone) {
        //系统内部拨打电话 action：
        //其实是进入拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // data：拨打电话的号码
        intent.setData(Uri.parse("tel:" + phone));

        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Set on every row view in onCreateViewHolder but empty, so taps outside the sub-views with
     * their own listeners do nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Looks each row view up once at creation, so onBindViewHolder does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox iv_myTracks_select;
        private TextView tv_myTracks_cardName;
        private TextView tv_myTracks_cardPosition;
        private TextView tv_myTracks_cardPhone;
        private TextView tv_myTracks_cardEmial;
        private CircleImageView circleImageView_myTracks;
        private LinearLayout ll_myTracks_callPhone;
        private LinearLayout ll_myTracks_shareBusinessCard;
        private LinearLayout ll_myTracksList_item;
        /**
         * Source view for the share thumbnail drawn by createBitmap2.
         */
        private LinearLayout ll_myTracksList_item_shareImage;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_myTracks_select = itemView.findViewById(R.id.iv_myTracks_select);
            tv_myTracks_cardName = itemView.findViewById(R.id.tv_myTracks_cardName);
            tv_myTracks_cardPosition = itemView.findViewById(R.id.tv_myTracks_cardPosition);
            tv_myTracks_cardPhone = itemView.findViewById(R.id.tv_myTracks_cardPhone);
            tv_myTracks_cardEmial = itemView.findViewById(R.id.tv_myTracks_cardEmial);
            circleImageView_myTracks = itemView.findViewById(R.id.circleImageView_myTracks);
            ll_myTracks_callPhone = itemView.findViewById(R.id.ll_myTracks_callPhone);
            ll_myTracks_shareBusinessCard = itemView.findViewById(R.id.ll_myTracks_shareBusinessCard);
            ll_myTracksList_item = itemView.findViewById(R.id.ll_myTracksList_item);
            ll_myTracksList_item_shareImage = itemView.findViewById(R.id.ll_myTracksList_item_shareImage);


        }


    }


    //条目点击的回调接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped checkbox and the adapter position it was bound at.
         */
        void onItemClick(View view, int position);


    }

    /**
     * Read only during onBindViewHolder, so a listener set later applies only to rows bound after
     * that.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //友盟的回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // The dialog offers WEIXIN, WEIXIN_CIRCLE and WXWORK; the QQ branches and the generic
            // message cover any other platform name that platform.toString() returns.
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
            // t may be null, so only a non-null throwable is logged.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();

        }
    };


}
