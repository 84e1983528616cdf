/*
 * Shows the signed-in user's own articles in a RecyclerView, one row per MyPlatformBean.DataBean,
 * and handles delete and share for each row. Binding a row loads its thumbnail, fills in counters,
 * sets the audit-state views and fires a business-card request whose result is cached in beanCard.
 * A share tap first registers a generated share code with the server, then opens a bottom sheet
 * that builds WeChat, Moments and WeChat Work links from that code, the article and the cached
 * card. Delete posts the article id and removes the row on success.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.DelPlatformBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.MyPlatformBean;
import com.zennevia.vplusnumber.bean.SharePlatformBean;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.WriteOriginalArticlesActivity;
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
 * The context must be an Activity: ShareAction and the destroyed-screen check both cast it to
 * Activity, so any other Context throws ClassCastException on share.
 */
public class BitPlusLibraryMyXrListAdapter extends RecyclerView.Adapter<BitPlusLibraryMyXrListAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Card from the most recent LoadDisplay response; read when building share texts, so it must
     * hold data before loadPopShare runs.
     */
    GetBusinessCardBean beanCard;
    /**
     * Company id taken from the card response; stays null until a card with error 0 arrives and is
     * then sent as "null" text.
     */
    String u_com_id;
    private Context context;
    /**
     * Backing rows, shared with the caller; delete removes from this same list object.
     */
    private List<MyPlatformBean.DataBean> list;

    public BitPlusLibraryMyXrListAdapter(Context context, List<MyPlatformBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The root view's click goes to this adapter's empty onClick, so taps on a row are handled
     * only by the listeners set in onBindViewHolder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_workbench_library_list_adapter, parent, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    /**
     * Runs for every row shown or recycled, so each visibility set here must cover every branch: a
     * recycled holder keeps whatever the previous row left, and a status other than "0", "1" or
     * "2" leaves those views unchanged.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //获取到节点数据
        final MyPlatformBean.DataBean dataBean = list.get(position);

        //用于加载网络图片
        try {
            if (dataBean.getThumb() != null) {

                // substring(1, 9) takes the eight characters after the first, e.g.
                // "/ntj_data/a.jpg" gives "ntj_data" and uses the img host; "/upload/a.jpg" gives
                // "upload/a" and uses the api host.
                String imgUrlQz;
                //截取图片url第1位之后的8位
                imgUrlQz = dataBean.getThumb().substring(1, 9);
                //log日志查看是否拿到截取字符串
                Log.e("图片前缀", "===" + imgUrlQz);
                //判断图片前缀，ntj_data开头的图片使用另一个主机
                if (imgUrlQz.equals("ntj_data")) {
                    ImageUtils.gild(context, "https://img.example" + dataBean.getThumb(), holder.iv_bitPlusLibraryListItem_shopImage);
                } else {
                    ImageUtils.gild(context, "https://api.example" + dataBean.getThumb(), holder.iv_bitPlusLibraryListItem_shopImage);
                }
            }
        } catch (StringIndexOutOfBoundsException E) {
            // A thumb of fewer than nine characters makes substring throw; such paths fall back to
            // the api host. A null thumb loads no image and leaves the recycled one in place.
            ImageUtils.gild(context, "https://api.example" + dataBean.getThumb(), holder.iv_bitPlusLibraryListItem_shopImage);
        }

        //加载公共布局
        holder.tv_bitPlusLibraryListItem_shopName.setText(dataBean.getTitle());
        //转发量
        holder.tv_bitPlusLibraryListItem_shareNum.setText(dataBean.getShare_nums() + "");
        //查看量
        holder.tv_bitPlusLibraryListItem_lookNum.setText(dataBean.getLook_nums());


        //item的监听事件
        holder.ll_bitPlus_library_item.setOnClickListener(new View.OnClickListener() {
            // Opens the details screen with myLibray set to 1 and the article id, so that screen
            // can tell it was reached from the user's own library.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BitPlusLibraryDetailsActivity.class);
                intent.putExtra("myLibray", 1);
                intent.putExtra("id", dataBean.getId());
                context.startActivity(intent);
            }
        });

        //拿取个人名片数据
        LoadDisplay();

        //右下角分享按钮点击事件
        holder.tv_bitPlusLibraryListItem_share.setOnClickListener(new View.OnClickListener() {
            // Sharing relies on beanCard from the LoadDisplay call just above; if that response
            // has not arrived, LoadArticlesShare shows a toast and stops.
            @Override
            public void onClick(View v) {
                //分享
                LoadArticlesShare(dataBean);
            }
        });

        //判断原创文章状态
        if (dataBean.getStatus().equals("1")) {
            //显示号码数量
            holder.tv_bitPlusLibraryListItem_edit.setVisibility(View.GONE);
            // Approved: only the share button and counters show; edit and the audit block are
            // hidden.
            holder.tv_bitPlusLibraryListItem_share.setVisibility(View.VISIBLE);
            holder.ll_myArticles_item_auditStatus.setVisibility(View.GONE);
            holder.ll_myArticles_item_number.setVisibility(View.VISIBLE);

        } else if (dataBean.getStatus().equals("2")) {
            //0待审核，1审核通过，2审核失败
            //加载审核信息
            holder.tv_bitPlusLibraryListItem_edit.setVisibility(View.VISIBLE);
            // Rejected: edit replaces share, and the audit block shows the red label, the server's
            // reason and the creation time.
            holder.tv_bitPlusLibraryListItem_share.setVisibility(View.GONE);
            holder.ll_myArticles_item_auditStatus.setVisibility(View.VISIBLE);
            //显示原因
            holder.tv_myArticle_item_auditStatus_content.setVisibility(View.VISIBLE);
            holder.tv_myArticle_item_auditStatus.setText("审核失败");
            holder.tv_myArticle_item_auditStatus_content.setText(dataBean.getReasion());
            holder.tv_myArticle_item_time.setText(dataBean.getCreate_time());
            //卸载号码数量
            holder.ll_myArticles_item_number.setVisibility(View.GONE);
            //设置选中标题字体颜色为红色
            holder.tv_myArticle_item_auditStatus.setTextColor(ContextCompat.getColor(context, R.color.red_text));


            //编辑按钮跳转到文章编辑页
            holder.tv_bitPlusLibraryListItem_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // flagArticlesEdit "2" plus the id tells the editor to load this existing
                    // article for rework rather than start a new one.
                    Intent intent2 = new Intent(context, WriteOriginalArticlesActivity.class);
                    intent2.putExtra("flagArticlesEdit", "2");
                    intent2.putExtra("id", dataBean.getId());
                    context.startActivity(intent2);
                }
            });

        } else if (dataBean.getStatus().equals("0")) {
            // Pending review: neither edit nor share shows, and the reason line is hidden so only
            // the green label and time remain.
            holder.tv_bitPlusLibraryListItem_edit.setVisibility(View.GONE);
            holder.tv_bitPlusLibraryListItem_share.setVisibility(View.GONE);
            holder.ll_myArticles_item_auditStatus.setVisibility(View.VISIBLE);
            //卸载原因
            holder.tv_myArticle_item_auditStatus_content.setVisibility(View.GONE);
            holder.tv_myArticle_item_auditStatus.setText("审核中");
            holder.tv_myArticle_item_time.setText(dataBean.getCreate_time());
            //卸载号码数量
            holder.ll_myArticles_item_number.setVisibility(View.GONE);
            //设置选中标题字体颜色为绿色
            holder.tv_myArticle_item_auditStatus.setTextColor(ContextCompat.getColor(context, R.color.green_text));
        }


        //删除文章
        holder.tv_bitPlusLibraryListItem_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; it stays correct because a successful
                // delete calls notifyDataSetChanged, which rebinds every row with fresh positions.
                LoadArticlesDel(dataBean.getId(), position);
            }
        });
    }


    /**
     * 删除我分享的单个文章
     *
     * @param afId
     */
    private void LoadArticlesDel(String afId, int position) {
        // Posts the article id as af_id with the stored bearer token; a null token sends "Bearer
        // null". Failure only shows a toast, the list is untouched.
        OkHttpUtils.post()
                .url("https://api.example/v1/article-platform-public/del-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("af_id", afId)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("删除我的文章", "===" + response);


                        Gson gson = new Gson();
                        // Parses the body as DelPlatformBean; a body that is not valid JSON makes
                        // Gson throw inside the callback.
                        DelPlatformBean bean = gson.fromJson(response, DelPlatformBean.class);

                        // The row is removed only when error is 0. Any other error leaves the list
                        // as it is, with no message.
                        if (bean.getError() == 0) {

                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            // Must come before notifyDataSetChanged so the refreshed rows read the
                            // shortened list.
                            list.remove(position);
                            notifyDataSetChanged();
                        }


                    }
                });

    }


    //分享文章弹出底部弹窗，调动友盟
    private void loadPopShare(MyPlatformBean.DataBean dataBean) {
        // Builds and shows the share sheet; reads the field code, so it must run only after
        // LoadArticlesShare has set it for this article.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_poster_generate_poster_view, null, false);
        bottomSheetDialog.setContentView(view);

        //把合成的海报保存至相册,隐藏
        LinearLayout ll_savePicture = view.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        // The sheet layout is shared with poster screens; the save-to-album action does not apply
        // to an article link, so it is hidden.
        ll_savePicture.setVisibility(View.GONE);


        /**友盟分享**/
        LinearLayout ll_weChat = view.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        LinearLayout ll_friends = view.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        LinearLayout ll_enterprise = view.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        TextView tv_cancel = view.findViewById(R.id.tv_posterGeneratePoster_close);
        // design_bottom_sheet is the Material dialog's sheet container; clearing its background
        // lets the layout's own shape show instead of the default white fill.
        View frameLayout = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        frameLayout.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        //友盟分享地址
        String posterUrl = "https://api.example/v1/article-platform-public/article-share" + "?share_id=" + code + "&af_id=" + dataBean.getId();
        //分享标题
        String posterTitle = dataBean.getTitle() + " ";
        //分享详情
        String posterContent = "采编：" + dataBean.getSource() + "\n" + "我是：" + beanCard.getData().getName() + "\n" + "来自：" + beanCard.getData().getCorp_name() + " ";
        //分享图标,使用后台传来的图标
        String posterImage = (dataBean.getThumb() != null && dataBean.getThumb().startsWith("ntj_data", 1) ? "https://img.example" : "https://api.example") + dataBean.getThumb();
        // The thumbnail host follows the same rule as in onBindViewHolder: startsWith("ntj_data",
        // 1) checks characters from index 1 without the substring exception, and a null or short
        // thumb picks the api host.
        UMImage image = new UMImage(context, posterImage);
        Log.e("specialShare", posterUrl + " title=" + posterTitle + " content=" + posterContent + "image=" + posterImage);
        // One UMWeb with title and card-based description serves both WeChat friends and WeChat
        // Work.
        final UMWeb web = new UMWeb(posterUrl);
        web.setTitle(posterTitle);
        web.setThumb(image);
        web.setDescription(posterContent);

        //微信好友
        ll_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each target dismisses the sheet right after starting the share; the outcome
                // arrives later through umShareListener.
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
            }
        });

        //朋友圈，将名称和公司拼接在title后面
        String posterTitle_zy = "";
        // The Moments link has its own UMWeb whose title carries the title plus "name-company",
        // e.g. "Spring news Li-Acme", with a blank description.
        posterTitle_zy = dataBean.getTitle() + " " + beanCard.getData().getName() + "-" + beanCard.getData().getCorp_name();
        //分享详情
        final UMWeb web_zy = new UMWeb(posterUrl);
        web_zy.setTitle(posterTitle_zy);
        web_zy.setThumb(image);
        web_zy.setDescription(" ");
        ll_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web_zy)
                        .setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();
            }
        });
        //打开企业微信
        ll_enterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
                bottomSheetDialog.dismiss();

            }
        });
    }

    /**
     * 微站首页
     */
    private void LoadDisplay() {
        // Fetches the business card for the stored bc_id (0 when none is saved) and stores it in
        // beanCard; failures are ignored, so beanCard keeps its previous value.
        Log.e("微站首页url", "===" + "https://api.example/v1/app-business-card/get-business-card" + "?m_bc_id=" + SPUtils.getInstance(context).getInt("bc_id", 0));
        OkHttpUtils.post()
                .url("https://api.example/v1/app-business-card/get-business-card")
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
                        // beanCard is replaced even when error is non-zero; the share guard then
                        // passes only if getData() is non-null.
                        beanCard = gson.fromJson(response, GetBusinessCardBean.class);

                        if (beanCard.getError() == 0) {

                            // Converted with + "" so a numeric com_id becomes the string sent as
                            // u_com_id.
                            u_com_id = beanCard.getData().getCom_id() + "";
                        }
                    }
                });
    }


    //生成code
    String code = "";

    /**
     * 我的文章转发
     *
     * @param dataBean
     */
    private void LoadArticlesShare(MyPlatformBean.DataBean dataBean) {

        // Stops before any request when no card data is cached, since the share texts need the
        // card's name and company.
        if (beanCard == null || beanCard.getData() == null) {
            Toast.makeText(context, "名片信息未加载，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        //生成自己的code
        Random random2 = new Random();
        // nextInt(999999) gives 0 to 999998; % 900000 then + 100000 maps it to 100000..999999,
        // e.g. 950000 becomes 50000 + 100000 = 150000, always six digits.
        int number_code = random2.nextInt(999999) % (999999 - 100000 + 1) + 100000;
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Format is "af" + 14-digit timestamp + 6 digits, e.g. "af20240101120000150000", 22
        // characters.
        code = "af" + sf.format(new Date(System.currentTimeMillis())) + number_code;
        // A local copy, because the shared field code can be overwritten by another share tap
        // before this response arrives.
        final String shareCode = code;
        Log.e("分享传值url", "==" + "https://api.example/v1/article-platform-public/share-platform" + "?user_id=" + SPUtils.getInstance(context).getInt("uid", 0)
                + "&u_bc_id=" + SPUtils.getInstance(context).getInt("bc_id", 0) + "&u_com_id=" + u_com_id + "&af_id=" + dataBean.getId() + "&share_platform=2" + "&share_type=4" + "&share_\u206fcode=" + code);
        // Registers the share code with user, card, company and article ids; the sheet opens only
        // after the server accepts it, so the link carries a code the server already knows.
        OkHttpUtils.post()
                .url("https://api.example/v1/article-platform-public/share-platform")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("user_id", SPUtils.getInstance(context).getInt("uid", 0) + "")
                .addParams("u_bc_id", SPUtils.getInstance(context).getInt("bc_id", 0) + "")
                .addParams("u_com_id", u_com_id + "")
                .addParams("af_id", dataBean.getId() + "")
                .addParams("share_platform", "2")
                .addParams("share_type", "1")
                .addParams("share_code", code)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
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
                        SharePlatformBean bean = gson.fromJson(response, SharePlatformBean.class);

                        if (bean.getError() == 0) {


                            // Restores the code this request registered before loadPopShare reads
                            // the field, so a newer tap cannot put its code into this article's
                            // link.
                            code = shareCode;
                            loadPopShare(dataBean);
                        } else {
                            // Server errors show error_msg; a missing message shows the text
                            // "null".
                            Toast.makeText(context, "" + bean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so it reflects removals made by delete.
        return list.size();
    }

    /**
     * Receives root-view clicks from onCreateViewHolder and does nothing with them.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up each child view once per inflated row so binding only sets values instead of
     * searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_bitPlus_library_item;
        private ImageView iv_bitPlusLibraryListItem_shopImage;
        private TextView tv_bitPlusLibraryListItem_shopName;
        private TextView tv_bitPlusLibraryListItem_shareNum;
        private TextView tv_bitPlusLibraryListItem_lookNum;
        private CircleImageView circleImageView_bitPlusLibraryItem_h1;
        private CircleImageView circleImageView_bitPlusLibraryItem_h2;
        private CircleImageView circleImageView_bitPlusLibraryItem_h3;
        private TextView tv_bitPlusLibraryListItem_share;

        private TextView tv_bitPlusLibraryListItem_edit;

        private TextView tv_bitPlusLibraryListItem_del;

        private TextView tv_myArticle_item_auditStatus;
        private LinearLayout ll_myArticles_item_auditStatus;
        private TextView tv_myArticle_item_auditStatus_content;
        private TextView tv_myArticle_item_time;
        private LinearLayout ll_myArticles_item_number;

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
            tv_bitPlusLibraryListItem_edit = itemView.findViewById(R.id.tv_bitPlusLibraryListItem_edit);
            tv_bitPlusLibraryListItem_del = itemView.findViewById(R.id.tv_bitPlusLibraryListItem_del);
            tv_myArticle_item_auditStatus = itemView.findViewById(R.id.tv_myArticle_item_auditStatus);
            ll_myArticles_item_auditStatus = itemView.findViewById(R.id.ll_myArticles_item_auditStatus);
            tv_myArticle_item_auditStatus_content = itemView.findViewById(R.id.tv_myArticle_item_auditStatus_content);
            tv_myArticle_item_time = itemView.findViewById(R.id.tv_myArticle_item_time);
            ll_myArticles_item_number = itemView.findViewById(R.id.ll_myArticles_item_number);
        }
    }

    /**
     * 友盟分享结果回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Shared by all three share targets; onResult maps the platform's enum name to a
        // platform-specific success toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

            // Compares toString() names, so any platform not listed, such as one added later, gets
            // the generic success toast.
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
            // Shows a toast in every failure case; the cause is logged only when a Throwable is
            // supplied.
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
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
