/*
 * Lets the user pick a hometown address from a bottom dialog and saves it to the server. Tapping
 * the address text or its row opens a BottomDialog that is built on first use. The dialog calls
 * back into this activity with the chosen province, city, county and street; their names are
 * joined into the text view, and their codes and list positions are kept in fields. The save
 * button posts the trimmed text with the stored sub_id and token, and closes the screen when the
 * error code is 0. Separately, an idle handler paints the system status bar background white once
 * layout has settled.
 */
package com.zennevia.vplusnumber.ui.activity;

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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardBean;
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
 * Serves as the dialog's listener for address picks, close requests and selected list positions,
 * so the dialog reports all of these back here.
 */
public class MyHometownActivity extends AppCompatActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    @BindView(R.id.iv_MyHometown_back)
    ImageView iv_MyHometown_back;
    @BindView(R.id.ll_myHometown_pleaseSelectHomeAddress)
    LinearLayout ll_myHometown_pleaseSelectHomeAddress;
    @BindView(R.id.tv_myHometown_save)
    TextView tv_myHometown_save;
    @BindView(R.id.et_myHometown_homeAddress)
    TextView et_myHometown_homeAddress;
    @BindView(R.id.ll_myHometown)
    LinearLayout ll_myHometown;
    /**
     * Container in the inflated popup layout that receives the inline selector's view.
     */
    private LinearLayout content;
    private ArrayList<String> cities1 = new ArrayList<>();
    private ArrayList<String> cities2 = new ArrayList<>();
    /**
     * Created on the first tap of the address text and reused after that; null until then.
     */
    private BottomDialog dialog;
    /**
     * Taken from the inline selector and used only to turn stored codes back into names.
     */
    private AddressDictManager addressDictManager;
    /**
     * Index of the chosen entry in each level's list, as last reported by the dialog.
     */
    private int provincePosition;
    private int cityPosition;
    private int countyPosition;
    private int streetPosition;
    /**
     * Codes of the last pick. A level the user did not reach is stored as an empty string.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String streetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues work for when the main thread goes idle, so it can run before
        // setContentView; the tint is applied after the layout exists.
        tintStatusBarWhenIdle();
        // Lets content extend under the status bar and asks for dark status bar icons, which suit
        // the white background set later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //初始化控件
        setContentView(R.layout.layout_my_hometown_view);
        //初始化黄油刀控件
        ButterKnife.bind(this);
        //初始化popwindow弹窗控件
        LoadPopSelectAddress();
    }


    /**
     * Handles the three clicks wired by the binding. A tap on the row is forwarded so that it
     * opens the same dialog as the address text.
     */
    @OnClick({R.id.iv_MyHometown_back, R.id.ll_myHometown_pleaseSelectHomeAddress, R.id.tv_myHometown_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_MyHometown_back:
                finish();
                break;
            case R.id.ll_myHometown_pleaseSelectHomeAddress:
                // performClick runs the listener set in LoadPopSelectAddress, so both views share
                // one dialog.
                et_myHometown_homeAddress.performClick();
                break;
            case R.id.tv_myHometown_save:
                LoadMyHometown();
                break;
        }
    }


    /**
     * 初始化控件
     */
    private void LoadPopSelectAddress() {
        /**
         *初始化view
         */
        View view = View.inflate(this, R.layout.layout_pop_my_hometown, null);
        content = view.findViewById(R.id.content);
        // This selector is separate from the dialog's. It is added to the popup layout and its
        // listener ignores picks, while its dictionary manager is kept for code lookups.
        AddressSelector selector = new AddressSelector(this);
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
        View selectorVIew = selector.getView();
        content.addView(selectorVIew);
        //选择地址
        et_myHometown_homeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog and its listeners are set up on the first tap only; later taps show
                // the existing instance again.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new BottomDialog(MyHometownActivity.this);
                    dialog.setOnAddressSelectedListener(MyHometownActivity.this);
                    dialog.setDialogDismisListener(MyHometownActivity.this);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    dialog.setTextUnSelectedColor(android.R.color.black);
                    // Registers for list positions as well as address objects, so both the code
                    // and the index of each level reach this activity.
                    dialog.setSelectorAreaPositionListener(MyHometownActivity.this);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Close request from the dialog; dismiss is skipped while no dialog has been built.
     */
    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the four indices as reported. They are logged but do not change the displayed text.
     */
    @Override
    public void selectorAreaPosition(int selectorProvincePosition, int selectorCityPosition, int selectorCountyPosition, int selectorStreetPosition) {
        //保存省，市，县，街道，选中位置
        provincePosition = selectorProvincePosition;
        cityPosition = selectorCityPosition;
        countyPosition = selectorCountyPosition;
        streetPosition = selectorStreetPosition;
        LogUtil.d("数据", "省份位置=" + selectorProvincePosition);
        LogUtil.d("数据", "城市位置=" + selectorCityPosition);
        LogUtil.d("数据", "乡镇位置=" + selectorCountyPosition);
        LogUtil.d("数据", "街道位置=" + selectorStreetPosition);
    }

    /**
     * Turns a completed pick into codes and display text. Each null level becomes an empty string:
     * picking only province and city leaves countyCode and streetCode empty and shows just the two
     * names joined.
     */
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

        String provinceName = province == null ? "" : province.name;
        String cityName = city == null ? "" : city.name;
        String countyName = county == null ? "" : county.name;
        String streetName = street == null ? "" : street.name;
        // Names are joined with no separator, so province A, city B and county C give the text
        // ABC.
        String homeAddress = provinceName +
                cityName +
                countyName +
                streetName;
        et_myHometown_homeAddress.setText(homeAddress);
        // The dialog is closed here once the pick is shown, as well as on a close request.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Rebuilds the address text from the stored codes through the dictionary manager rather than
     * from the picked objects.
     */
    private void getSelectedArea() {
        String province = addressDictManager.getProvince(provinceCode);
        String city = addressDictManager.getCity(cityCode);
        String county = addressDictManager.getCounty(countyCode);
        String street = addressDictManager.getStreet(streetCode);
        String area = province + city + county + street;
        et_myHometown_homeAddress.setText(area);
        LogUtil.d("数据", "省份=" + province);
        LogUtil.d("数据", "城市=" + city);
        LogUtil.d("数据", "乡镇=" + county);
        LogUtil.d("数据", "街道=" + street);
    }


    /**
     * 加载我的家乡
     */
    private void LoadMyHometown() {
        // The trimmed text of the address view is what gets saved. When nothing was picked it is
        // sent as it is, which may be empty.
        String hometown = et_myHometown_homeAddress.getText().toString().trim();
        Log.e("编辑", "我的家乡==https://card-api.example/api/business-card/add-business-card" + "&sub_id=" + SPUtils.getInstance(MyHometownActivity.this).getInt("local_sub", 0) + "&hometown=" + hometown);

        // Form POST that carries a bearer token and the sub id, both read from SPUtils storage;
        // sub_id falls back to 0 when none is stored. The request is tagged with this activity so
        // it can be found by tag.
        OkHttpUtils.post().url("https://card-api.example/api/business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(MyHometownActivity.this).getString("token", null))
                .addParams("sub_id", SPUtils.getInstance(MyHometownActivity.this).getInt("local_sub", 0) + "")
                .addParams("hometown", hometown)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MyHometownActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.e("编辑", "我的家乡=" + s);
                        AddBusinessCardBean addBusinessCardBean = GsonUtils.fromJson(s, AddBusinessCardBean.class);
                        // Only error 0 counts as success, showing a toast and closing the screen.
                        // Any other value leaves the screen open with the server's message.
                        int error = addBusinessCardBean.getError();
                        if (error == 0) {
                            Toast.makeText(MyHometownActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // The same reply is parsed a second time, as LoginRegisterBean, to
                            // read its error_msg for the toast.
                            Toast.makeText(MyHometownActivity.this, GsonUtils.fromJson(s, LoginRegisterBean.class).getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Dismisses a still-showing dialog before the activity is torn down, so that its window does
     * not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Cached platform status bar background view; stays null until it is found.
     */
    private View statusBarView;

    /**
     * Adds a one-shot idle handler. queueIdle runs when the main message queue has nothing to do,
     * and returning false removes the handler.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Tints once now, then again after every layout change of the decor view, so
                    // the white background is reapplied whenever the decor view lays out again.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {//布局发生变化监听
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
     * Looks up the platform view named statusBarBackground by its id name. getIdentifier gives 0
     * for an unknown name, which leaves statusBarView null, so the next call tries again.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Fixed switch for the status bar tint. It returns true, so the idle handler always tints.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
