/*
 * Loads and edits the profile section of one business card, identified by the "m_bc_id" intent
 * extra. On create and on every resume it posts that id with the stored bearer token, parses the
 * JSON reply into GetBusinessCardBean, and fills the school, hometown, introduction, tag,
 * video-count and photo-count views. Tapping a row opens another editing activity that carries the
 * id as "bc_id"; coming back triggers onResume, which fetches the card again so saved edits show
 * up. Tapping the hometown text opens a BottomDialog that is built on the first tap. Its selection
 * callbacks come back into this activity, which joins the chosen place names into the hometown
 * view and posts them back as "hometown". Separately, an idle handler paints the system status bar
 * background white, and repaints it after every later layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardErrorBean;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.utils.library.bean.City;
import com.zennevia.vplusnumber.utils.library.bean.County;
import com.zennevia.vplusnumber.utils.library.bean.Province;
import com.zennevia.vplusnumber.utils.library.bean.Street;
import com.zennevia.vplusnumber.utils.library.db.manager.AddressDictManager;
import com.zennevia.vplusnumber.utils.library.widget.AddressSelector;
import com.zennevia.vplusnumber.utils.library.widget.BottomDialog;
import com.zennevia.vplusnumber.utils.library.widget.OnAddressSelectedListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

/**
 * The activity is its own listener for the bottom dialog's three callbacks (address chosen, close
 * request, selected positions), so the dialog reports straight into the code and position fields
 * below.
 */
