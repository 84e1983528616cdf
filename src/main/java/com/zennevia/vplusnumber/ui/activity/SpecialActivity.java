/*
 * Shows a "special" page: it posts the id from its launching intent, parses the JSON reply with
 * Gson, and rebuilds a container of blocks, one per list entry, choosing a builder by the entry's
 * item type string. Image and banner blocks route taps by a type string to another special page, a
 * web view, an article or a gallery, while grid and horizontal-list blocks hand a nested item list
 * to adapters. The form block gathers name, phone, sex and a region from the static Contig fields
 * and, when a login token is stored, posts them with a bearer header. The fields name and phone
 * survive each rebuild, address and sex feed the submit, and flagSpecial limits the extra reload
 * to one. A one-shot idle handler colours the status bar white and keeps it white after later
 * layout changes.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.Home5HhuaSpecialAdapter;
import com.zennevia.vplusnumber.adapter.HomePageGridImage2Home3SpecialXrGridAdapter;
import com.zennevia.vplusnumber.adapter.HomePageGridImage2SpecialAdapter;
import com.zennevia.vplusnumber.bean.HomeSpecialBean;
import com.zennevia.vplusnumber.bean.SaveCustomerDataBean;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.utils.Contig;
import com.zennevia.vplusnumber.utils.GlideImageLoader;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until that call.
     */
    @BindView(R.id.iv_special_back)
    ImageView iv_special_back;
    @BindView(R.id.tv_special_title)
    TextView tv_special_title;
    /**
     * Every block builder appends here. The response handler empties it before each rebuild, so
     * the on-screen order follows the order of the server list.
     */
    @BindView(R.id.ll_special_item_type)
    LinearLayout ll_special_item_type;
    /**
     * Cached framework status bar background view. It stays null until initStatusBar finds it, and
     * the lookup is repeated for as long as it is null.
     */
    private View statusBarView;
    String special_id;//专题id
    /**
     * Reused by every banner block: it is cleared and refilled for each one in item order, so
     * banner position i matches item index i.
     */
    ArrayList<String> imagebanner=new ArrayList<>();
    /**
     * Holds 1 until the first home3 block triggers one extra LoadHomeSpecial, then 2 for the rest
     * of this activity's life. That extra request is therefore sent at most once per instance.
     */
    int flagSpecial=1;
    /**
     * Sent as the sex parameter on submit. It starts as 先生 and changes only when one of the two
     * sex icons is tapped.
     */
    String sex="先生";//性别
    /**
     * Together with phone, keeps the form text across rebuilds. Both are captured from the old
     * form before the container is cleared, written into the new form, and overwritten with
     * trimmed text on submit.
     */
    String name;//称呼
    String phone;//手机号码
    /**
     * Points at the address label of the most recently built form, because each LoadHome7 call
     * reassigns it.
     */
    public static TextView tv_home7_special_address;
    /**
     * Province, city and area ids joined by commas, set only while Contig holds a non-empty
     * province name. While it is empty or the text null, submit stops with a toast.
     */
    String address="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here but run only after onCreate returns and the main queue goes idle, so it
        // colours a window that already has its content.
        tintStatusBarWhenIdle();
        //布局延伸到状态栏下，状态栏使用浅色模式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_special_view);
        // Must come after setContentView, because binding looks up the annotated views in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        Intent intent=this.getIntent();
        special_id= intent.getStringExtra("special_id");
        LoadHomeSpecial();
    }
    /*
    * 专题的信息
    * */
    private void LoadHomeSpecial() {
        // Posts the special id and rebuilds the whole block list from the reply. If the intent
        // carried no "special_id", string concatenation sends the literal text "null". A failed
        // request leaves the screen as it was.
        OkHttpUtils
                .post()
                .url("https://api.specialdemo.example/v1/app-index/home-page-special")
                .addParams("special_id",special_id+"")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(SpecialActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("专题动态","=="+response);
                        Gson gson=new Gson();
                        HomeSpecialBean bean=gson.fromJson(response,HomeSpecialBean.class);
                        // Any non-zero error code leaves the current blocks in place and shows
                        // nothing.
                        if (bean.getError()==0){
                            //专题的描述信息
                            try {
                                // Only a null data object throws here, and the catch swallows it
                                // so the title stays as it was. A null description is concatenated
                                // and shows as the text null.
                                tv_special_title.setText(bean.getData().getSpecial_desc() + "");
                            }catch (NullPointerException e){

                            }
                            // This runs before any block is added. onCreate and onResume each
                            // request the special, and the home3 branch can request it again. Each
                            // reply therefore replaces the blocks instead of stacking a second
                            // copy under the first. What was typed into the form is kept for
                            // the rebuilt one.
                            EditText et_name=(EditText) ll_special_item_type.findViewById(R.id.et_home7_special_name);
                            EditText et_phone=(EditText) ll_special_item_type.findViewById(R.id.et_home7_special_phone);
                            // When no form block is in the container, both lookups return null and
                            // name and phone keep whatever they already held.
                            if (et_name!=null&&et_phone!=null){
                                name=et_name.getText().toString();
                                phone=et_phone.getText().toString();
                            }
                            ll_special_item_type.removeAllViews();
                            //按类型加载各个块
                            for (int i=0;i<bean.getData().getList().size();i++){
                                Log.e("首页广告块","home2s=="+bean.getData().getList().get(i).getItemType());
                                // Types are matched case-sensitively, in the order of this chain.
                                // An unrecognised type adds no block, and each branch passes that
                                // entry's item list to its builder.
                                if (bean.getData().getList().get(i).getItemType().equals("adv_list")){
                                    //轮播块
                                    LoadHomeAdvList(bean.getData().getList().get(i).getItem());
                                }else if (bean.getData().getList().get(i).getItemType().equals("home1")){
                                    //一张图片块
                                    LoadHome1(bean.getData().getList().get(i).getItem());
                                }else if (bean.getData().getList().get(i).getItemType().equals("home2")){
                                    //1左2右图片块
                                    LoadHome2(bean.getData().getList().get(i).getItem());
                                }else if (bean.getData().getList().get(i).getItemType().equals("home3")){
                                    //两列网格展示
                                    LoadHome3(bean.getData().getList().get(i).getItem());
                                    // The extra request is sent while this loop is still adding
                                    // blocks. Its reply later rebuilds the whole container and
                                    // keeps the typed form text. Because the flag turns to 2 right
                                    // after, later replies that contain home3 send no further
                                    // request.
                                    if (flagSpecial==1){
                                        LoadHomeSpecial();
                                        flagSpecial=2;
                                    }
                                }else if (bean.getData().getList().get(i).getItemType().equals("home4")){
                                    //2左1右展示
                                    LoadHome4(bean.getData().getList().get(i).getItem());
                                }else if (bean.getData().getList().get(i).getItemType().equals("home5")){
                                    //Recyclerview展示
                                    LoadHome5(bean.getData().getList().get(i).getItem());
                                }else if (bean.getData().getList().get(i).getItemType().equals("home6")){
                                    //gridview展示
                                    LoadHome6(bean.getData().getList().get(i).getItem());
                                }else if (bean.getData().getList().get(i).getItemType().equals("home7")){
                                    //表单展示
                                    LoadHome7(bean.getData().getList().get(i).getItem());
                                }
                            }
                        }
                    }
                });


    }

    @OnClick({R.id.iv_special_back})
    public void onViewClicked(View view) {
        // Only the back arrow is wired, and it closes this page.
        switch (view.getId()) {
            case R.id.iv_special_back:
                finish();
                break;
        }

    }
    /*
    * 表单展示
    * */
    private void LoadHome7(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // Builds the contact form from entry 0 of the block: a picture, a title, a region label,
        // name and phone fields, two sex icons and a submit button. It needs at least one entry.
        // Text held in name and phone is put back into the new fields, and the region label is
        // filled from Contig at build time.
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_form_home7_special_view, null);
        ImageView iv_home7_special= (ImageView) inflate.findViewById(R.id.iv_home7_special);//图片
        TextView tv_home7_special_title= (TextView) inflate.findViewById(R.id.tv_home7_special_title);//标题
        ImageView iv_home7_special_xiala_address= (ImageView) inflate.findViewById(R.id.iv_home7_special_xiala_address);//地址箭头
        tv_home7_special_address= (TextView) inflate.findViewById(R.id.tv_home7_special_address);//地址
        EditText et_home7_special_name= (EditText) inflate.findViewById(R.id.et_home7_special_name);//称呼
        EditText et_home7_special_phone= (EditText) inflate.findViewById(R.id.et_home7_special_phone);//电话
        ImageView iv_sex_nan= (ImageView) inflate.findViewById(R.id.iv_sex_nan);//先生
        ImageView iv_sex_nv= (ImageView) inflate.findViewById(R.id.iv_sex_nv);//女士
        TextView tv_home7_special_submit= (TextView) inflate.findViewById(R.id.tv_home7_special_submit);//提交按钮
        if (name!=null){
            et_home7_special_name.setText(name);
        }
        if (phone!=null){
            et_home7_special_phone.setText(phone);
        }
        try {
            // A title holding the text null and a null title, through the caught
            // NullPointerException, both give a blank heading.
            if (item.get(0).getTitle().equals("null")){
                tv_home7_special_title.setText("");
            }else{
                tv_home7_special_title.setText(""+item.get(0).getTitle());
            }
        }catch (NullPointerException e){
            tv_home7_special_title.setText("");
        }
        // The region picker is started with startActivity, not for a result, so nothing comes back
        // through this call. The form shows whatever Contig holds the next time the page is
        // rebuilt in onResume.
        iv_home7_special_xiala_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下拉地址
                Intent intent=new Intent(SpecialActivity.this, ProvinceActivity.class);
                startActivity(intent);
            }
        });
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
        //图片
        ImageUtils.gild(this, item.get(0).getImage(),iv_home7_special);
        //地址
        try {
            // An empty Contig.provice leaves the label blank and address unchanged. Otherwise the
            // label joins the three names with spaces and address becomes the three ids joined by
            // commas; for example, names A, B, C with ids 1, 2, 3 give the label A B C and the
            // address 1,2,3. A null province throws into the empty catch, which also leaves
            // address unchanged.
            if (Contig.provice.equals("")){
                tv_home7_special_address.setText("");
            }else{
                tv_home7_special_address.setText(Contig.provice + " " + Contig.city + " " + Contig.area);
                //省id+市id+区id
                address=Contig.proviceId+","+Contig.cityId+","+Contig.areaId;
            }
        }catch (NullPointerException e){

        }

        //称呼，先生，女士
        //先生
        iv_sex_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each icon marks itself selected and the other unselected, so sex always holds
                // the last choice tapped in this form.
                iv_sex_nan.setImageResource(R.mipmap.biaodan_xuanzhong);
                iv_sex_nv.setImageResource(R.mipmap.biaodan_weixuanzhong);
                sex="先生";
            }
        });
        //女士
        iv_sex_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sex_nan.setImageResource(R.mipmap.biaodan_weixuanzhong);
                iv_sex_nv.setImageResource(R.mipmap.biaodan_xuanzhong);
                sex="女士";
            }
        });
        //提交
        tv_home7_special_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty token or the text null sends the user to the login page. A null
                    // token makes equals throw, and the catch sends the user there too. Only a
                    // stored token reaches the save call, which gets this form's two fields.
                    if (SPUtils.getInstance(SpecialActivity.this).getString("token", null).equals("")||SPUtils.getInstance(SpecialActivity.this).getString("token", null).equals("null")){
                        //没有token说明没登录，没登陆跳到登陆页面
                        Intent intent=new Intent(SpecialActivity.this,RegisterLoginMainActivity.class);
                        startActivity(intent);
                    }else{
                        //提交给接口保存用户信息
                        LoadHome7SavaCustomer(et_home7_special_name,et_home7_special_phone);
                    }
                }catch (NullPointerException e){
                    //没有token说明没登录，没登陆跳到登陆页面
                    Intent intent=new Intent(SpecialActivity.this,RegisterLoginMainActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("地址","==="+Contig.provice+" ");
        // Every return to this page re-requests the special, for example from the region picker or
        // the login page. The rebuilt form then reads the current Contig values for its address
        // and keeps the typed name and phone.
        LoadHomeSpecial();
    }
    /*
    * 表单提交信息更新
    * */
    private void LoadHome7SavaCustomer(EditText et_home7_special_name,EditText et_home7_special_phone) {
        // Stores the trimmed field text in name and phone before validating, so a later rebuild
        // shows the trimmed text. Checks run in the order address, name, phone and stop at the
        // first value that is empty or the text null, each with its own toast. Only when all three
        // pass is the form posted, with the stored token in a bearer header and sex taken from the
        // field.
        name=et_home7_special_name.getText().toString().trim();
        phone=et_home7_special_phone.getText().toString().trim();
        if (address.equals("")||address.equals("null")){
            Toast.makeText(SpecialActivity.this,"地址不能为空",Toast.LENGTH_SHORT).show();
        }else if (name.equals("")||name.equals("null")){
            Toast.makeText(SpecialActivity.this,"称呼不能为空",Toast.LENGTH_SHORT).show();
        }else if (phone.equals("")||phone.equals("null")){
            Toast.makeText(SpecialActivity.this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
        }else{
            Log.e("表单","url=="+"https://api.specialdemo.example/v1/app-join/save-customer-data"+"?name="+name+"&phone="+phone+"&address="+address);
            OkHttpUtils
                    .post()
                    .url("https://api.specialdemo.example/v1/app-join/save-customer-data")
                    .addHeader("Authorization","Bearer "+SPUtils.getInstance(SpecialActivity.this).getString("token",null))
                    .addParams("name",""+name)
                    .addParams("phone",phone)
                    .addParams("address",address)
                    .addParams("sex",sex)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A network failure only shows a toast. The form and the stored name
                            // and phone are unchanged.
                            Toast.makeText(SpecialActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.e("表单","=="+response);
                            Gson gson=new Gson();
                            SaveCustomerDataBean bean=gson.fromJson(response,SaveCustomerDataBean.class);
                            // On error 0 the server's data field is shown as the message. Other
                            // codes show nothing.
                            if (bean.getError()==0){
                                Toast.makeText(SpecialActivity.this,bean.getData()+"",Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }
    }

    /*
     * 显示一张图片的，可以跳转的
     * */
    private void LoadHome11(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // Builds a single tappable image from entry 0, like LoadHome1 but with its own layout.
        // Here the title extra is forced to text by concatenation, so a null title becomes the
        // text null.
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_image_home11_special_view, null);
        ImageView iv_home11_image= (ImageView) inflate.findViewById(R.id.iv_home11_image);
        ImageUtils.gild(this,item.get(0).getImage(),iv_home11_image);
        iv_home11_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap routing by type: keyword does nothing, and special opens a new
                // SpecialActivity with data as special_id. url opens WebViewUrlActivity with data,
                // a title and the image, article opens BitPlusLibraryDetailsActivity with data as
                // id, and gallery opens LookTheBrochureDetailsActivity with data as galleryId. Any
                // other type does nothing. Every clickable block below uses this same table with
                // its own type and data fields.
                if (item.get(0).getType().equals("keyword")) {

                } else if (item.get(0).getType().equals("special")) {
                    Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                    intent.putExtra("special_id",item.get(0).getData());
                    startActivity(intent);
                }else if (item.get(0).getType().equals("url")){
                    Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                    intent.putExtra("Url",item.get(0).getData());
                    intent.putExtra("title",""+item.get(0).getImage_title());
                    intent.putExtra("image",item.get(0).getImage());
                    startActivity(intent);
                }else if (item.get(0).getType().equals("article")){
                    Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                    intent.putExtra("id",item.get(0).getData());
                    startActivity(intent);
                }else if (item.get(0).getType().equals("gallery")){
                    Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                    intent.putExtra("galleryId",item.get(0).getData());
                    startActivity(intent);
                }
            }
        });
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
    }

    /*
    * 只展示gridview
    * */
    private void LoadHome6(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // Gives the GridView adapter the nested list inside entry 0, not the block's own list, so
        // entry 0 must exist.
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_grid2_special_view, null);
        GridView gv_grid2= (GridView) inflate.findViewById(R.id.gv_grid2);
        gv_grid2.setAdapter(new HomePageGridImage2SpecialAdapter(SpecialActivity.this,item.get(0).getItem()));
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
    }
    /*
     * Recyclerview展示
     * */
    private void LoadHome5(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // Builds a horizontal RecyclerView of entry 0's nested list, headed by entry 0's title and
        // subtitle.
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_poster_special_view, null);
        RecyclerView recyclerView_Home5Hhua= (RecyclerView) inflate.findViewById(R.id.recyclerView_Home5Hhua);
        TextView tv_poster_title= (TextView) inflate.findViewById(R.id.tv_poster_title);
        TextView tv_poster_title_sub= (TextView) inflate.findViewById(R.id.tv_poster_title_sub);
        LinearLayout ll_poster_more= (LinearLayout) inflate.findViewById(R.id.ll_poster_more);
        tv_poster_title.setText(""+item.get(0).getTitle());
        // An empty subtitle or the text null shows nothing. Any other subtitle gets a separator
        // prefix, so X shows as " | X".
        if (item.get(0).getSub_title().equals("")||item.get(0).getSub_title().equals("null")){
            tv_poster_title_sub.setText("");
        }else{
            tv_poster_title_sub.setText(" | "+item.get(0).getSub_title());
        }
        recyclerView_Home5Hhua.setLayoutManager(new LinearLayoutManager(SpecialActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_Home5Hhua.setAdapter(new Home5HhuaSpecialAdapter(SpecialActivity.this,item.get(0).getItem()));
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
        ll_poster_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    /*
    * 2左1右图片展示
    * */
    private void LoadHome4(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // The reverse of LoadHome2: the square image goes to the right view and the two rectangle
        // images to the left views. Each image routes taps with its own type and data pair from
        // entry 0. The title extra is Image_title for the square, Image_title2 for the first
        // rectangle and Image_title3 for the second.
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_left2right1_special_view, null);
        ImageView iv_left2right1_image_left_1= (ImageView) inflate.findViewById(R.id.iv_left2right1_image_left_1);
        ImageView iv_left2right1_image_left_2= (ImageView) inflate.findViewById(R.id.iv_left2right1_image_left_2);
        ImageView iv_left2right1_image_right= (ImageView) inflate.findViewById(R.id.iv_left2right1_image_right);
        Log.e("首页广告块",item.get(0).getSquare_image()+"=="+item.get(0).getRectangle1_image());
        ImageUtils.gild(this,item.get(0).getSquare_image(),iv_left2right1_image_right);
        ImageUtils.gild(this,item.get(0).getRectangle1_image(),iv_left2right1_image_left_1);
        ImageUtils.gild(this,item.get(0).getRectangle2_image(),iv_left2right1_image_left_2);
        iv_left2right1_image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(0).getSquare_type().equals("keyword")) {

                } else if (item.get(0).getSquare_type().equals("special")) {
                    Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                    intent.putExtra("special_id",item.get(0).getSquare_data());
                    startActivity(intent);
                }else if (item.get(0).getSquare_type().equals("url")){
                    Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                    intent.putExtra("Url",item.get(0).getSquare_data());
                    intent.putExtra("title",item.get(0).getImage_title());
                    intent.putExtra("image",item.get(0).getSquare_image());
                    startActivity(intent);
                }else if (item.get(0).getSquare_type().equals("article")){
                    Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                    intent.putExtra("id",item.get(0).getSquare_data());
                    startActivity(intent);
                }else if (item.get(0).getSquare_type().equals("gallery")){
                    Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                    intent.putExtra("galleryId",item.get(0).getSquare_data());
                    startActivity(intent);
                }
            }
        });
        iv_left2right1_image_left_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(0).getRectangle1_type().equals("keyword")) {

                }
                else if (item.get(0).getRectangle1_type().equals("special")) {
                    Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                    intent.putExtra("special_id",item.get(0).getRectangle1_data());
                    startActivity(intent);
                }
                else if (item.get(0).getRectangle1_type().equals("url")){
                    Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                    intent.putExtra("Url",item.get(0).getRectangle1_data());
                    intent.putExtra("title",item.get(0).getImage_title2());
                    intent.putExtra("image",item.get(0).getRectangle1_image());
                    startActivity(intent);
                }else if (item.get(0).getRectangle1_type().equals("article")){
                    Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                    intent.putExtra("id",item.get(0).getRectangle1_data());
                    startActivity(intent);
                }else if (item.get(0).getRectangle1_type().equals("gallery")){
                    Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                    intent.putExtra("galleryId",item.get(0).getRectangle1_data());
                    startActivity(intent);
                }

            }
        });
        iv_left2right1_image_left_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(0).getRectangle2_type().equals("keyword")) {

                }else if (item.get(0).getRectangle2_type().equals("special")) {
                    Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                    intent.putExtra("special_id",item.get(0).getRectangle2_data());
                    startActivity(intent);
                }else if (item.get(0).getRectangle2_type().equals("url")){
                    Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                    intent.putExtra("Url",item.get(0).getRectangle2_data());
                    intent.putExtra("title",item.get(0).getImage_title3());
                    intent.putExtra("image",item.get(0).getRectangle2_image());
                    startActivity(intent);
                }else if (item.get(0).getRectangle2_type().equals("article")){
                    Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                    intent.putExtra("id",item.get(0).getRectangle2_data());
                    startActivity(intent);
                }else if (item.get(0).getRectangle2_type().equals("gallery")){
                    Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                    intent.putExtra("galleryId",item.get(0).getRectangle2_data());
                    startActivity(intent);
                }
            }
        });
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
    }
    /*
     * 两列网格展示
     * */
    private void LoadHome3(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // Builds a two-column grid from entry 0's nested list. Overriding canScrollVertically to
        // false stops the grid from scrolling on its own; for example, 5 entries lay out as 3
        // rows, with one cell in the last row.
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_grid2_home3_view, null);
        RecyclerView gv_grid2= (RecyclerView) inflate.findViewById(R.id.rv_grid2);
        GridLayoutManager layoutManager = new GridLayoutManager(SpecialActivity.this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gv_grid2.setLayoutManager(layoutManager);
        gv_grid2.setAdapter(new HomePageGridImage2Home3SpecialXrGridAdapter(SpecialActivity.this,item.get(0).getItem()));
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
    }
    /*
     * 1左2右图片展示
     * */
    private void LoadHome2(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // The square image goes to the left view and the two rectangles to the right views. Tap
        // routing and title extras per image follow LoadHome4.
        Log.e("首页广告块",item+"进来了==");
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_left1right2_special_view, null);
        ImageView iv_left1right2_image_left= (ImageView) inflate.findViewById(R.id.iv_left1right2_image_left);
        ImageView iv_left1right2_image_right_1= (ImageView) inflate.findViewById(R.id.iv_left1right2_image_right_1);
        ImageView iv_left1right2_image_right_2= (ImageView) inflate.findViewById(R.id.iv_left1right2_image_right_2);
        // Item 0's images are shown, matching the clicks below.
        if (!item.isEmpty()){
            Log.e("首页广告块",item.get(0).getSquare_image()+"=="+item.get(0).getRectangle1_image());
            ImageUtils.gild(this,item.get(0).getSquare_image(),iv_left1right2_image_left);
            ImageUtils.gild(this,item.get(0).getRectangle1_image(),iv_left1right2_image_right_1);
            ImageUtils.gild(this,item.get(0).getRectangle2_image(),iv_left1right2_image_right_2);
        }
        iv_left1right2_image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(0).getSquare_type().equals("keyword")) {

                } else if (item.get(0).getSquare_type().equals("special")) {
                    Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                    intent.putExtra("special_id",item.get(0).getSquare_data());
                    startActivity(intent);
                }else if (item.get(0).getSquare_type().equals("url")){
                    Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                    intent.putExtra("Url",item.get(0).getSquare_data());
                    intent.putExtra("title",item.get(0).getImage_title());
                    intent.putExtra("image",item.get(0).getSquare_image());
                    startActivity(intent);
                }else if (item.get(0).getSquare_type().equals("article")){
                    Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                    intent.putExtra("id",item.get(0).getSquare_data());
                    startActivity(intent);
                }else if (item.get(0).getSquare_type().equals("gallery")){
                    Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                    intent.putExtra("galleryId",item.get(0).getSquare_data());
                    startActivity(intent);
                }
            }
        });
        iv_left1right2_image_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(0).getRectangle1_type().equals("keyword")) {

                }
                else if (item.get(0).getRectangle1_type().equals("special")) {
                    Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                    intent.putExtra("special_id",item.get(0).getRectangle1_data());
                    startActivity(intent);
                }
                else if (item.get(0).getRectangle1_type().equals("url")){
                    Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                    intent.putExtra("Url",item.get(0).getRectangle1_data());
                    intent.putExtra("title",item.get(0).getImage_title2());
                    intent.putExtra("image",item.get(0).getRectangle1_image());
                    startActivity(intent);
                }else if (item.get(0).getRectangle1_type().equals("article")){
                    Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                    intent.putExtra("id",item.get(0).getRectangle1_data());
                    startActivity(intent);
                }else if (item.get(0).getRectangle1_type().equals("gallery")){
                    Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                    intent.putExtra("galleryId",item.get(0).getRectangle1_data());
                    startActivity(intent);
                }

            }
        });
        iv_left1right2_image_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(0).getRectangle2_type().equals("keyword")) {

                }else if (item.get(0).getRectangle2_type().equals("special")) {
                    Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                    intent.putExtra("special_id",item.get(0).getRectangle2_data());
                    startActivity(intent);
                }else if (item.get(0).getRectangle2_type().equals("url")){
                    Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                    intent.putExtra("Url",item.get(0).getRectangle2_data());
                    intent.putExtra("title",item.get(0).getImage_title3());
                    intent.putExtra("image",item.get(0).getRectangle2_image());
                    startActivity(intent);
                }else if (item.get(0).getRectangle2_type().equals("article")){
                    Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                    intent.putExtra("id",item.get(0).getRectangle2_data());
                    startActivity(intent);
                }else if (item.get(0).getRectangle2_type().equals("gallery")){
                    Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                    intent.putExtra("galleryId",item.get(0).getRectangle2_data());
                    startActivity(intent);
                }
            }
        });
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
    }
    /*
     * 显示一张图片的，可以跳转的
     *
     * */
    private void LoadHome1(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // Builds a single image from entry 0 that routes taps with the type and data table
        // described in LoadHome11, taking the title extra from Image_title.
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_image_special_view, null);
        ImageView iv_home1_image= (ImageView) inflate.findViewById(R.id.iv_home1_image);
        ImageUtils.gild(this,item.get(0).getImage(),iv_home1_image);
        iv_home1_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(0).getType().equals("keyword")) {

                } else if (item.get(0).getType().equals("special")) {
                    Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                    intent.putExtra("special_id",item.get(0).getData());
                    startActivity(intent);
                }else if (item.get(0).getType().equals("url")){
                    Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                    intent.putExtra("Url",item.get(0).getData());
                    intent.putExtra("title",item.get(0).getImage_title());
                    intent.putExtra("image",item.get(0).getImage());
                    startActivity(intent);
                }else if (item.get(0).getType().equals("article")){
                    Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                    intent.putExtra("id",item.get(0).getData());
                    startActivity(intent);
                }else if (item.get(0).getType().equals("gallery")){
                    Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                    intent.putExtra("galleryId",item.get(0).getData());
                    startActivity(intent);
                }
            }
        });
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
    }
    /*
    * 轮播块
    * */
    private void LoadHomeAdvList(final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // Collects every entry's image URL in item order and sets up the banner only when there is
        // at least one. With an empty list the unstarted banner view is still added, so the block
        // keeps its place.
        View inflate = View.inflate(SpecialActivity.this, R.layout.layout_ad_special_view, null);
        Banner banner_ad_image= (Banner) inflate.findViewById(R.id.banner_ad_image);
        imagebanner.clear();
        if (item.size()>0){
            for (int i=0;i<item.size();i++){
                imagebanner.add(item.get(i).getImage());
            }
            initBannera(imagebanner,banner_ad_image,item);
        }
        //添加到要插入的布局中
        ll_special_item_type.addView(inflate);
    }
    /*
     * 轮播广告图
     * */
    private void initBannera(ArrayList<String> list,Banner banner,final List<HomeSpecialBean.DataBean.ListBean.ItemBean> item) {
        // Sets the loader and images, starts the banner, and then attaches the click handler. The
        // banner reports the tapped page index, which indexes item directly because the image list
        // was built in the same order. Any exception during setup is swallowed and leaves the
        // banner as far as it got.
        try {
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(list);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    if (item.get(i).getType().equals("keyword")) {

                    } else if (item.get(i).getType().equals("special")) {
                        Intent intent=new Intent(SpecialActivity.this,SpecialActivity.class);
                        intent.putExtra("special_id",item.get(i).getData());
                        startActivity(intent);
                    }else if (item.get(i).getType().equals("url")){
                        Intent intent=new Intent(SpecialActivity.this,WebViewUrlActivity.class);
                        intent.putExtra("Url",item.get(i).getData());
                        intent.putExtra("title",item.get(i).getImage_title());
                        intent.putExtra("image",item.get(i).getImage());
                        startActivity(intent);
                    }else if (item.get(i).getType().equals("article")){
                        Intent intent=new Intent(SpecialActivity.this,BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id",item.get(i).getData());
                        startActivity(intent);
                    }else if (item.get(i).getType().equals("gallery")){
                        Intent intent=new Intent(SpecialActivity.this,LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId",item.get(i).getData());
                        startActivity(intent);
                    }
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * 设置状态栏颜色
     */
    private void tintStatusBarWhenIdle() {
        // Adds a one-shot idle handler, which is removed after its first run because it returns
        // false. That run colours the status bar and adds a layout listener, so the colour is
        // applied again after every later layout change of the decor view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView()
                            .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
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
     * Looks up the framework status bar background view by its resource name in the android
     * package and caches it. If no view is found, nothing is coloured and the lookup runs again on
     * the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
    /**
     * Always true, so the status bar colouring in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }


}
