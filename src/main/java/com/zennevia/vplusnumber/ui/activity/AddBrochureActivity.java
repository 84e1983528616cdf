/*
 * Lets the user build a brochure from a title, a description and an ordered grid of images, then
 * saves it to the server as a new gallery or as an edit of an existing one, chosen by the flagEdit
 * extra. The grid adapter holds the same list object as selectList, so picks, drag swaps and
 * deletes in the grid change exactly the list that saving reads. In add mode images stay local
 * until save; then each is uploaded, and the returned server paths are joined into one request
 * once every upload has answered. In edit mode existing images arrive as server paths in the
 * intent, and each new pick is uploaded as soon as the picker returns. Saving then strips the host
 * prefix from every grid entry and sends the list. A loading overlay is shown around each network
 * step and hidden by its error or reply handlers.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.FullyGridLayoutManager;
import com.zennevia.vplusnumber.bean.AddBrochureBean;
import com.zennevia.vplusnumber.bean.EditGalleryBean;
import com.zennevia.vplusnumber.bean.ImageErrorBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.SubUserUploadImageBean;
import com.zennevia.vplusnumber.utils.BitmapUtil;
import com.zennevia.vplusnumber.utils.Contig;
import com.zennevia.vplusnumber.utils.GlideEngine;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.MyItemTouchHelperCallback;
import com.zennevia.vplusnumber.view.OnItemPositionListener;
import com.zennevia.vplusnumber.view.TouchImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that owns the widgets, the image lists and every network call; all state lives in
 * fields that the delayed runnables and network callbacks read later on the main thread.
 */