public class PersonalProfileEditorActivity extends AppCompatActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    @BindView(R.id.iv_personalProfileEditor_back)
    ImageView iv_personalProfileEditor_back;
    @BindView(R.id.ll_personalProfileEditor_video)
    LinearLayout ll_personalProfileEditor_video;
    @BindView(R.id.tv_personalProfileEditor_home)
    TextView tv_personalProfileEditor_home;
    @BindView(R.id.tv_personalProfileEditor_school)
    TextView tv_personalProfileEditor_school;
    @BindView(R.id.ll_personalProfileEditor_home)
    LinearLayout ll_personalProfileEditor_home;
    @BindView(R.id.ll_personalProfileEditor_label)
    LinearLayout ll_personalProfileEditor_label;
    @BindView(R.id.ll_personalProfileEditor_photo)
    LinearLayout ll_personalProfileEditor_photo;
    @BindView(R.id.tv_personalProfileEditor_selfIntroduction)
    TextView tv_personalProfileEditor_selfIntroduction;
    @BindView(R.id.ll_personalProfileEditor_selfIntroduction)
    LinearLayout ll_personalProfileEditor_selfIntroduction;
    @BindView(R.id.tv_personalProfileEditor_videoNum)
    TextView tv_personalProfileEditor_videoNum;
    @BindView(R.id.tv_personalProfileEditor_photoNum)
    TextView tv_personalProfileEditor_photoNum;
    @BindView(R.id.ll_personalProfileEditor_school)
    LinearLayout ll_personalProfileEditor_school;
    @BindView(R.id.tv_personalProfileEditor_myLabel_1)
    TextView tv_personalProfileEditor_myLabel_1;
    @BindView(R.id.tv_personalProfileEditor_dengdeng)
    TextView tv_personalProfileEditor_dengdeng;
    @BindView(R.id.tv_personalProfileEditor_myLabel_2)
    TextView tv_personalProfileEditor_myLabel_2;

    /**
     * Status bar background view, cached by initStatusBar after a lookup that succeeds; while it
     * stays null, every call looks it up again.
     */
    private View statusBarView;
    private LinearLayout content;
    /**
     * Taken from the inline AddressSelector; getSelectedArea uses it to turn stored codes back
     * into place names.
     */
    private AddressDictManager addressDictManager;
    /**
     * Indices reported by selectorAreaPosition for each address level; they are stored and logged
     * here but not read back.
     */
    private int provincePosition;
    private int cityPosition;
    private int countyPosition;
    private int streetPosition;

    /**
     * Codes from the last onAddressSelected call; a level that was not chosen is stored as an
     * empty string rather than null.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String streetCode;
    /**
     * Built on the first tap of the hometown text and kept, so later taps reopen the same dialog
     * instead of creating a new one.
     */
    private BottomDialog dialog;
    /**
     * Replaced in onCreate by the intent extra. It is sent as "m_bc_id" when loading, and as
     * "bc_id" when saving or when starting the child screens.
     */
    String m_bc_id = "";//名片id
    /**
     * Image paths from the most recent successful load; cleared before each refill so repeated
     * loads from onResume do not pile up the same paths.
     */
    ArrayList<String> iamgeData = new ArrayList<>();
    /**
     * Most recently parsed load response, overwritten on every call to LoadDisplay.
     */
    GetBusinessCardBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, but the handler only runs once the main queue goes
        // idle, by which time the window's decor view and its status bar background exist.
        tintStatusBarWhenIdle();
        // Fullscreen layout lets content draw under the status bar, and the light-status-bar flag
        // switches its icons to dark so they stay visible on the white background that
        // initStatusBar paints.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_personal_profile_editor_view);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout; both calls below use those views.
        ButterKnife.bind(this);
        m_bc_id = getIntent().getStringExtra("m_bc_id");
        LoadDisplay();
        LoadPopSelectAddress();
    }

    /**
     * The hometown row id is bound here but has no case in the switch, so a tap on the row itself
     * falls to default; the address dialog opens from the hometown text view, which is wired in
     * LoadPopSelectAddress.
     */
    @OnClick({R.id.iv_personalProfileEditor_back, R.id.ll_personalProfileEditor_video, R.id.ll_personalProfileEditor_photo, R.id.ll_personalProfileEditor_school, R.id.ll_personalProfileEditor_selfIntroduction, R.id.ll_personalProfileEditor_label,R.id.ll_personalProfileEditor_home})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_personalProfileEditor_back:
                finish();
                break;
            case R.id.ll_personalProfileEditor_school:
                intent = new Intent(PersonalProfileEditorActivity.this, EditSchoolActivity.class);
                intent.putExtra("bc_id", m_bc_id);
                // School and introduction pass their current text so the next screen starts from
                // what is displayed; the label, photo and video screens get only the id.
                intent.putExtra("school", tv_personalProfileEditor_school.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_personalProfileEditor_selfIntroduction:
                intent = new Intent(PersonalProfileEditorActivity.this, SelfIntroductionActivity.class);
                intent.putExtra("bc_id", m_bc_id);
                intent.putExtra("selfIntroduction", tv_personalProfileEditor_selfIntroduction.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_personalProfileEditor_label:
                intent = new Intent(PersonalProfileEditorActivity.this, MyLabelActivity.class);
                intent.putExtra("bc_id", m_bc_id);
                startActivity(intent);
                break;
            case R.id.ll_personalProfileEditor_photo:
                intent = new Intent(PersonalProfileEditorActivity.this, MyPhotoEditorActivity.class);
                intent.putExtra("bc_id", m_bc_id);
                startActivity(intent);
                break;
            case R.id.ll_personalProfileEditor_video:
                intent = new Intent(PersonalProfileEditorActivity.this, MyVideoEditorActivity.class);
                intent.putExtra("bc_id", m_bc_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume is how changes saved by the child screens reach this screen
        // when the user returns.
        LoadDisplay();
    }

    private void LoadDisplay() {
        String url = "https://api.cardsite.example/v1/app-business-card/get-business-card";
        Log.e("微站首页url", "===" + url + "?m_bc_id=" + m_bc_id);
        // The token is read from shared preferences under "token", and the request is tagged with
        // this activity.
        OkHttpUtils.post().url(url)
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("m_bc_id", m_bc_id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(PersonalProfileEditorActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("微站首页", "==" + s);
                Gson gson = new Gson();
                bean = gson.fromJson(s, GetBusinessCardBean.class);
                // Views update only when the error code is 0; any other code leaves the earlier
                // values on screen and shows no message.
                if (bean.getError() == 0) {
                    if (iamgeData != null) {
                        iamgeData.clear();
                    }
                    tv_personalProfileEditor_selfIntroduction.setText(bean.getData().getContent());
                    tv_personalProfileEditor_school.setText(bean.getData().getSchool());
                    tv_personalProfileEditor_home.setText(bean.getData().getHometown());
                    // Tags are shown by count. One tag shows only the first label. Two or more
                    // show the first two labels plus tv_personalProfileEditor_dengdeng, so five
                    // tags show the labels at index 0 and 1. Zero tags hide all three views.
                    if (bean.getData().getTag_data().size() == 1) {
                        tv_personalProfileEditor_myLabel_1.setVisibility(View.VISIBLE);
                        tv_personalProfileEditor_myLabel_2.setVisibility(View.GONE);
                        tv_personalProfileEditor_dengdeng.setVisibility(View.GONE);
                        tv_personalProfileEditor_myLabel_1.setText(bean.getData().getTag_data().get(0).getTag_name());
                    } else if (bean.getData().getTag_data().size() >= 2) {
                        tv_personalProfileEditor_myLabel_1.setVisibility(View.VISIBLE);
                        tv_personalProfileEditor_myLabel_2.setVisibility(View.VISIBLE);
                        tv_personalProfileEditor_dengdeng.setVisibility(View.VISIBLE);
                        tv_personalProfileEditor_myLabel_1.setText(bean.getData().getTag_data().get(0).getTag_name());
                        tv_personalProfileEditor_myLabel_2.setText(bean.getData().getTag_data().get(1).getTag_name());
                    } else {
                        tv_personalProfileEditor_myLabel_1.setVisibility(View.GONE);
                        tv_personalProfileEditor_myLabel_2.setVisibility(View.GONE);
                        tv_personalProfileEditor_dengdeng.setVisibility(View.GONE);
                    }
                    // Video data is counted as a single item. An empty string or the literal text
                    // "null" counts as none, and anything else as exactly one, so only "0个" or
                    // "1个" can appear.
                    if (bean.getData().getVideo_data().equals("") || bean.getData().getVideo_data().equals("null")) {
                        tv_personalProfileEditor_videoNum.setText("0个");
                    } else {
                        tv_personalProfileEditor_videoNum.setText("1个");
                    }
                    // The photo count is the list size, so three images show "3个". The same loop
                    // copies each image's path into iamgeData.
                    tv_personalProfileEditor_photoNum.setText(bean.getData().getImage_data().size() + "个");
                    for (int i = 0; i < bean.getData().getImage_data().size(); i++) {
                        iamgeData.add(bean.getData().getImage_data().get(i).getPath());
                    }
                }
            }
        });
    }

    /*构建家乡地址选择器*/
    private void LoadPopSelectAddress() {
        // The selector's view is added to the content container of a separately inflated layout.
        // The dialog that the hometown text opens is a separate BottomDialog built in the click
        // listener below.
        content = (LinearLayout) (View.inflate(this, R.layout.layout_pop_my_hometown, null)).findViewById(R.id.content);
        AddressSelector selector = new AddressSelector(this);
        // This dictionary is the one getSelectedArea later queries to turn codes into names.
        addressDictManager = selector.getAddressDictManager();

        selector.setTextSize(14);
        selector.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
        selector.setTextSelectedColor(android.R.color.holo_orange_light);
        selector.setTextUnSelectedColor(android.R.color.holo_blue_light);
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {

            }
        });
        View view = selector.getView();
        content.addView(view);
        tv_personalProfileEditor_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second or later tap just shows the existing dialog again, with whatever state
                // it kept from its last use.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new BottomDialog(PersonalProfileEditorActivity.this);
                    // The activity registers for selection, dismissal and position callbacks
                    // before the first show, so every pick reaches onAddressSelected and
                    // selectorAreaPosition.
                    dialog.setOnAddressSelectedListener(PersonalProfileEditorActivity.this);
                    dialog.setDialogDismisListener(PersonalProfileEditorActivity.this);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    dialog.setTextUnSelectedColor(android.R.color.black);
                    dialog.setSelectorAreaPositionListener(PersonalProfileEditorActivity.this);
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
        this.provincePosition = provincePosition;
        this.cityPosition = cityPosition;
        this.countyPosition = countyPosition;
        this.streetPosition = streetPosition;

        LogUtil.d("数据", "省份位置=" + provincePosition);
        LogUtil.d("数据", "城市位置=" + cityPosition);
        LogUtil.d("数据", "乡镇位置=" + countyPosition);
        LogUtil.d("数据", "街道位置=" + streetPosition);
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {

        provinceCode = province == null ? "" : province.code;
        cityCode = city == null ? "" : city.code;
        countyCode = county == null ? "" : county.code;
        streetCode = street == null ? "" : street.code;

        LogUtil.d("数据", "省份id=" + provinceCode);
        LogUtil.d("数据", "城市id=" + cityCode);
        LogUtil.d("数据", "乡镇id=" + countyCode);
        LogUtil.d("数据", "街道id=" + streetCode);

        String result = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name) + (street == null ? "" : street.name);
        tv_personalProfileEditor_home.setText(result);
        // The text read back from the view is the result string just set. It is sent to the server
        // right away, and the dialog is closed whether or not the upload later succeeds.
        LoadUp(tv_personalProfileEditor_home.getText().toString());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 根据省市区id代码显示名称
     */
    private void getSelectedArea() {
        // Rebuilds the hometown text by looking up the name for each stored code, so it relies on
        // onAddressSelected having set those codes first.
        String provinceArea = addressDictManager.getProvince(provinceCode);
        String cityArea = addressDictManager.getCity(cityCode);
        String countyArea = addressDictManager.getCounty(countyCode);
        String streetArea = addressDictManager.getStreet(streetCode);
        tv_personalProfileEditor_home.setText(provinceArea + cityArea + countyArea + streetArea);
        LogUtil.d("数据", "省份=" + provinceArea);
        LogUtil.d("数据", "城市=" + cityArea);
        LogUtil.d("数据", "乡镇=" + countyArea);
        LogUtil.d("数据", "街道=" + streetArea);
    }


    /**
     * Saves only the hometown field: it posts the card id as "bc_id" together with the given text
     * and reports the outcome in a toast.
     */
    private void LoadUp(String results) {

        String url = "https://api.cardsite.example/v1/app-business-card/add-business-card";
        OkHttpUtils.post().url(url)
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", m_bc_id)
                .addParams("hometown", results)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(PersonalProfileEditorActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("编辑我的微站", "===" + s);
                Gson gson = new Gson();
                AddBusinessCardErrorBean bean = gson.fromJson(s, AddBusinessCardErrorBean.class);
                // On a non-zero error code, the same reply is parsed again as LoginRegisterBean so
                // that its error_msg can be shown in the toast.
                if (bean.getError() == 0) {
                    Toast.makeText(PersonalProfileEditorActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    LoginRegisterBean bean1 = gson.fromJson(s, LoginRegisterBean.class);
                    Toast.makeText(PersonalProfileEditorActivity.this, bean1.getError_msg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void tintStatusBarWhenIdle() {
        // Returning false removes the idle handler after its first run; from then on, the
        // layout-change listener repaints the bar on every layout pass of the decor view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // isStatusBar always returns true, so the first paint and the layout listener are
                // always installed.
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

    /***
     * 重置状态栏颜色
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // The framework's status bar background is found at runtime by its resource name. If
            // the lookup finds no view, the null check below skips painting, and the next layout
            // pass tries again.
            int statusBarId = this.getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = this.getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 是否修改状态栏颜色，默认修改。
     */
    protected static boolean isStatusBar() {
        return true;
    }

}
