/*
 * Shows a scrolling list of brochure entries and runs the actions a user can take on each row.
 * onBindViewHolder fills a row from one BrochureListBean.DataBean. It then picks which views and
 * tap targets to show from the adapter's flag and the entry's status string. Tapping a row opens a
 * details or edit screen, with the entry's fields passed as intent extras. Delete opens a confirm
 * dialog, posts to the server, and on success removes the entry from the shared list. Share first
 * registers a generated share code with the server, then opens a bottom sheet whose options hand a
 * web link to the Umeng ShareAction, which reports back to one shared listener.
 */
package com.zennevia.vplusnumber.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BrochureListBean;
import com.zennevia.vplusnumber.bean.DelGalleryBean;
import com.zennevia.vplusnumber.bean.ShareGalleryBean;
import com.zennevia.vplusnumber.bean.ShareUserAvaterBean;
import com.zennevia.vplusnumber.ui.activity.AddBrochureActivity;
import com.zennevia.vplusnumber.ui.activity.AddBrochureDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Adapter that also implements View.OnClickListener so it can be set on every inflated row view;
 * the actual row, delete and share taps are wired per bind in onBindViewHolder.
 */
public class TheBrochureListXrListAdapter extends RecyclerView.Adapter<TheBrochureListXrListAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Used for Glide, intents, toasts and dialogs. The share paths cast it to Activity, so they
     * need an Activity here.
     */
    private Context context;
    /**
     * Stored as given, not copied, so the removal done in LoadDel also changes the caller's list
     * object.
     */
    private List<BrochureListBean.DataBean> list;
    /**
     * When this is 1, every row shows the author's avatar and name and hides the delete and audit
     * views. Any other value shows the delete control and lets the entry's status choose the rest.
     */
    private int flagTheBrochure;

    public TheBrochureListXrListAdapter(Context context, List<BrochureListBean.DataBean> list, int flag) {
        this.context = context;
        this.list = list;
        this.flagTheBrochure = flag;
    }

    /**
     * Inflates one row layout per new holder; RecyclerView reuses the holder for other positions
     * afterwards.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        //第二个参数是Item布局文件，第三个参数通常设置为false
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xrelistview_the_brochure_list_adapter, viewGroup, false);
        //将Item的点击事件设置给适配器
        view.setOnClickListener(this);

        // The holder looks up all child views once here, so binds do not repeat findViewById.
        return new MyViewHolder(view);
    }

    /**
     * Because holders are reused, every branch below sets visibility both ways; a view hidden for
     * one entry would otherwise stay hidden for the next entry bound into the same holder.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        BrochureListBean.DataBean dataBean = list.get(position);

        // Cover image options: crop to fill, a flat color while loading, and disk caching of both
        // source and transformed images.
        RequestOptions requestoptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The cover is the first image path of the entry, relative to the app server host, so
        // "/a.jpg" loads from the host followed by "/a.jpg".
        Glide.with(context).load("https://app-server.example" + dataBean.getImage().get(0)).apply(requestoptions).into(holder.iv_theBrochure_item_brochureImage);

        // Appending "" makes a null name show as the text "null" instead of throwing from setText.
        holder.tv_theBrochure_item_brochureTitle.setText(dataBean.getName() + "");
        holder.tv_theBrochure_item_brochureContent.setText(dataBean.getDescribe() + "");
        holder.tv_theBrochure_item_brochureCropName.setText(dataBean.getCorp().getCorp_name() + "");
        holder.tv_theBrochure_item_brochureShareNum.setText(dataBean.getShare_num() + "");
        holder.tv_theBrochure_item_brochureLookNum.setText(dataBean.getLook_num() + "");

        // A NullPointerException raised while reading or loading the avatar is swallowed, so the
        // texts below still bind.
        try {
            // A value that already starts with "http" is loaded as is. Anything else is treated as
            // a path on the app server and gets the host prefixed. No avatar clears the row's one.
            if (dataBean.getAvatar_url() != null) {
                if (dataBean.getAvatar_url().startsWith("http")) {
                    ImageUtils.gild(context, dataBean.getAvatar_url(), holder.circleImageView_theBrochureItem_userImage);
                } else {
                    String url = "https://app-server.example" + dataBean.getAvatar_url();
                    ImageUtils.gild(context, url, holder.circleImageView_theBrochureItem_userImage);
                }
            } else {
                Glide.with(context).clear(holder.circleImageView_theBrochureItem_userImage);
            }
        } catch (NullPointerException e) {

        }
        // The creation time is shown as the server sent it, with no reformatting.
        holder.tv_theBrochureItem_userName.setText(dataBean.getBc_name() + "");
        holder.tv_theBrochureItem_userTime.setText(dataBean.getCreate_time());

        // Flag 1: the author's avatar and name are shown, and the audit block, divider and delete
        // control are hidden.
        if (flagTheBrochure == 1) {
            holder.ll_theBrochure_item_auditStatus.setVisibility(View.GONE);
            holder.view_theBrochure_line.setVisibility(View.GONE);
            holder.tv_theBrochure_item_del.setVisibility(View.GONE);
            holder.circleImageView_theBrochureItem_userImage.setVisibility(View.VISIBLE);
            holder.tv_theBrochureItem_userName.setVisibility(View.VISIBLE);

            // The row opens the details screen with flagEdit "2" and the same extras as the status
            // "1" and "0" rows.
            holder.ll_theBrochure_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddBrochureDetailsActivity.class);
                    intent.putExtra("gallery_id", dataBean.getId());
                    intent.putExtra("name", dataBean.getName());
                    intent.putExtra("describe", dataBean.getDescribe());
                    // Images are joined by commas and the trailing comma is cut: ["a.jpg","b.jpg"]
                    // becomes "a.jpg,b.jpg,", then "a.jpg,b.jpg"; an empty list leaves "" because
                    // the cut is skipped.
                    String images = "";
                    for (int i = 0; i < dataBean.getImage().size(); i++) {
                        images = images + dataBean.getImage().get(i) + ",";
                    }
                    if (dataBean.getImage().size() > 0) {
                        images = images.substring(0, images.length() - 1);
                    }
                    intent.putExtra("image", images);
                    intent.putExtra("flagEdit", "2");
                    context.startActivity(intent);
                }
            });

        } else {

            // Non-1 flag: the author's avatar and name are hidden, and the status branches below
            // set the rest.
            holder.tv_theBrochure_item_del.setVisibility(View.VISIBLE);
            holder.circleImageView_theBrochureItem_userImage.setVisibility(View.GONE);
            holder.tv_theBrochureItem_userName.setVisibility(View.GONE);

            // Status "1": no audit block; share and delete are both offered, and the row opens the
            // details screen.
            if (dataBean.getStatus().equals("1")) {

                holder.ll_theBrochure_item_auditStatus.setVisibility(View.GONE);
                holder.view_theBrochure_line.setVisibility(View.GONE);
                holder.tv_theBrochure_item_share.setVisibility(View.VISIBLE);
                holder.tv_theBrochure_item_del.setVisibility(View.VISIBLE);

                holder.ll_theBrochure_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AddBrochureDetailsActivity.class);
                        intent.putExtra("gallery_id", dataBean.getId());
                        intent.putExtra("name", dataBean.getName());
                        intent.putExtra("describe", dataBean.getDescribe());
                        String images = "";
                        for (int i = 0; i < dataBean.getImage().size(); i++) {
                            images = images + dataBean.getImage().get(i) + ",";
                        }
                        if (dataBean.getImage().size() > 0) {
                            images = images.substring(0, images.length() - 1);
                        }
                        intent.putExtra("image", images);
                        intent.putExtra("flagEdit", "2");
                        context.startActivity(intent);
                    }
                });

            } else if (dataBean.getStatus().equals("0")) {
                // Status "0": the audit block shows a status label in green without the reason
                // line. Share and delete are both hidden, and the row still opens the details
                // screen.
                holder.ll_theBrochure_item_auditStatus.setVisibility(View.VISIBLE);
                holder.view_theBrochure_line.setVisibility(View.VISIBLE);
                holder.tv_theBrochure_item_auditStatus.setText("审核中");
                holder.tv_theBrochure_item_auditStatus.setTextColor(ContextCompat.getColor(context, R.color.green_text));

                holder.tv_theBrochure_item_auditStatus_content.setVisibility(View.GONE);

                holder.tv_theBrochure_item_share.setVisibility(View.GONE);
                holder.tv_theBrochure_item_del.setVisibility(View.GONE);

                holder.ll_theBrochure_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AddBrochureDetailsActivity.class);
                        intent.putExtra("gallery_id", dataBean.getId());
                        intent.putExtra("name", dataBean.getName());
                        intent.putExtra("describe", dataBean.getDescribe());
                        String images = "";
                        for (int i = 0; i < dataBean.getImage().size(); i++) {
                            images = images + dataBean.getImage().get(i) + ",";
                        }
                        if (dataBean.getImage().size() > 0) {
                            images = images.substring(0, images.length() - 1);
                        }
                        intent.putExtra("image", images);
                        intent.putExtra("flagEdit", "2");
                        context.startActivity(intent);
                    }
                });

            } else if (dataBean.getStatus().equals("2")) {
                // Status "2": the audit block shows a red label plus the reason text from
                // getReasion. Delete is offered, share is not, and the row opens
                // AddBrochureActivity instead of the details screen.
                holder.ll_theBrochure_item_auditStatus.setVisibility(View.VISIBLE);
                holder.view_theBrochure_line.setVisibility(View.VISIBLE);
                holder.tv_theBrochure_item_auditStatus.setText("已驳回");
                holder.tv_theBrochure_item_auditStatus.setTextColor(ContextCompat.getColor(context, R.color.red_text));

                holder.tv_theBrochure_item_auditStatus_content.setVisibility(View.VISIBLE);
                holder.tv_theBrochure_item_auditStatus_content.setText(dataBean.getReasion() + "");

                holder.tv_theBrochure_item_share.setVisibility(View.GONE);
                holder.tv_theBrochure_item_del.setVisibility(View.VISIBLE);

                holder.ll_theBrochure_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same extras as the other rows, but they go to the add screen, so the
                        // entry's current name, description and images are passed to that form.
                        Intent intent = new Intent(context, AddBrochureActivity.class);
                        intent.putExtra("gallery_id", dataBean.getId());
                        intent.putExtra("name", dataBean.getName());
                        intent.putExtra("describe", dataBean.getDescribe());
                        String images = "";
                        for (int i = 0; i < dataBean.getImage().size(); i++) {
                            images = images + dataBean.getImage().get(i) + ",";
                        }
                        if (dataBean.getImage().size() > 0) {
                            images = images.substring(0, images.length() - 1);
                        }
                        intent.putExtra("image", images);
                        intent.putExtra("flagEdit", "2");
                        context.startActivity(intent);
                    }
                });

            }
        }

        // The delete and share listeners are set on every bind, so they capture this bind's entry
        // and position. A later notifyDataSetChanged rebinds them with fresh positions.
        holder.tv_theBrochure_item_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadPopDel(dataBean, position);
            }
        });

        // Share runs LoadShare, which only opens the share sheet after the server accepts the
        // share code.
        holder.tv_theBrochure_item_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadShare(dataBean);
            }
        });


    }

    /**
     * 加载分享头像
     */
    private void LoadShreAvater(BrochureListBean.DataBean dataBean, MyViewHolder myViewHolder) {

        // Posts the entry id as f_user_id with an empty share_id and the stored bearer token; the
        // tag ties the request to the context.
        OkHttpUtils.post()
                .url("https://app-server.example/v1/article-platform-public/gallery-visit-details")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("f_user_id", dataBean.getId())
                .addParams("share_id", "")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error only a toast is shown, and the three avatar views
                        // keep their current state.
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("文章分享头像", "===" + response);
                        ShareUserAvaterBean shareUserAvaterBean = new Gson().fromJson(response, ShareUserAvaterBean.class);
                        // A non-zero error code leaves the avatar views as they were.
                        if (shareUserAvaterBean.getError() == 0) {
                            // Shows as many of the three avatar slots as there are entries, up to
                            // three: 1 entry fills h1, 2 fill h1 and h2, and 3 or more fill all
                            // three from the first three entries.
                            if (shareUserAvaterBean.getData().size() == 1) {
                                myViewHolder.circleImageView_theBrochureItem_h1.setVisibility(View.VISIBLE);
                                myViewHolder.circleImageView_theBrochureItem_h2.setVisibility(View.GONE);
                                myViewHolder.circleImageView_theBrochureItem_h3.setVisibility(View.GONE);
                                ImageUtils.gild(context, shareUserAvaterBean.getData().get(0).getAvatar_url(), myViewHolder.circleImageView_theBrochureItem_h1);
                            } else if (shareUserAvaterBean.getData().size() == 2) {

                                myViewHolder.circleImageView_theBrochureItem_h1.setVisibility(View.VISIBLE);
                                myViewHolder.circleImageView_theBrochureItem_h2.setVisibility(View.VISIBLE);
                                myViewHolder.circleImageView_theBrochureItem_h3.setVisibility(View.GONE);
                                ImageUtils.gild(context, shareUserAvaterBean.getData().get(0).getAvatar_url(), myViewHolder.circleImageView_theBrochureItem_h1);
                                ImageUtils.gild(context, shareUserAvaterBean.getData().get(1).getAvatar_url(), myViewHolder.circleImageView_theBrochureItem_h2);
                            } else if (shareUserAvaterBean.getData().size() >= 3) {

                                myViewHolder.circleImageView_theBrochureItem_h1.setVisibility(View.VISIBLE);
                                myViewHolder.circleImageView_theBrochureItem_h2.setVisibility(View.VISIBLE);
                                myViewHolder.circleImageView_theBrochureItem_h3.setVisibility(View.VISIBLE);
                                ImageUtils.gild(context, shareUserAvaterBean.getData().get(0).getAvatar_url(), myViewHolder.circleImageView_theBrochureItem_h1);
                                ImageUtils.gild(context, shareUserAvaterBean.getData().get(1).getAvatar_url(), myViewHolder.circleImageView_theBrochureItem_h2);
                                ImageUtils.gild(context, shareUserAvaterBean.getData().get(2).getAvatar_url(), myViewHolder.circleImageView_theBrochureItem_h3);
                            } else {
                                // An empty data list hides all three slots.
                                myViewHolder.circleImageView_theBrochureItem_h1.setVisibility(View.GONE);
                                myViewHolder.circleImageView_theBrochureItem_h2.setVisibility(View.GONE);
                                myViewHolder.circleImageView_theBrochureItem_h3.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    /**
     * Registers a share code with the server first. The share sheet opens only when the server
     * answers with error 0; a network error shows a failure toast and no sheet.
     */
    private void LoadShare(BrochureListBean.DataBean dataBean) {

        // nextInt(999999) gives 0 to 999998, and % 900000 + 100000 maps it into 100000 to 999999,
        // for example 950000 gives 50000 + 100000 = 150000, so the suffix is six digits.
        Random random = new Random();
        int mCodeNum = random.nextInt(999999) % (999999 - 100000 + 1) + 100000;

        String strDateFormat = "yyyyMMddHHmmss";
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        // The code is "g", then 14 digits of yyyyMMddHHmmss local time, then the six-digit number,
        // 21 characters in all.
        String share_code = "g" + sdf.format(new Date(System.currentTimeMillis())) + mCodeNum;

        // The logged URL shows the token masked; the real token goes only in the request header.
        Log.e("宣传册分享url=", "https://app-server.example/v1/business-card-corp-gallery/share-gallery?Authorization=Bearer " + "***" + "&share_code=" + share_code + "&gallery_id=" + dataBean.getId() + "&share_platform=" + "2");

        // The same share_code is passed on to loadPopShare after success, where it becomes the
        // share_id of the shared link, so the link matches the code the server stored.
        OkHttpUtils.post()
                .url("https://app-server.example/v1/business-card-corp-gallery/share-gallery")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("share_code", share_code)
                .addParams("gallery_id", dataBean.getId() + "")
                .addParams("share_platform", "2")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error only a failure toast is shown; no sheet opens.
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The screen was closed before the answer: no share sheet opens on it.
                        if (((Activity) context).isDestroyed()) {
                            return;
                        }
                        Log.e("宣传册分享", "==" + response);
                        // Any non-zero error code ends the flow silently.
                        ShareGalleryBean shareGalleryBean = new Gson().fromJson(response, ShareGalleryBean.class);
                        if (shareGalleryBean.getError() == 0) {
                            loadPopShare(dataBean, share_code);
                        }
                    }
                });
    }

    /**
     * Builds and shows a bottom sheet with three share targets, each of which sends the same UMWeb
     * link and closes the sheet.
     */
    private void loadPopShare(BrochureListBean.DataBean dataBean, String share_code) {
        BottomSheetDialog bottomDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        bottomDialog.setContentView(view);

        LinearLayout ll_posterGeneratePoster_savePicture = view.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        LinearLayout ll_posterGeneratePoster_wechatFriends = view.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout ll_posterGeneratePoster_sharingCircleFriends = view.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout ll_posterGeneratePoster_enterpriseWechat = view.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);

        TextView tv_posterGeneratePoster_close = view.findViewById(R.id.tv_posterGeneratePoster_close);

        // The save-picture option in this shared layout is hidden, so only the three share targets
        // stay.
        ll_posterGeneratePoster_savePicture.setVisibility(View.GONE);

        // The sheet's container background is made transparent so the inflated layout's own
        // background is the one that shows.
        bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomDialog.show();


        tv_posterGeneratePoster_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // The link carries the gallery id and the share code registered in LoadShare as share_id.
        String url = "https://app-server.example/v1/business-card-corp-gallery/gallery-share?gallery_id=" + dataBean.getId() + "&share_id=" + share_code;
        String title = dataBean.getName() + " ";
        String content = dataBean.getDescribe() + " ";
        // The thumbnail is the entry's first image path prefixed with the app server host, the
        // same image as the row's cover.
        String image = "https://app-server.example" + dataBean.getImage().get(0);

        UMImage thumb = new UMImage(context, image);

        Log.e("specialShare", url + " title=" + title + " content=" + content + "image=" + image);

        // One UMWeb is built here and reused by all three listeners below; only the platform
        // differs between them.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(content);//描述


        //微信分享
        ll_posterGeneratePoster_wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share is started from the hosting Activity, and its outcome arrives in
                // umShareListener. The sheet is dismissed right after share() is called, without
                // waiting for the result.
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                        .setCallback(umShareListener).share();
                bottomDialog.dismiss();

            }
        });

        //微信朋友圈分享
        ll_posterGeneratePoster_sharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same link sent to WEIXIN_CIRCLE.
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                        .setCallback(umShareListener).share();
                bottomDialog.dismiss();

            }
        });

        //企业微信分享
        ll_posterGeneratePoster_enterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same link sent to WXWORK.
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WXWORK).withMedia(web)
                        .setCallback(umShareListener).share();
                bottomDialog.dismiss();

            }
        });

    }

    /**
     * Shows a centered confirm dialog for deleting one entry; the close control only dismisses it,
     * and confirm hands the dialog on to LoadDel.
     */
    private void LoadPopDel(BrochureListBean.DataBean dataBean, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_centre_the_brochure_del, null);
        TextView tv_dialog_dynamics_close = view.findViewById(R.id.tv_dialog_dynamics_close);
        TextView tv_dialog_dynamics_del = view.findViewById(R.id.tv_dialog_dynamics_del);

        // The dialog can be closed by a tap outside it, which also drops the delete without any
        // request.
        final Dialog dialog = new Dialog(context, R.style.DialogCentre);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centers the window and wraps its width to the content.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();

        tv_dialog_dynamics_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_dialog_dynamics_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed along so LoadDel can close it only after the server
                // confirms the delete.
                LoadDel(dialog, dataBean, position);
            }
        });
    }

    private void LoadDel(Dialog dialog, BrochureListBean.DataBean dataBean, int position) {

        // Posts the gallery id with the stored bearer token.
        OkHttpUtils.post()
                .url("https://app-server.example/v1/business-card-corp-gallery/del-gallery")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("gallery_id", dataBean.getId() + "")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error only a toast is shown, and the dialog stays open so
                        // the user can try again or close it.
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        DelGalleryBean galleryBean = new Gson().fromJson(response, DelGalleryBean.class);
                        // A non-zero error code does nothing: the dialog stays open and the list
                        // is unchanged.
                        if (galleryBean.getError() == 0) {

                            dialog.dismiss();
                            // Removes by the position captured at bind time from the same list
                            // object the caller passed in.
                            list.remove(position);
                            // A full refresh rebinds every row, so the positions captured by the
                            // delete listeners match the shortened list again.
                            notifyDataSetChanged();
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    //友盟分享回调接口
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // Chooses the success toast by the platform's name; a name not listed, for example any
        // platform beyond the five checked here, gets the generic success toast.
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

        // Shows a failure toast, and logs the throwable's message only when one is given.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        // A share the user backs out of shows a cancel toast.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The count follows the shared list, so it drops by one after each confirmed delete.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Registered on every row view in onCreateViewHolder but does nothing; the row taps go through
     * the listeners set on ll_theBrochure_item.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Holds direct references to every child view of one row so each bind can set them without
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_theBrochure_item_brochureImage;
        private TextView tv_theBrochure_item_brochureTitle;
        private TextView tv_theBrochure_item_brochureContent;
        private TextView tv_theBrochure_item_brochureCropName;
        private TextView tv_theBrochure_item_brochureShareNum;
        private TextView tv_theBrochure_item_brochureLookNum;
        private LinearLayout ll_theBrochure_item;
        private TextView tv_theBrochure_item_del;
        private TextView tv_theBrochure_item_share;
        private CircleImageView circleImageView_theBrochureItem_h1;
        private CircleImageView circleImageView_theBrochureItem_h2;
        private CircleImageView circleImageView_theBrochureItem_h3;
        private CircleImageView circleImageView_theBrochureItem_userImage;
        private TextView tv_theBrochureItem_userName;
        private TextView tv_theBrochureItem_userTime;
        private LinearLayout ll_theBrochure_item_auditStatus;
        private View view_theBrochure_line;
        private TextView tv_theBrochure_item_auditStatus;
        private TextView tv_theBrochure_item_auditStatus_content;

        /**
         * Each field is looked up by its id in the row layout; a missing id would leave that field
         * null, and binding it would then throw.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_theBrochure_item_brochureImage = itemView.findViewById(R.id.iv_theBrochure_item_brochureImage);
            tv_theBrochure_item_brochureTitle = itemView.findViewById(R.id.tv_theBrochure_item_brochureTitle);
            tv_theBrochure_item_brochureContent = itemView.findViewById(R.id.tv_theBrochure_item_brochureContent);
            tv_theBrochure_item_brochureCropName = itemView.findViewById(R.id.tv_theBrochure_item_brochureCropName);
            tv_theBrochure_item_brochureShareNum = itemView.findViewById(R.id.tv_theBrochure_item_brochureShareNum);
            tv_theBrochure_item_brochureLookNum = itemView.findViewById(R.id.tv_theBrochure_item_brochureLookNum);
            ll_theBrochure_item = itemView.findViewById(R.id.ll_theBrochure_item);
            tv_theBrochure_item_del = itemView.findViewById(R.id.tv_theBrochure_item_del);
            tv_theBrochure_item_share = itemView.findViewById(R.id.tv_theBrochure_item_share);
            circleImageView_theBrochureItem_h1 = itemView.findViewById(R.id.circleImageView_theBrochureItem_h1);
            circleImageView_theBrochureItem_h2 = itemView.findViewById(R.id.circleImageView_theBrochureItem_h2);
            circleImageView_theBrochureItem_h3 = itemView.findViewById(R.id.circleImageView_theBrochureItem_h3);
            circleImageView_theBrochureItem_userImage = itemView.findViewById(R.id.circleImageView_theBrochureItem_userImage);
            tv_theBrochureItem_userName = itemView.findViewById(R.id.tv_theBrochureItem_userName);
            tv_theBrochureItem_userTime = itemView.findViewById(R.id.tv_theBrochureItem_userTime);
            ll_theBrochure_item_auditStatus = itemView.findViewById(R.id.ll_theBrochure_item_auditStatus);
            view_theBrochure_line = itemView.findViewById(R.id.view_theBrochure_line);
            tv_theBrochure_item_auditStatus = itemView.findViewById(R.id.tv_theBrochure_item_auditStatus);
            tv_theBrochure_item_auditStatus_content = itemView.findViewById(R.id.tv_theBrochure_item_auditStatus_content);
        }
    }
}
