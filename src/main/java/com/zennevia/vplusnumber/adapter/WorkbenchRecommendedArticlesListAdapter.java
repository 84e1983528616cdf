/*
 * Fills a list of brochure rows with a cover image, name, share count and view count, and gives
 * each row two taps. Tapping the row opens AddBrochureActivity in edit mode with the brochure's
 * id, name, description and comma-joined image paths. Tapping the share button first posts a
 * freshly generated share code to the server, and only a successful reply leads to loadPopShare,
 * which opens a bottom sheet with three WeChat-family share targets that all carry the same code
 * in their link. Every share result goes to the single umShareListener, which reports it with a
 * toast. The Context must be an Activity, because the reply handler and the share actions cast it
 * to one.
 */
package com.zennevia.vplusnumber.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BrochureListBean;
import com.zennevia.vplusnumber.bean.ShareGalleryBean;
import com.zennevia.vplusnumber.ui.activity.AddBrochureActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class WorkbenchRecommendedArticlesListAdapter extends BaseAdapter{

    private Context context;
    private List<BrochureListBean.DataBean> list;
    ArrayList<String> isHotList = new ArrayList<>();
    /**
     * Holder of the row currently being bound; getView overwrites it on every call, so it only
     * refers to the right row during that call.
     */
    ViewHold viewHold = null;

    public WorkbenchRecommendedArticlesListAdapter(Context context, List<BrochureListBean.DataBean> list) {
        this.context = context;
        // The list is kept by reference, so outside changes appear after notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated and its child views are looked up only once; recycled rows get their
        // holder back from the view tag.
        if (view == null){
            view = View.inflate(context, R.layout.layout_workbench_recommended_brochure_list_item_adapter_view,null);
            viewHold = new ViewHold();
            viewHold.iv_workbench_brochure_item_image = view.findViewById(R.id.iv_workbench_brochure_item_image);
            viewHold.tv_workbench_brochure_item_title = view.findViewById(R.id.tv_workbench_brochure_item_title);
            viewHold.tv_workbench_brochure_item_shareNum = view.findViewById(R.id.tv_workbench_brochure_item_shareNum);
            viewHold.tv_workbench_brochure_item_lookNum = view.findViewById(R.id.tv_workbench_brochure_item_lookNum);
            viewHold.tv_workbench_brochure_item_shareBtn = view.findViewById(R.id.tv_workbench_brochure_item_shareBtn);
            viewHold.ll_workbench_theBrochure_item = view.findViewById(R.id.ll_workbench_theBrochure_item);
            view.setTag(viewHold);
        }else{
            viewHold = (ViewHold) view.getTag();
        }
        BrochureListBean.DataBean dataBean =  list.get(i);
        // Image paths are relative, so the server base address is prefixed, and only the first
        // image is used as the cover.
        ImageUtils.gild(context,"https://app.example"+dataBean.getImage().get(0),viewHold.iv_workbench_brochure_item_image);
        // Concatenating with "" makes each value a String, so a null prints as "null" and a number
        // never goes to the setText(int) overload that looks up a resource.
        viewHold.tv_workbench_brochure_item_title.setText(""+dataBean.getName());
        viewHold.tv_workbench_brochure_item_shareNum.setText(""+dataBean.getShare_num());
        viewHold.tv_workbench_brochure_item_lookNum.setText(""+dataBean.getLook_num());
        // Listeners are set again on every bind, so a recycled row acts on the dataBean of its
        // current position and not the one it showed before.
        viewHold.tv_workbench_brochure_item_shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享次数
                LoadShare(dataBean);
            }
        });
        viewHold.ll_workbench_theBrochure_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑
                Intent intent = new Intent(context, AddBrochureActivity.class);
                intent.putExtra("gallery_id",dataBean.getId());
                intent.putExtra("name",dataBean.getName());
                intent.putExtra("describe",dataBean.getDescribe());
                String imageList = "";
                // Each path is followed by a comma, so ["a","b"] builds "a,b,".
                for (int i1 = 0;i1 < dataBean.getImage().size();i1++){
                    imageList = imageList+dataBean.getImage().get(i1) + ",";
                }
               // The trailing comma is cut only when at least one path was added: "a,b," becomes
               // "a,b", while an empty list sends "" unchanged.
               if (dataBean.getImage().size() > 0){
                   intent.putExtra("image",imageList.substring(0,imageList.length() -1));
               }else{
                   intent.putExtra("image",imageList);
               }
                //当前是否是添加图册
                intent.putExtra("flagEdit","2");
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Posts the share record. The share sheet opens only when the reply's error is 0. A network
     * failure shows a failure toast; any other reply leaves the sheet closed with no message.
     */
    private void LoadShare(BrochureListBean.DataBean dataBean) {
        Random rand = new Random();
        // nextInt gives 0..999998, the modulo by 900000 folds that into 0..899999, and adding
        // 100000 gives a six-digit number; for example 950000 becomes 50000 and then 150000.
        int intInterval = rand.nextInt(999999) % (999999 - 100000 + 1) + 100000;
        Date date = new Date(System.currentTimeMillis());//当前时间戳
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The code is "g", a 14-digit yyyyMMddHHmmss timestamp and the six random digits, 21
        // characters in all; the same code is later put in the shared link as share_id.
        String shate_code = "g" + simpleDateFormat.format(date)
                + intInterval;
        Log.e("宣传册分享url=", "https://app.example/v1/business-card-corp-gallery/share-gallery?share_code="+shate_code+"&gallery_id="+dataBean.getId()+"&share_platform="+2);
        // The token comes from SPUtils with a null default, so without a stored token the header
        // reads "Bearer null".
        OkHttpUtils.post().url("https://app.example/v1/business-card-corp-gallery/share-gallery")
                .addHeader("Authorization","Bearer "+SPUtils.getInstance(context).getString("token",null))
                .addParams("share_code",shate_code)//分享码(包含时间)
                .addParams("gallery_id",dataBean.getId()+"")//id
                .addParams("share_platform","2")
                .tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only a network-level failure reaches here; a reply with a nonzero error is
                // handled silently in onResponse.
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                // The app was closed before the answer: there is no screen to open the sheet on.
                if (((Activity) context).isDestroyed()) {
                    return;
                }
                Log.e("宣传册分享",""+"=="+s);
                Gson gson = new Gson();
                ShareGalleryBean shareGalleryBean = gson.fromJson(s,ShareGalleryBean.class);
                if (shareGalleryBean.getError() == 0) {
                    // The code just recorded on the server is passed on so the shared link matches
                    // the record.
                    loadPopShare(dataBean,shate_code);
                }
            }
        });

    }

    /**
     * A new sheet is built for each share tap, and its listeners capture this brochure and share
     * code.
     */
    private void loadPopShare(BrochureListBean.DataBean dataBean,String shareCode) {
        final BottomSheetDialog dioLog = new BottomSheetDialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_poster_generate_poster_view,null,false);
        dioLog.setContentView(inflate);
        //保存相册
        LinearLayout ll_photoAlbum = inflate.findViewById(R.id.ll_posterGeneratePoster_savePicture);
        // The save-picture row of the shared layout is hidden, leaving only the three share rows
        // and the close button.
        ll_photoAlbum.setVisibility(View.GONE);
        //微信
        LinearLayout ll_wechatFriends = inflate.findViewById(R.id.ll_posterGeneratePoster_wechatFriends);
        //微信朋友圈
        LinearLayout ll_SharingCircleFriends = inflate.findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends);
        //企业微信
        LinearLayout ll_enterpriseWechat = inflate.findViewById(R.id.ll_posterGeneratePoster_enterpriseWechat);
        //关闭
        TextView bt_cancel = inflate.findViewById(R.id.tv_posterGeneratePoster_close);

        //背景透明
        View view = dioLog.getWindow().findViewById(R.id.design_bottom_sheet);
        // The sheet's container background is cleared so only the inflated layout's own background
        // shows.
        view.setBackgroundResource(android.R.color.transparent);
        dioLog.show();

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dioLog.dismiss();
            }

        });

        // The link joins the gallery id with the share code, which ties each opened link to the
        // share recorded by LoadShare.
        String url = "https://app.example/v1/business-card-corp-gallery/gallery-share?gallery_id="+dataBean.getId()+ "&share_id="+shareCode;
        String title = dataBean.getName()+" ";
        String content = dataBean.getDescribe()+" ";
        // The first image, with the base address prefixed, becomes the thumbnail; the title and
        // description each get a trailing space appended.
        String image = "https://app.example"+dataBean.getImage().get(0);
        UMImage umImage = new UMImage(context, image);
        Log.e("specialShare", url+" title="+title+" content="+content+"image="+image);
        // One UMWeb is built per sheet and reused by all three share buttons.
        final UMWeb web = new UMWeb(url);

        web.setTitle(title);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(content);//描述
        ll_wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                // The sheet closes as soon as the share starts; the outcome arrives later through
                // umShareListener.
                dioLog.dismiss();
            }
        });


        ll_SharingCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dioLog.dismiss();
            }
        });

        ll_enterpriseWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WXWORK)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dioLog.dismiss();
            }
        });
    }

    /**
     * Caches the child views of one row so that recycled rows skip findViewById.
     */
    class ViewHold{
        private ImageView iv_workbench_brochure_item_image;
        private TextView tv_workbench_brochure_item_title;
        private TextView tv_workbench_brochure_item_shareNum;
        private TextView tv_workbench_brochure_item_lookNum;
        private TextView tv_workbench_brochure_item_shareBtn;
        private LinearLayout ll_workbench_theBrochure_item;

    }

    //分享监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // The success toast is chosen by the platform's string form, and any platform not
            // listed gets the generic message.
            if (platform.toString().equals("QQ")){
                Toast.makeText(context, "手机QQ分享成功", Toast.LENGTH_SHORT).show();
            }
            else if (platform.toString().equals("QZONE")){
                Toast.makeText(context, "QQ空间分享成功", Toast.LENGTH_SHORT).show();
            }
            else if (platform.toString().equals("WEIXIN")){
                Toast.makeText(context, "微信好友分享成功", Toast.LENGTH_SHORT).show();
            }
            else if (platform.toString().equals("WEIXIN_CIRCLE")){
                Toast.makeText(context, "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
            }
            else if (platform.toString().equals("WXWORK")) {
                Toast.makeText(context, "企业微信分享成功", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so it is logged only when present; the failure toast is
            // shown either way.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling from inside the share target shows its own toast, separate from the
            // failure toast.
            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
        }

    };
}
