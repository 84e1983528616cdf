/*
 * Collects a name, a corporate name and a position for a business card and posts them to a card
 * service, closing the screen when the server reports success. ButterKnife binds the views in
 * onCreate, and onViewClicked sends taps to one of four actions: going back, submitting, or
 * opening one of two bottom popups. Each popup shows a WheelView list and copies the chosen item
 * into a label. The position choice is also kept in enterpriseScalePosition and the other choice
 * in enterpriseScale, but the request reads the position from the label text instead. A
 * TextWatcher on the corporate-name field switches between two "next" views, and an idle handler
 * tints the status bar white.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.WheelView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

public class MyPerfekteVisitenkarteActivity extends AppCompatActivity {

    @BindView(R.id.ll_myPerfekteVisitenkarte_enterpriseScale)
    LinearLayout ll_myPerfekteVisitenkarte_enterpriseScale;
    @BindView(R.id.iv_myPerfekteVisitenkarte_back)
    ImageView iv_myPerfekteVisitenkarte_back;
    /**
     * The clickable submit view; it and tv_myPerfekteVisitenkarte_next_qian are shown one at a
     * time, switched by textWatcher.
     */
    @BindView(R.id.tv_myPerfekteVisitenkarte_next)
    TextView tv_myPerfekteVisitenkarte_next;
    @BindView(R.id.tv_myPerfekteVisitenkarte_next_qian)
    TextView tv_myPerfekteVisitenkarte_next_qian;
    @BindView(R.id.tv_myPerfekteVisitenkarte_text)
    TextView tv_myPerfekteVisitenkarte_text;
    /**
     * Root layout used as the anchor for both popups.
     */
    @BindView(R.id.ll_myPerfekteVisitenkarte)
    LinearLayout ll_myPerfekteVisitenkarte;
    @BindView(R.id.ll_myPerfekteVisitenkarte_position)
    LinearLayout ll_myPerfekteVisitenkarte_position;
    @BindView(R.id.tv_myPerfekteVisitenkarte_position_text)
    TextView tv_myPerfekteVisitenkarte_position_text;
    @BindView(R.id.et_myPerfekteVisitenkarte_name)
    EditText etMyPerfekteVisitenkarteName;
    @BindView(R.id.et_myPerfekteVisitenkarte_cropName)
    EditText etMyPerfekteVisitenkarteCropName;

    //设置view的onclick事件
    @OnClick({R.id.ll_myPerfekteVisitenkarte_enterpriseScale, R.id.iv_myPerfekteVisitenkarte_back, R.id.tv_myPerfekteVisitenkarte_next, R.id.ll_myPerfekteVisitenkarte_position})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick reach this switch; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.ll_myPerfekteVisitenkarte_enterpriseScale:
//                当前位置企业人数
                LoadPopEnterpriseScale();
                break;
            case R.id.iv_myPerfekteVisitenkarte_back:
                finish();
                break;
            case R.id.tv_myPerfekteVisitenkarte_next:
                // The inputs are not checked first, so empty fields are sent as empty strings.
                LoadBusinessCardInformation();
                break;