public class AddBrochureActivity extends AppCompatActivity {
    @BindView(R.id.iv_addBrochure_back)
    ImageView iv_addBrochure_back;
    @BindView(R.id.tv_addBrochure_save)
    TextView tv_addBrochure_save;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingView)
    AVLoadingIndicatorView mLoadingView;
    @BindView(R.id.ll_mLoadingView)
    LinearLayout ll_mLoadingView;
    @BindView(R.id.et_addBrochure_title)
    EditText et_addBrochure_title;
    @BindView(R.id.et_addBrochure_content)
    EditText et_addBrochure_content;
    /**
     * System status-bar background view, found by initStatusBar and cached; it stays null if the
     * platform has no such view, and then the lookup is repeated on each call.
     */
    private View statusBarView;
    /**
     * Serves both as the picker's maximum and as the adapter's selectMax, so the add tile stays at
     * the end of the grid until the list holds 5000 images.
     */
    private int maxSelectNum = 5000;
    /**
     * Backing list of the grid; initWidget hands this same object to the adapter, which removes
     * and reorders entries in place. In edit mode its entries are server paths with the host
     * prefix added; in add mode they are local picks.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Collects images picked while editing; saving only checks whether it is non-empty to choose
     * which branch of LoadEditBrochure builds the image parameter.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private MyAdapter mAdapter;
    private ItemTouchHelper helper;
    private PopupWindow pop;
    /**
     * Server paths of the images, filled slot by slot by LoadImage in add mode or copied from
     * selectList in edit mode, then joined with commas into the image parameter.
     */
    ArrayList<String> listImage = new ArrayList<>();
    String describe = "";
    /**
     * "1" selects the add flow and "2" the edit flow in onViewClicked and LoadImage; onCreate
     * replaces it with the intent extra.
     */
    String flagEdit = "1";
    /**
     * Sent only by LoadEditBrochure, to name the gallery being edited.
     */
    String gallery_id = "0";
    String name = "";
    String image = "";
    /**
     * Request key under which LoadAddBrochure sends the description: "describe" when the content
     * field holds text other than "null", otherwise empty.
     */
    String describeKey = "";
    /**
     * Called by the grid's add tile. Once storage permission is granted it shows the album/camera
     * sheet. Otherwise, on API 23 and above, it asks the platform for camera and storage
     * permission with request code 1 and shows nothing, so the user taps the tile again.
     */
    private MyAdapter.onAddPicClickListener onAddPicClickListener = new MyAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            RxPermissions rxPermissions = new RxPermissions(AddBrochureActivity.this);
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                public void accept(Permission permission) {
                    if (permission.granted) {
                        showPop();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
            });
        }
    };
    /**
     * Integer mirror of flagEdit: 2 when the intent asked for editing, else 1. onActivityResult
     * reads it to decide whether new picks are uploaded at once.
     */
    int flagg = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏背景设为白色
        tintStatusBarWhenIdle();
        // 设置当前window内容区域为可最大化区域，即“侵入”式状态栏，黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_add_brochure_view);
        // Binds the @BindView fields and the @OnClick handler; it must follow setContentView, and
        // every widget use below depends on it.
        ButterKnife.bind(this);
        // The overlay starts hidden; each save or upload shows it, and its error or reply handlers
        // hide it again.
        if (mLoadingView != null) {
            mLoadingView.hide();
            ll_mLoadingView.setVisibility(View.GONE);
        }
        // Reset before the extras are read, so only an explicit edit request switches the picker
        // result handling to immediate upload.
        flagg = 1;
        try {
            // A missing extra leaves its field null, and the equals call below then throws; the
            // catch skips the rest of the preload, so flagg stays 1 and the grid starts empty.
            gallery_id = getIntent().getStringExtra("gallery_id");
            name = getIntent().getStringExtra("name");
            describe = getIntent().getStringExtra("describe");
            image = getIntent().getStringExtra("image");
            flagEdit = getIntent().getStringExtra("flagEdit");
            // Edit mode fills the two text fields from the extras; the text "null" in either one
            // is treated as no value and leaves the field empty.
            if (flagEdit.equals("2")) {
                flagg = 2;
                if (name.equals("null")) {
                    et_addBrochure_title.setText("");
                } else {
                    et_addBrochure_title.setText("" + name);
                }
                if (describe.equals("null")) {
                    et_addBrochure_content.setText("");
                } else {
                    et_addBrochure_content.setText("" + describe);
                }
                // The image extra is a comma-separated list of server-relative paths. For example
                // "/p/a.jpg,/p/b.jpg" becomes two grid entries, each with the host prefix in front
                // so Glide and Picasso can load them; LoadEditBrochure strips that prefix again.
                if (!image.equals("null")) {
                    String[] strFlag = image.split(",");
                    for (int i = 0; i < strFlag.length; i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("https://brochureapp.example" + strFlag[i]);
                        selectList.add(localMedia);
                    }
                }
            }
        } catch (NullPointerException e) {

        }

        // Runs after selectList is preloaded, so the adapter built here starts with the existing
        // images.
        initWidget();

    }


    /**
     * Back closes the screen. Save shows the overlay, requires a title that is neither empty nor
     * the text "null", and posts the real work to run one second later; an empty title only shows
     * a toast.
     */
    @OnClick({R.id.iv_addBrochure_back, R.id.tv_addBrochure_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addBrochure_back:
                finish();
                break;
            case R.id.tv_addBrochure_save:
                if (mLoadingView != null) {
                    mLoadingView.show();
                    ll_mLoadingView.setVisibility(View.VISIBLE);
                }
                if (flagEdit.equals("1")) {
                    Log.e("宣传册list", "===" + selectList);
                    // The title is kept in the name field because LoadAddBrochure reads it from
                    // there once the uploads have answered.
                    name = et_addBrochure_title.getText().toString();
                    if (!name.equals("") && !name.equals("null")) {
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (listImage != null) {
                                    listImage.clear();
                                }
                                // With an empty selectList no upload starts, so the brochure is
                                // submitted at once and the server's refusal is shown.
                                if (selectList.isEmpty()) {
                                    LoadAddBrochure();
                                }
                                // Each entry's path is parsed as a URI and resolved to a file path
                                // by BitmapUtil before upload; the index i ties each reply to its
                                // slot in listImage.
                                for (int i = 0; i < selectList.size(); i++) {
                                    Uri uri = Uri.parse(selectList.get(i).getPath());
                                    String path = BitmapUtil.getPathFromUri(AddBrochureActivity.this, uri);
                                    File file = new File(path);
                                    // One slot per image, so the paths keep the order of the
                                    // grid whatever order the uploads answer in.
                                    listImage.add(null);
                                    // Example: with three images whose uploads answer in the order
                                    // 2, 0, 1, slots 2 and 0 fill first; only the third reply
                                    // leaves no null, so LoadAddBrochure runs once, with the paths
                                    // in grid order.
                                    LoadImage(path, file, i);
                                }
                            }
                        };
                        // The Handler is created on the main thread, so the runnable, and the
                        // requests it starts, run there.
                        handler.postDelayed(runnable, 1000);//延时1s

                    } else {
                        Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else if (flagEdit.equals("2")) {

                    name = et_addBrochure_title.getText().toString();
                    if (!name.equals("") && !name.equals("null")) {
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Cleared first, so a second save does not append to the paths
                                // gathered by an earlier one.
                                if (listImage != null) {
                                    listImage.clear();
                                }

                                // selectList2 only decides the branch; both branches send every
                                // entry now in selectList, including images uploaded during this
                                // edit, in current grid order.
                                if (selectList2.size() > 0) {
                                    for (int i = 0; i < selectList.size(); i++) {
                                        listImage.add(selectList.get(i).getPath());
                                    }
                                    // Mode 1 copies the grid paths into listImage first; mode 2
                                    // reads selectList directly. Both produce the same parameter.
                                    LoadEditBrochure(1);
                                } else {
                                    LoadEditBrochure(2);
                                }


                            }
                        };
                        handler.postDelayed(runnable, 1000);//延时1s

                    } else {
                        Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
    }

    /**
     * Sends the edit request with gallery_id, the title, the description under the key "describe"
     * and the comma-joined image paths. It drops the leading host prefix from each path, whichever
     * list the paths come from.
     */
    private void LoadEditBrochure(int i) {
        String content = et_addBrochure_content.getText().toString();
        if (!content.equals("") && !content.equals("null")) {
            describeKey = "describe";
        } else {
            describeKey = "";
        }
        // 去掉地址前缀(27个字符)，只保留相对路径
        if (i == 2) {
            // Example: the entries "<host>/p/a.jpg" and "<host>/p/b.jpg" give "/p/a.jpg,/p/b.jpg,"
            // and the trailing comma is cut below. Every path must be at least 27 characters long,
            // or substring throws.
            image = "";
            for (int f = 0; f < selectList.size(); f++) {
                String sub = selectList.get(f).getPath().substring(27, selectList.get(f).getPath().length());
                image = image + sub + ",";
            }
            // The length check keeps an empty list from cutting into an empty string, which would
            // throw; with no images the parameter is sent empty.
            if (image.length() > 0) {
                image = image.substring(0, image.length() - 1);
            }


        } else {
            image = "";
            for (int v = 0; v < listImage.size(); v++) {
                String sub = listImage.get(v).substring(27, listImage.get(v).length());
                image = image + sub + ",";
            }
            if (image.length() > 0) {
                image = image.substring(0, image.length() - 1);
            }

        }
        Log.e("添加宣传册url", "===https://brochureapp.example/v1/business-card-corp-gallery/add-gallery?image=" + image + "&name=" + name + "&describe=" + content + "&platform=2");
        // The bearer token is read from SPUtils under the key "token" on every request, so a token
        // stored after this screen opened is still used.
        OkHttpUtils.post()
                .url("https://brochureapp.example/v1/business-card-corp-gallery/edit-gallery")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("gallery_id", gallery_id)
                .addParams("name", name)
                .addParams("describe", content)
                .addParams("image", image)
                .addParams("platform", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // A transport failure hides the overlay and shows a toast; the screen stays
                    // open, so the user can press save again.
                    @Override
                    public void onError(Request request, Exception arg1) {
                        Toast.makeText(AddBrochureActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                            ll_mLoadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("宣传册编辑", "==" + response);
                        Gson gson = new Gson();
                        // The reply is first parsed as EditGalleryBean. An error code of 0 toasts
                        // the returned data and closes the screen; any other code has the reply
                        // parsed again as LoginRegisterBean to show its error_msg.
                        EditGalleryBean bean = gson.fromJson(response, EditGalleryBean.class);
                        if (bean.getError() == 0) {
                            Toast.makeText(AddBrochureActivity.this, "" + bean.getData(), Toast.LENGTH_SHORT).show();
                            if (mLoadingView != null) {
                                mLoadingView.hide();
                                ll_mLoadingView.setVisibility(View.GONE);
                            }
                            finish();
                        } else {
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(AddBrochureActivity.this, "" + loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                            if (mLoadingView != null) {
                                mLoadingView.hide();
                                ll_mLoadingView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the new gallery with the comma-joined server paths from listImage, the title from name
     * and the current description. It runs once every upload slot is filled, or directly when the
     * grid has no images.
     */
    private void LoadAddBrochure() {
        String content = et_addBrochure_content.getText().toString();
        if (!content.equals("") && !content.equals("null")) {
            describeKey = "describe";
        } else {
            describeKey = "";
        }
        image = "";
        // Example: listImage ["/p/a.jpg", "/p/b.jpg"] yields "/p/a.jpg,/p/b.jpg" after the
        // trailing comma is removed. No prefix is stripped here because these paths come straight
        // from the upload replies.
        for (int f = 0; f < listImage.size(); f++) {
            image = image + listImage.get(f) + ",";
        }
        if (image.length() > 0) {
            image = image.substring(0, image.length() - 1);
        }
        Log.e("添加宣传册url", "===https://brochureapp.example/v1/business-card-corp-gallery/add-gallery?image=" + image + "&name=" + name + "&describe=" + content + "&platform=2");
        OkHttpUtils.post()
                .url("https://brochureapp.example/v1/business-card-corp-gallery/add-gallery")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("image", image)
                .addParams("name", name)
                .addParams(describeKey, content)
                .addParams("platform", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception arg1) {
                        Toast.makeText(AddBrochureActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                            ll_mLoadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("添加宣传册", "===" + response);
                        Gson gson = new Gson();
                        // A code of 0 toasts a fixed success message and finishes. Otherwise the
                        // reply is read again as LoginRegisterBean for its error_msg, and the
                        // screen stays open with the overlay hidden.
                        AddBrochureBean bean = gson.fromJson(response, AddBrochureBean.class);
                        if (bean.getError() == 0) {
                            Toast.makeText(AddBrochureActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            if (mLoadingView != null) {
                                mLoadingView.hide();
                                ll_mLoadingView.setVisibility(View.GONE);
                            }
                            finish();
                        } else {
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(AddBrochureActivity.this, "" + loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                            if (mLoadingView != null) {
                                mLoadingView.hide();
                                ll_mLoadingView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Grid adapter for the images plus a trailing add tile. It implements OnItemPositionListener
     * so the drag callback from initWidget can move and remove entries; since setList keeps the
     * caller's list object, every change here changes that list too.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements OnItemPositionListener {
        /**
         * TYPE_CAMERA marks the add tile and TYPE_PICTURE an image; both use the same layout and
         * differ only in how they are bound.
         */
        public final static int TYPE_CAMERA = 1;
        public final static int TYPE_PICTURE = 2;
        private Context context;
        private LayoutInflater mInflater;
        private List<LocalMedia> list = new ArrayList<>();
        private onAddPicClickListener mOnAddPicClickListener;
        /**
         * Number of images at which the add tile disappears; the activity raises it to
         * maxSelectNum.
         */
        private int selectMax = 9;

        public MyAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.mOnAddPicClickListener = mOnAddPicClickListener;
        }

        /**
         * Moves one entry by remove-then-insert, which shifts the entries in between; e.g. [A,B,C]
         * with from 0 and to 2 becomes [B,C,A]. Both positions are also stored in Contig's static
         * fields. If toPosition lies past the end after the removal, such as the add tile's slot,
         * the insert throws and the entry is put back where it was.
         */
        public void onItemSwap(int fromPosition, int toPosition) {
            LocalMedia localMedia = list.get(fromPosition);
            Contig.from = fromPosition;
            Contig.target = toPosition;
            try {
                list.remove(fromPosition);
                list.add(toPosition, localMedia);
                notifyItemMoved(fromPosition, toPosition);
            } catch (IndexOutOfBoundsException e) {
                list.add(fromPosition, localMedia);
            }
        }

        /**
         * Removes the entry at the given position and tells the grid; the position must lie inside
         * the list, because the add tile has no entry to remove.
         */
        public void onItemMoved(int myViewHolderPosition) {
            list.remove(myViewHolderPosition);
            notifyItemRemoved(myViewHolderPosition);
        }

        /**
         * Changes getItemCount only on the next count, so callers set it before the adapter is
         * attached, as initWidget does.
         */
        public void setSelectMax(int selectMax) {
            this.selectMax = selectMax;
        }

        /**
         * Keeps the given list object rather than a copy, which is what lets the activity's
         * selectList and the grid stay in step.
         */
        public void setList(List<LocalMedia> list) {
            this.list = list;
        }

        /**
         * Adds one slot for the add tile while the list is below selectMax; e.g. 4 images with
         * selectMax 9 give 5 items, while 9 images give 9 and no tile.
         */
        @Override
        public int getItemCount() {
            if (list.size() < selectMax) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isShowAddItem(position)) {
                return TYPE_CAMERA;
            } else {
                return TYPE_PICTURE;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = mInflater.inflate(R.layout.item_filter_image_thebrochure, parent,
                    false);
            return new ViewHolder(view);
        }

        /**
         * The add tile is the slot just past the last image, so it exists only when getItemCount
         * added that slot.
         */
        private boolean isShowAddItem(int position) {
            int size = list.size();
            return position == size;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_CAMERA) {
                // The add tile hides the delete area with INVISIBLE, which keeps its space in the
                // cell, and a tap asks the activity to pick more images.
                viewHolder.mImg.setImageResource(R.drawable.add_img_brochure);
                viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                });
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.ll_del.setVisibility(View.VISIBLE);
                viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because earlier deletes shift the
                        // items after them; notifyItemRangeChanged then rebinds those shifted
                        // items.
                        int index = viewHolder.getAdapterPosition();
                        // 这里有时会返回-1造成数据下标越界
                        if (index != RecyclerView.NO_POSITION) {
                            list.remove(index);
                            notifyItemRemoved(index);
                            notifyItemRangeChanged(index, list.size());
                        }
                    }
                });
                // The path shown follows the picker's processing: a cropped-only image uses its
                // crop path, any compressed image uses its compressed path, and anything else uses
                // its original path. For example, an image that was cropped and then compressed
                // shows the compressed file.
                LocalMedia media = list.get(position);
                media.getMimeType();
                String path = "";
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                if (media.isCompressed()) {
                    // Logs the compressed file size in kilobytes, by integer division of the byte
                    // length by 1024.
                    Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                    Log.i("压缩地址::", media.getCompressPath());
                }
                Log.i("原图地址::", media.getPath());
                if (media.isCut()) {
                    Log.i("裁剪地址::", media.getCutPath());
                }
                // Glide centre-crops into the cell, shows a colour placeholder while loading and
                // caches both the source and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(viewHolder.mImg);


                //itemView 的点击事件
                if (mItemClickListener != null) {
                    // The click handler is wired only when a listener is present at bind time, and
                    // it reads the adapter position on each click, so it still matches after
                    // moves.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPosition = viewHolder.getAdapterPosition();
                            mItemClickListener.onItemClick(adapterPosition, v);
                        }
                    });
                }
            }
        }

        /**
         * Implemented by the activity's field of this type; the add tile calls it.
         */
        public interface onAddPicClickListener {
            void onAddPicClick();
        }

        private OnItemClickListener mItemClickListener;

        public interface OnItemClickListener {
            void onItemClick(int position, View view);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mItemClickListener = listener;
        }

        /**
         * Looks up the cell's views once, so each later bind reuses them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            LinearLayout ll_del;
            TextView tv_duration;

            ViewHolder(View view) {
                super(view);
                mImg = view.findViewById(R.id.fiv);
                ll_del = view.findViewById(R.id.ll_del);
                tv_duration = view.findViewById(R.id.tv_duration);
            }
        }
    }

    /**
     * Builds the three-column grid over selectList, attaches drag handling through
     * MyItemTouchHelperCallback with the adapter as its position listener, and sets the item click
     * that opens a full-screen viewer.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MyAdapter(this, onAddPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        ItemTouchHelper.Callback callback = new MyItemTouchHelperCallback(mAdapter, this);
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //点击item，查看图片
                if (selectList.size() > 0) {

                    // Opens a dialog holding a ViewPager over all images in selectList, stretched
                    // to full width with no decor padding, and starts it at the tapped image.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddBrochureActivity.this);
                    View views = LayoutInflater.from(AddBrochureActivity.this).inflate(R.layout.shopping_detail_banner_dialog, null);
                    ViewPager viewPager = (ViewPager) views.findViewById(R.id.detail_banner_viewpager);
                    final Dialog dialog = builder.setCancelable(true).setView(views).create();
                    final Window window = dialog.getWindow();
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                    // A failure to display the dialog is only printed; the pager below is still
                    // set up.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The view array is sized when the viewer opens; destroyItem uses it to remove
                    // the page that was built for that position.
                    final ImageView[] mImageViews = new ImageView[selectList.size()];
                    viewPager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return selectList.size();
                        }

                        @Override
                        public boolean isViewFromObject(View arg0, Object arg1) {
                            return arg0 == arg1;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView(mImageViews[position]);
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, final int position) {
                            // Each page is a TouchImageView that Picasso loads from the entry's
                            // path, local or prefixed server path, with the same image as
                            // placeholder and on error; a tap on the page closes the viewer.
                            TouchImageView imageView = new TouchImageView(AddBrochureActivity.this);
                            try {
                                Log.e("地址", "https://brochureapp.example" + selectList.get(position));
                                Picasso.with(AddBrochureActivity.this).load(selectList.get(position).getPath()).placeholder(R.mipmap.defual_fang).error(R.mipmap.defual_fang).into(imageView);
                            } catch (Exception e) {
                            }
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            container.addView(imageView, LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            mImageViews[position] = imageView;
                            return mImageViews[position];
                        }
                    });
                    // Called after setAdapter, so the pager has pages to jump to when it opens at
                    // the tapped image.
                    viewPager.setCurrentItem(position);
                }
            }
        });

    }

    /**
     * Shows the bottom sheet with album, camera and cancel. The activity window is dimmed to half
     * alpha while the sheet is open, and full alpha is restored on any dismissal, including a tap
     * outside, since the popup is outside-touchable and focusable.
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Camera takes one image; the album allows between 1 and maxSelectNum images in a
        // four-column picker. Both return through onActivityResult with CHOOSE_REQUEST. Every
        // button, cancel included, closes the sheet afterwards.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_camera:
                        PictureSelector.create(AddBrochureActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_album:
                        PictureSelector.create(AddBrochureActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                        break;
                }
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }


    /**
     * Dismisses and forgets the sheet only while it is still showing; after a tap outside it is
     * already hidden and the check skips it.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Only successful picker results are handled. In edit mode each picked image is uploaded at
     * once through LoadImagea and joins the grid when its reply arrives; in add mode the local
     * picks are appended to selectList and the adapter is attached again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                    if (flagg == 2) {
                        if (mLoadingView != null) {
                            mLoadingView.show();
                            ll_mLoadingView.setVisibility(View.VISIBLE);
                        }
                        selectList2.addAll(images);
                        // One upload per picked image. Replies can arrive in any order, and each
                        // success appends to selectList in the order the replies come in.
                        for (int e = 0; e < images.size(); e++) {
                            Uri uri = Uri.parse(images.get(e).getPath());
                            String path = BitmapUtil.getPathFromUri(AddBrochureActivity.this, uri);
                            File file = new File(path);
                            LoadImagea(path, file);
                        }
                    } else {
                        selectList.addAll(images);
                        mAdapter.setList(selectList);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    Log.e("宣传册listsss", "===" + selectList);
                    break;
            }
        }
    }

    /**
     * Uploads one local file as a multipart request with the stored bc_id and writes the returned
     * server path into listImage at index. An error reply shows the first message from
     * ImageErrorBean, and a reply that is not valid JSON shows a format toast. In those cases, and
     * on transport failure, the slot stays null, so this save does not reach LoadAddBrochure.
     */
    private void LoadImage(String path, File file, final int index) {
        Log.e("编辑","上传照片url==https://brochureapp.example/api/wx-business-card/up-bc-image?bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0)+"&file="+path+"=fi="+file);
        OkHttpUtils.post()
                .url("https://brochureapp.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(AddBrochureActivity.this).getInt("bc_id", 0) + "")
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception arg1) {
                        Toast.makeText(AddBrochureActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                            ll_mLoadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "上传照片==" + response);
                        try {
                            SubUserUploadImageBean bean = GsonUtils.fromJson(response, SubUserUploadImageBean.class);
                            if (bean.getError() == 0) {
                                if (flagEdit.equals("1")) {
                                    // Only the first path in the reply's data list is used, since
                                    // each request carries one file.
                                    listImage.set(index, bean.getData().get(0));
                                    // 全部图片上传完成后再提交宣传册
                                    if (!listImage.contains(null)) {
                                        LoadAddBrochure();
                                    }
                                } else if (flagEdit.equals("2")) {

                                }


                            } else {
                                ImageErrorBean errorBean = GsonUtils.fromJson(response, ImageErrorBean.class);
                                Toast.makeText(AddBrochureActivity.this, "" + errorBean.getData().get(0).getData(), Toast.LENGTH_SHORT).show();
                                if (mLoadingView != null) {
                                    mLoadingView.hide();
                                    ll_mLoadingView.setVisibility(View.GONE);
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            Toast.makeText(AddBrochureActivity.this, "文件格式错误!!", Toast.LENGTH_SHORT).show();
                            if (mLoadingView != null) {
                                mLoadingView.hide();
                                ll_mLoadingView.setVisibility(View.GONE);
                            }
                        }


                    }
                });
    }


    /**
     * The same upload as LoadImage, used in edit mode. On success the returned path gets the host
     * prefix, is appended to selectList and the adapter is attached again, so the picture shows in
     * the grid; LoadEditBrochure later strips the prefix again before sending.
     */
    private void LoadImagea(String path, File file) {
        Log.e("编辑","上传照片url==https://brochureapp.example/api/wx-business-card/up-bc-image?bc_id=" + SPUtils.getInstance(this).getInt("bc_id", 0)+"&file="+path+"=fi="+file);
        OkHttpUtils.post()
                .url("https://brochureapp.example/api/wx-business-card/up-bc-image")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", SPUtils.getInstance(AddBrochureActivity.this).getInt("bc_id", 0) + "")
                .addFile("upFile", path, file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception arg1) {
                        Toast.makeText(AddBrochureActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                            ll_mLoadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "上传照片==" + response);
                        try {
                            SubUserUploadImageBean bean = GsonUtils.fromJson(response, SubUserUploadImageBean.class);
                            if (bean.getError() == 0) {


                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath("https://brochureapp.example" + bean.getData().get(0));
                                selectList.add(localMedia);
                                mAdapter.setList(selectList);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                                if (mLoadingView != null) {
                                    mLoadingView.hide();
                                    ll_mLoadingView.setVisibility(View.GONE);
                                }
                                Log.e("宣传册lidddstsss", "===" + selectList);

                            } else {
                                ImageErrorBean errorBean = GsonUtils.fromJson(response, ImageErrorBean.class);
                                Toast.makeText(AddBrochureActivity.this, "" + errorBean.getData().get(0).getData(), Toast.LENGTH_SHORT).show();
                                if (mLoadingView != null) {
                                    mLoadingView.hide();
                                    ll_mLoadingView.setVisibility(View.GONE);
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            Toast.makeText(AddBrochureActivity.this, "文件格式错误!!", Toast.LENGTH_SHORT).show();
                            if (mLoadingView != null) {
                                mLoadingView.hide();
                                ll_mLoadingView.setVisibility(View.GONE);
                            }
                        }


                    }
                });
    }


    /**
     * Waits until the main thread's message queue is idle, then paints the status-bar background
     * white and repeats that on every layout change of the decor view. Returning false removes the
     * idle handler, so this setup runs once.
     */
    private void tintStatusBarWhenIdle() {
        // 更新状态栏  延时加载
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Returns true, so the idle handler always applies the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    /**
     * Finds the platform's status-bar background view by the android resource name
     * statusBarBackground and caches it; if no such view is found nothing is painted, and the
     * lookup is repeated on the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
}
