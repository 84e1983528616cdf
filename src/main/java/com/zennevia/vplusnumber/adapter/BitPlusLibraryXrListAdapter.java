/*
 * Fills a RecyclerView of article cards and drives the share flow that starts from each card.
 * onBindViewHolder fills a card from one list entry, starts a business-card request whose reply is
 * stored in beanCard and u_com_id, and wires two taps: the card opens the details screen with the
 * article id, and the share text either sends the user to login or calls LoadArticlesShare. That
 * method registers a newly generated share code with the server and, on success, calls
 * loadPopShare, which builds the WeChat share payloads from the article, the stored card and the
 * code field. The share callbacks and the click counter report back only through toasts and logs.
 */
package com.zennevia.vplusnumber.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.ArticleListBean;
import com.zennevia.vplusnumber.bean.ArticleShareClickBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.bean.ShareUserAvaterBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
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
 * Every network call here is tagged with context, and the share actions cast context to Activity,
 * so the adapter must be built with an Activity.
 */
public class BitPlusLibraryXrListAdapter extends RecyclerView.Adapter<BitPlusLibraryXrListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The caller's list is stored by reference and read on each bind, so changes to it must be
     * followed by the usual RecyclerView notify calls.
     */
    private List<ArticleListBean.DataBean.ListBean> list;
    /**
     * Last parsed business-card reply, written by every LoadDisplay response whatever its error
     * code; loadPopShare reads the name and corp name from it.
     */
    GetBusinessCardBean beanCard;
    /**
     * Set only when a card reply has error 0. Until then it is null, and LoadArticlesShare sends
     * it as the text "null" because "" + null gives that string.
     */
    String u_com_id;
    /**
     * Shared by all three share buttons in loadPopShare; it turns the platform the SDK reports
     * into a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Platforms are matched by their enum name as text. Any platform not listed here, for
            // example SINA, falls through to the generic success toast.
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
            // The throwable may be null, so only the toast is unconditional.
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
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
    /**
     * Share code for the current share. LoadArticlesShare overwrites it before each request, and
     * loadPopShare builds the share link from it.
     */
    String code = "";

    public BitPlusLibraryXrListAdapter(Context context, List<ArticleListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false, so RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_bitplus_library_list_adapter, parent, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // The listeners below capture this dataBean, so each tap acts on the entry that was bound
        // at the time.
        ArticleListBean.DataBean.ListBean dataBean = list.get(position);
        // Clearing first stops a recycled row from keeping or later receiving the previous entry's
        // image when this entry has no usable thumb.
        Glide.with(context).clear(holder.iv_bitPlusLibraryListItem_shopImage);
        try {
            if (dataBean.getThumb() != null) {
                // Takes the eight characters at indexes 1 to 8 and skips the first. A thumb
                // shorter than nine characters throws, the catch below swallows it, and the image
                // stays cleared.
                String thumb = dataBean.getThumb().substring(1, 9);
                Log.e("图片前缀", "===" + thumb);
                // The prefix picks the host. For a thumb such as "/ntj_data/a.jpg", characters 1
                // to 8 are "ntj_data", so the shop host is prepended; any other prefix uses the
                // wap host.
                if (thumb.equals("ntj_data")) {
                    Log.e("图片前缀", "===https://shop.brandhost.example" + dataBean.getThumb());
                    ImageUtils.gild(context, "https://shop.brandhost.example" + dataBean.getThumb(), holder.iv_bitPlusLibraryListItem_shopImage);
                } else {
                    ImageUtils.gild(context, "https://wap.brandhost.example" + dataBean.getThumb(), holder.iv_bitPlusLibraryListItem_shopImage);
                }

            }


        } catch (java.lang.StringIndexOutOfBoundsException e) {
        }
        try {
            // Both the literal text "null" and a real null (through the caught
            // NullPointerException) leave the title blank.
            if (dataBean.getTitle().equals("null")) {
                holder.tv_bitPlusLibraryListItem_shopName.setText("");
            } else {
                holder.tv_bitPlusLibraryListItem_shopName.setText(dataBean.getTitle());
            }

        } catch (NullPointerException e) {
            holder.tv_bitPlusLibraryListItem_shopName.setText("");
        }
        // Up to three avatars are shown, taken from the front of the list. Any beyond the third
        // are ignored, and an empty list hides all three views.
        if (dataBean.getArticle_avatar().size() == 1) {
            holder.circleImageView_bitPlusLibraryItem_h1.setVisibility(View.VISIBLE);
            holder.circleImageView_bitPlusLibraryItem_h2.setVisibility(View.GONE);
            holder.circleImageView_bitPlusLibraryItem_h3.setVisibility(View.GONE);
            ImageUtils.gild(context, dataBean.getArticle_avatar().get(0).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h1);
        } else if (dataBean.getArticle_avatar().size() == 2) {
            holder.circleImageView_bitPlusLibraryItem_h1.setVisibility(View.VISIBLE);
            holder.circleImageView_bitPlusLibraryItem_h2.setVisibility(View.VISIBLE);
            holder.circleImageView_bitPlusLibraryItem_h3.setVisibility(View.GONE);
            ImageUtils.gild(context, dataBean.getArticle_avatar().get(0).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h1);
            ImageUtils.gild(context, dataBean.getArticle_avatar().get(1).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h2);
        } else if (dataBean.getArticle_avatar().size() >= 3) {
            holder.circleImageView_bitPlusLibraryItem_h1.setVisibility(View.VISIBLE);
            holder.circleImageView_bitPlusLibraryItem_h2.setVisibility(View.VISIBLE);
            holder.circleImageView_bitPlusLibraryItem_h3.setVisibility(View.VISIBLE);
            ImageUtils.gild(context, dataBean.getArticle_avatar().get(0).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h1);
            ImageUtils.gild(context, dataBean.getArticle_avatar().get(1).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h2);
            ImageUtils.gild(context, dataBean.getArticle_avatar().get(2).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h3);
        } else {
            holder.circleImageView_bitPlusLibraryItem_h1.setVisibility(View.GONE);
            holder.circleImageView_bitPlusLibraryItem_h2.setVisibility(View.GONE);
            holder.circleImageView_bitPlusLibraryItem_h3.setVisibility(View.GONE);
        }
        // The + "" turns the value into text, so setText gets a string and not a resource id.
        holder.tv_bitPlusLibraryListItem_shareNum.setText(dataBean.getVisitors_nums() + "");//分享次数
        try {
            // A literal "null" or a null value both show 0, so the count is never blank.
            if (dataBean.getSet_look_nums().equals("null")) {
                holder.tv_bitPlusLibraryListItem_lookNum.setText("0");
            } else {
                holder.tv_bitPlusLibraryListItem_lookNum.setText(dataBean.getSet_look_nums() + "");
            }

        } catch (NullPointerException e) {
            holder.tv_bitPlusLibraryListItem_lookNum.setText("0");
        }
        try {
            // The server's creation time is shown as given. No parsing or reformatting happens
            // here.
            if (dataBean.getCreate_time().equals("null")) {
                holder.tv_bitPlusLibraryListItem_time.setText("");
            } else {
                holder.tv_bitPlusLibraryListItem_time.setText(dataBean.getCreate_time() + "");
            }
        } catch (NullPointerException e) {
            holder.tv_bitPlusLibraryListItem_time.setText("");
        }

        holder.ll_bitPlus_library_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the article id is passed; the details screen must load everything else
                // itself.
                Intent intent = new Intent(context, BitPlusLibraryDetailsActivity.class);

                intent.putExtra("id", dataBean.getId());
                context.startActivity(intent);
            }
        });
        // A card request goes out on every bind, so scrolling sends many. beanCard ends up holding
        // whichever reply arrives last.
        LoadDisplay();
        holder.tv_bitPlusLibraryListItem_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A missing token makes getString return null, and .equals then throws. The
                    // catch below turns that case into the same login redirect as an empty token
                    // or the text "null".
                    if (SPUtils.getInstance(context).getString("token", null).equals("") || SPUtils.getInstance(context).getString("token", null).equals("null")) {
                        Intent intent = new Intent(context, RegisterLoginMainActivity.class);
                        context.startActivity(intent);
                    } else {
                        // Logged in: the share sheet opens only after the server accepts a new
                        // share code.
                        LoadArticlesShare(dataBean);
                    }
                } catch (NullPointerException e) {
                    Intent intent = new Intent(context, RegisterLoginMainActivity.class);
                    context.startActivity(intent);
                }


            }
        });

    }

    private void LoadShreAvater(ArticleListBean.DataBean.ListBean dataBean, MyViewHolder holder) {
        OkHttpUtils
                .post()
                .url("https://wap.brandhost.example/v1/article-platform-public/share-user-avatar")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("af_id", dataBean.getId())
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("文章分享头像", "===" + response);
                        Gson gson = new Gson();
                        ShareUserAvaterBean beanAvater = gson.fromJson(response, ShareUserAvaterBean.class);
                        if (beanAvater.getError() == 0) {
                            if (beanAvater.getData().size() == 1) {
                                holder.circleImageView_bitPlusLibraryItem_h1.setVisibility(View.VISIBLE);
                                holder.circleImageView_bitPlusLibraryItem_h2.setVisibility(View.GONE);
                                holder.circleImageView_bitPlusLibraryItem_h3.setVisibility(View.GONE);
                                ImageUtils.gild(context, beanAvater.getData().get(0).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h1);
                            } else if (beanAvater.getData().size() == 2) {
                                holder.circleImageView_bitPlusLibraryItem_h1.setVisibility(View.VISIBLE);
                                holder.circleImageView_bitPlusLibraryItem_h2.setVisibility(View.VISIBLE);
                                holder.circleImageView_bitPlusLibraryItem_h3.setVisibility(View.GONE);
                                ImageUtils.gild(context, beanAvater.getData().get(0).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h1);
                                ImageUtils.gild(context, beanAvater.getData().get(1).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h2);
                            } else if (beanAvater.getData().size() >= 3) {
                                holder.circleImageView_bitPlusLibraryItem_h1.setVisibility(View.VISIBLE);
                                holder.circleImageView_bitPlusLibraryItem_h2.setVisibility(View.VISIBLE);
                                holder.circleImageView_bitPlusLibraryItem_h3.setVisibility(View.VISIBLE);
                                ImageUtils.gild(context, beanAvater.getData().get(0).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h1);
                                ImageUtils.gild(context, beanAvater.getData().get(1).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h2);
                                ImageUtils.gild(context, beanAvater.getData().get(2).getAvatar_url(), holder.circleImageView_bitPlusLibraryItem_h3);
                            } else {
                                holder.circleImageView_bitPlusLibraryItem_h1.setVisibility(View.GONE);
                                holder.circleImageView_bitPlusLibraryItem_h2.setVisibility(View.GONE);
                                holder.circleImageView_bitPlusLibraryItem_h3.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Rows map one to one onto the list, with no header or footer positions.
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up all row views once per holder so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_bitPlus_library_item;
        private ImageView iv_bitPlusLibraryListItem_shopImage;//商家图片
        private TextView tv_bitPlusLibraryListItem_shopName;//商家名称
        private TextView tv_bitPlusLibraryListItem_shareNum;//分享次数
        private TextView tv_bitPlusLibraryListItem_lookNum;//浏览人数
        private CircleImageView circleImageView_bitPlusLibraryItem_h1;
        private CircleImageView circleImageView_bitPlusLibraryItem_h2;
        private CircleImageView circleImageView_bitPlusLibraryItem_h3;
        private TextView tv_bitPlusLibraryListItem_share;
        private TextView tv_bitPlusLibraryListItem_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_bitPlus_library_item = itemView.findViewById(R.id.ll_bitPlus_library_item);
            iv_bitPlusLibraryListItem_shopImage = itemView.findViewById(R.id.iv_bitPlusLibraryListItem_shopImage);
            tv_bitPlusLibraryListItem_shopName = itemView.findViewById(R.id.tv_bitPlusLibraryListItem_shopName);
            tv_bitPlusLibraryListItem_shareNum = itemView.findViewById(R.id.tv_bitPlusLibraryListItem_shareNum);
            tv_bitPlusLibraryListItem_lookNum = itemView.findViewById(R.id.tv_bitPlusLibraryListItem_lookNum);
            circleImageView_bitPlusLibraryItem_h1 = itemView.findViewById(R.id.circleImageView_bitPlusLibraryItem_h1);
            circleImageView_bitPlusLibraryItem_h2 = itemView.findViewById(R.id.circleImageView_bitPlusLibraryItem_h2);
            circleImageView_bitPlusLibraryItem_h3 = itemView.findViewById(R.id.circleImageView_bitPlusLibraryItem_h3);
            tv_bitPlusLibraryListItem_share = itemView.findViewById(R.id.tv_bitPlusLibraryListItem_share);
            tv_bitPlusLibraryListItem_time = itemView.findViewById(R.id.tv_bitPlusLibraryListItem_time);
        }
    }

    /**
     * Must run only after LoadArticlesShare has set code for this article, because the share link
     * reads the field and not a parameter.
     */
    private void loadPopShare(ArticleListBean.DataBean.ListBean dataBean) {
        // Guards the card reads below. Without a stored reply carrying data, no sheet is shown and
        // the user is asked to retry.
        if (beanCard == null || beanCard.getData() == null) {
            Toast.makeText(context, "名片信息加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        // Inflated with a null parent because the dialog's content view becomes its parent.
        View bottomSheetView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        bottomSheetDialog.setContentView(bottomSheetView);

        LinearLayout tvSavePicture = bottomSheetView.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        LinearLayout llWechatFriends = bottomSheetView.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout llSharingCircleFriends = bottomSheetView.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout llEnterpriseWechat = bottomSheetView.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);

        TextView tvClose = bottomSheetView.findViewById(R.id.tv_posterGeneratePoster_close);

        // This flow offers only the three WeChat targets, so the save-picture option in the shared
        // layout is hidden.
        tvSavePicture.setVisibility(View.GONE);
        // The material bottom-sheet container draws its own background. Making it transparent lets
        // the inflated layout's shape show through. getWindow is called after setContentView, when
        // the dialog has built its views.
        bottomSheetDialog.getWindow()
                .findViewById(com.google.android.material.R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        bottomSheetDialog.show();
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // For example, with code "af" + 14 time digits + 6 random digits and article id 12, the
        // link ends in share_id=<that code>&af_id=12.
        String urlee = "https://wap.brandhost.example/v1/article-platform-public/article-share?share_id="
                + code + "&af_id=" + dataBean.getId();
        // A trailing space is added to the title here and to the description below.
        String title = dataBean.getTitle() + " ";
        // This reads beanCard.getData(), so it depends on LoadDisplay having already stored a
        // response. A missing card returns early above.
        String description = "采编：" + dataBean.getSource() + "\n我是：" + beanCard.getData().getName() + "\n来自：" + beanCard.getData().getCorp_name() + " ";
        // Stays empty when the thumb is null or too short for the substring, so UMImage is then
        // built from an empty string.
        String image = "";
        try {
            if (dataBean.getThumb() != null) {
                // Same host selection as in onBindViewHolder, so the shared thumbnail matches the
                // image on the card.
                String thumb = dataBean.getThumb().substring(1, 9);
                Log.e("图片前缀", "===" + thumb);
                if (thumb.equals("ntj_data")) {
                    Log.e("图片前缀", "===https://shop.brandhost.example" + dataBean.getThumb());
                    image = "https://shop.brandhost.example" + dataBean.getThumb();
                } else {
                    image = "https://wap.brandhost.example" + dataBean.getThumb();
                }

            }


        } catch (java.lang.StringIndexOutOfBoundsException e) {
        }
        UMImage ani = new UMImage(context, image);
        Log.e("specialShare", urlee + " title=" + title + " content=" + description + "image=" + image);
        // This payload carries the full description and is shared by the friend and enterprise
        // buttons.
        UMWeb umWeb = new UMWeb(urlee);
        umWeb.setTitle(title);
        umWeb.setThumb(ani);
        umWeb.setDescription(description);
        llWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs context to be an Activity; any other Context throws
                // ClassCastException on tap.
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(umWeb)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                bottomSheetDialog.dismiss();
                // The click is reported after dismissing. It does not wait for the SDK result, so
                // it is sent even if the user later cancels.
                LoadShareClick(dataBean.getId());
            }
        });
        // The moments payload puts the name and corp name into the title, for example "Title
        // Alice-Acme", and uses a single-space description.
        String titlee = dataBean.getTitle() + " " + beanCard.getData().getName() + "-" + beanCard.getData().getCorp_name();
        UMWeb umWebe = new UMWeb(urlee);
        umWebe.setTitle(titlee);
        umWebe.setThumb(ani);
        umWebe.setDescription(" ");
        llSharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(umWebe)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                bottomSheetDialog.dismiss();
                LoadShareClick(dataBean.getId());
            }
        });
        // This button reuses the friend payload, and unlike the other two it does not call
        // LoadShareClick.
        llEnterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WXWORK)//传入平台
                        .withMedia(umWeb)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Posts the article id to the click counter. Errors are dropped without notice, and the reply
     * is only logged and parsed, so nothing on screen changes.
     */
    private void LoadShareClick(String af_id) {
        OkHttpUtils
                .post()
                .url("https://wap.brandhost.example/v1/article-platform-public/get-article-share-click")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("af_id", af_id + "")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("点击分享-次数加一", "===" + response);
                        Gson gson = new Gson();
                        ArticleShareClickBean beanShareClick = gson.fromJson(response, ArticleShareClickBean.class);
                        beanShareClick.getError();
                    }
                });
    }

    /**
     * Requests the business card for the saved bc_id, or 0 if none is saved. The reply is read
     * later by loadPopShare and LoadArticlesShare, not here.
     */
    private void LoadDisplay() {
        Log.e("微站首页url", "===https://wap.brandhost.example/v1/app-business-card/get-business-card?m_bc_id=" + SPUtils.getInstance(context).getInt("bc_id", 0));
        OkHttpUtils
                .post()
                .url("https://wap.brandhost.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("m_bc_id", SPUtils.getInstance(context).getInt("bc_id", 0) + "")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("微站首页", "==" + response);
                        Gson gson = new Gson();
                        // Assigned before the error check, so a reply with a non-zero error still
                        // replaces the earlier card. loadPopShare then checks only that data is
                        // present.
                        beanCard = gson.fromJson(response, GetBusinessCardBean.class);
                        if (beanCard.getError() == 0) {
                            // Converted to text because it is sent as a form parameter in
                            // LoadArticlesShare.
                            u_com_id = "" + beanCard.getData().getCom_id();

                        }
                    }
                });
    }

    /**
     * Registers a new share code for this article with the server. Only an accepted code leads to
     * the share sheet.
     */
    private void LoadArticlesShare(ArticleListBean.DataBean.ListBean dataBean) {
        // nextInt gives 0 to 999998, the modulo by 900000 folds that into 0 to 899999, and adding
        // 100000 gives six digits. For example, 950000 becomes 50000 and then 150000.
        int randomInt = new Random().nextInt(999999) % (999999 - 100000 + 1) + 100000;
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        // A fourteen-digit timestamp (year, month, day, hour, minute, second) in the device's
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The code is "af", then 14 time digits, then 6 random digits, 22 characters in all. Two
        // taps in the same second differ only by the random part.
        code = "af" + simpleDateFormat.format(date) + randomInt;
        // Holds this call's code, because a second tap before the reply would overwrite the field.
        final String shareCode = code;
        Log.e("分享传值url", "==https://wap.brandhost.example/v1/article-platform-public/share-platform?Authorization=Bearer "
                + "***" + "&user_id=" + SPUtils.getInstance(context).getInt("uid", 0) + "&u_bc_id=" + SPUtils.getInstance(context).getInt("bc_id", 0)
                + "&u_com_id=" + u_com_id + "&af_id=" + dataBean.getId() + "&share_platform=2&share_type=4"
                + "&share_code=" + code
        );
        // The form parameters are the user id, card id, company id, article id, platform 2, type 1
        // and the new code.
        OkHttpUtils
                .post()
                .url("https://wap.brandhost.example/v1/article-platform-public/share-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("user_id", SPUtils.getInstance(context).getInt("uid", 0) + "")
                .addParams("u_bc_id", SPUtils.getInstance(context).getInt("bc_id", 0) + "")
                .addParams("u_com_id", "" + u_com_id)
                .addParams("af_id", dataBean.getId() + "")
                .addParams("share_platform", 2 + "")
                .addParams("share_type", 1 + "")
                .addParams("share_code", code)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only request failure is reported to the user; the sheet does not open.
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The screen was closed before the answer: no share sheet opens on it.
                        if (((Activity) context).isDestroyed()) {
                            return;
                        }
                        LogUtil.e("分享早报", "===" + response);
                        Gson gson = new Gson();
                        // The reply is parsed without a null check, so the server must return a
                        // JSON object.
                        SharePlatformBean bean = gson.fromJson(response, SharePlatformBean.class);
                        if (bean.getError() == 0) {

                            // Puts back the code this server call registered, so the link in
                            // loadPopShare matches it even if a later tap changed the field
                            // meanwhile.
                            code = shareCode;
                            loadPopShare(dataBean);
                        } else {

                            // The server's own message is shown; the + "" makes a null message
                            // appear as "null".
                            Toast.makeText(context, "" + bean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