//            点击职位 可选择的 窗口点击
            case R.id.ll_myPerfekteVisitenkarte_position:
                LoadPopPosition();
                break;
        }
    }

    //添加微站的接口
    private void LoadBusinessCardInformation() {
        // Name and corporate name come from the edit texts, but the position comes from the label,
        // so it holds whatever a popup last wrote there, or the layout's initial text if the popup
        // was never used.
        String name = etMyPerfekteVisitenkarteName.getText().toString();
        String position = tv_myPerfekteVisitenkarte_position_text.getText().toString();
        String corpName = etMyPerfekteVisitenkarteCropName.getText().toString();
        // Logs the request as a query string with the token masked, while the real call sends the
        // token as a header and the other values as form parameters.
        Log.e("添加微站信息", "url==" + "https://api.cardservice.example/api/business-card/add-business-card" + "?Authorization=" + "Bearer ***" + "&sub_id=" + SPUtils.getInstance(this).getInt("local_sub", 0) + "&name=" + name + "&position=" + position + "&corp_name=" + corpName);
        OkHttpUtils.post()
                .url("https://api.cardservice.example/api/business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("sub_id", SPUtils.getInstance(this).getInt("local_sub", 0) + "")
                .addParams("name", name)//名字
                .addParams("position", position)//职位
                .addParams("corp_name", corpName)//公司名字
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network or HTTP failures show a fixed toast and leave the form open for
                        // another try.
                        Toast.makeText(MyPerfekteVisitenkarteActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "微站信息==" + response);
                        AddBusinessCardBean addBusinessCardBean = GsonUtils.fromJson(response, AddBusinessCardBean.class);
                        // Only error == 0 saves and closes the screen. Any other code leaves the
                        // user on the form with the server's message.
                        if (addBusinessCardBean.getError() == 0) {
                            Toast.makeText(MyPerfekteVisitenkarteActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // The failure body is parsed a second time as LoginRegisterBean to
                            // read error_msg, so the same JSON must carry both the error code and
                            // the message fields.
                            Toast.makeText(MyPerfekteVisitenkarteActivity.this, GsonUtils.fromJson(response, LoginRegisterBean.class).getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 点击职位 可选择的 窗口点击
     */
    PopupWindow popupWindowPosition;

    /**
     * Builds a new popup on every call and keeps it in popupWindowPosition, which the cancel and
     * confirm handlers dismiss through.
     */
    private void LoadPopPosition() {
        // Reuses the enterprise-scale layout, so both popups look up the same view ids.
        View viewPop = View.inflate(this, R.layout.layout_pop_enterprise_scale_window, null);
        WheelView wheelView = viewPop.findViewById(R.id.lv_pop_perfektevisitenkarte_enterprisescale);
        TextView tvPop_disses = viewPop.findViewById(R.id.tv_pop_enterpriseScale_disses);
        TextView tvPop_true = viewPop.findViewById(R.id.tv_pop_enterpriseScale_true);
        //popupWindow窗体
        popupWindowPosition = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT); //高度
        // Focusable plus outside-touchable lets Back or a tap outside close the popup, which also
        // fires the dismiss listener.
        popupWindowPosition.setFocusable(true);
        popupWindowPosition.setOutsideTouchable(true);
        int[] location = new int[2];
        ll_myPerfekteVisitenkarte.getLocationOnScreen(location);
        popupWindowPosition.setAnimationStyle(R.style.style_pop_animation);
        popupWindowPosition.showAtLocation(ll_myPerfekteVisitenkarte, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //添加pop窗口关闭事件
        popupWindowPosition.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Drops the reference once the popup has closed, whichever way it was closed.
                popupWindowPosition = null;
            }
        });
        //取消按钮
        tvPop_disses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPosition.dismiss();
            }
        });

        ArrayList<String> items = new ArrayList<String>();
        items.add("法人/CEO/老板");
        items.add("人事主管");
        items.add("财务主管");
        items.add("销售主管");
        items.add("行政主管");
        items.add("IT主管");
        items.add("市场主管");
        items.add("运营主管");
        items.add("普通员工");

        wheelView.setOffset(2);
        wheelView.setItems(items);
        wheelView.setSeletion(3);
        // Each reported selection is stored and written to the label right away, so the label
        // changes before the user confirms.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e("tag=", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                enterpriseScalePosition = item;
                tv_myPerfekteVisitenkarte_position_text.setText(item);
            }
        });
        //pop中的确认按钮点击事件 点击了获取被选中的职位
        tvPop_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the wheel reports a selection the field is null, and setText(null) leaves
                // the label empty; because it is a field, a choice from an earlier opening is
                // reused.
                tv_myPerfekteVisitenkarte_position_text.setText(enterpriseScalePosition);
                popupWindowPosition.dismiss();
            }
        });

    }

    /**
     * 当前位置企业人数
     */
    PopupWindow popupWindow;
    /**
     * Last item reported by the position wheel; it keeps its value between popup openings.
     */
    String enterpriseScalePosition;

    /**
     * Same flow as LoadPopPosition, but it stores the popup in popupWindow, the choice in
     * enterpriseScale, and writes to tv_myPerfekteVisitenkarte_text.
     */
    private void LoadPopEnterpriseScale() {
        View viewPop = View.inflate(this, R.layout.layout_pop_enterprise_scale_window, null);
        WheelView wheelView = viewPop.findViewById(R.id.lv_pop_perfektevisitenkarte_enterprisescale);
        TextView tvPop_disses = viewPop.findViewById(R.id.tv_pop_enterpriseScale_disses);
        TextView tvPop_true = viewPop.findViewById(R.id.tv_pop_enterpriseScale_true);
        //popupWindow窗体
        popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT); //高度
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        ll_myPerfekteVisitenkarte.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        popupWindow.showAtLocation(ll_myPerfekteVisitenkarte, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        //取消按钮
        tvPop_disses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        ArrayList<String> items = new ArrayList<String>();
        items.add("测试1");
        items.add("测试2");
        items.add("测试3");
        items.add("测试4");
        items.add("测试5");
        items.add("测试6");

        wheelView.setOffset(2);
        wheelView.setItems(items);
        wheelView.setSeletion(3);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e("tag=", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                enterpriseScale = item;
                tv_myPerfekteVisitenkarte_text.setText(item);
            }
        });
        //pop中的确认按钮点击事件 点击了获取被选中的企业规模
        tvPop_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the position popup, enterpriseScale is null until the wheel reports an
                // item, which leaves the label empty.
                tv_myPerfekteVisitenkarte_text.setText(enterpriseScale);
                popupWindow.dismiss();
            }
        });

    }


    /**
     * Each edit runs all three callbacks in order, and afterTextChanged decides the final state.
     * For example, typing " " into an empty field gives count = 1 in onTextChanged, which shows
     * next, and then afterTextChanged trims it to "" and shows _qian again.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Hides next at the start of every edit; the later callbacks of the same edit decide
            // whether it comes back.
            tv_myPerfekteVisitenkarte_next_qian.setVisibility(View.VISIBLE);
            tv_myPerfekteVisitenkarte_next.setVisibility(View.GONE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the number of characters just inserted. Deleting "b" from "ab" gives
            // count = 0 and briefly shows _qian, and afterTextChanged then sees "a" and shows next
            // again.
            if (count > 0) {//新增内容大于0
                tv_myPerfekteVisitenkarte_next_qian.setVisibility(View.GONE);
                tv_myPerfekteVisitenkarte_next.setVisibility(View.VISIBLE);
            } else {
                tv_myPerfekteVisitenkarte_next_qian.setVisibility(View.VISIBLE);
                tv_myPerfekteVisitenkarte_next.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The literal word "null" counts as empty too, so " null " trims to "null" and keeps
            // next hidden.
            if (editable.toString().trim().equals("") || editable.toString().trim().equals("null")) {
                tv_myPerfekteVisitenkarte_next_qian.setVisibility(View.VISIBLE);
                tv_myPerfekteVisitenkarte_next.setVisibility(View.GONE);
            } else {
                tv_myPerfekteVisitenkarte_next_qian.setVisibility(View.GONE);
                tv_myPerfekteVisitenkarte_next.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only queues the idle handler; it runs later, after setContentView, once the main queue
        // is idle.
        tintStatusBarWhenIdle();
        // LAYOUT_FULLSCREEN draws content behind the status bar, and LIGHT_STATUS_BAR makes the
        // status icons dark so they stay visible on the white tint.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_my_perfekte_visitenkarte_view);
        // Must follow setContentView because binding searches the decor view for the ids; the
        // watcher on the next line needs the bound field.
        ButterKnife.bind(this);
        // Only the corporate-name field switches the next views; edits to the name field do not.
        etMyPerfekteVisitenkarteCropName.addTextChangedListener(textWatcher);
    }

    /**
     * Last item from the enterprise-scale wheel; it is only shown in the label and is not part of
     * the request.
     */
    String enterpriseScale;

    /**
     * 设置顶部状态栏
     */
    private View statusBarView;

    //    设置状态栏的色值
    private void tintStatusBarWhenIdle() {
        // Returning false from queueIdle removes the handler after its first run, so the layout
        // listener is added only once per onCreate.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Applies the white background again on every layout pass of the decor view.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right,
                                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                                   int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the framework view id named "statusBarBackground"; if no view is found,
            // statusBarView stays null and the lookup is tried again on the next call.
            int resourceId =
                    getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null)
            statusBarView.setBackgroundResource(R.color.white);
    }

    /**
     * 设置是否需要设置顶部状态栏
     *
     * @return true是需要 false是不需要
     */
    protected static boolean isStatusBar() {
        // Always true, so tintStatusBarWhenIdle always installs the status bar colouring.
        return true;
    }

}
