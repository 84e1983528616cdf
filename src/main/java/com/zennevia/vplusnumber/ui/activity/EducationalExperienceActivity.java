/*
 * Lets the user enter one education entry and posts it to the business-card endpoint. The entry is
 * a school name, a degree level picked from a wheel popup, a major, and start and end dates picked
 * from date dialogs. ButterKnife binds the views in onCreate, and from then on every bound click
 * goes through onViewClicked. That method opens the popup or a date dialog, sends the save
 * request, or finishes. The save reads whatever text the views hold at that moment, so the popup
 * and the dialogs take effect only by writing into those TextViews. Separately, an idle handler
 * paints the system status-bar background white and repaints it after each layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import java.util.Calendar;
import java.util.Locale;

public class EducationalExperienceActivity extends AppCompatActivity {

    @BindView(R.id.iv_educationalExperience_back)
    ImageView iv_educationalExperience_back;
    @BindView(R.id.et_educationalExperience_schoolName)
    EditText et_educationalExperience_schoolName;
    @BindView(R.id.ll_educationalExperience_selectEducation)
    LinearLayout ll_educationalExperience_selectEducation;
    @BindView(R.id.et_educationalExperience_professionalName)
    EditText et_educationalExperience_professionalName;
    @BindView(R.id.ll_educationalExperience_schoolTime)
    LinearLayout ll_educationalExperience_schoolTime;
    @BindView(R.id.tv_educationalExperience_selectEducation)
    TextView tv_educationalExperience_selectEducation;
    @BindView(R.id.ll_educationalExperience)
    LinearLayout ll_educationalExperience;
    @BindView(R.id.tv_educationalExperience_schoolTime_start)
    TextView tv_educationalExperience_schoolTime_start;
    @BindView(R.id.tv_educationalExperience_schoolTime_end)
    TextView tv_educationalExperience_schoolTime_end;
    @BindView(R.id.tv_educationalExperience_school_save)
    TextView tv_educationalExperience_school_save;
    //        时间
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Cached platform status-bar background view, found lazily by initStatusBar and reused once
     * found so the name lookup stops repeating.
     */
    private View statusBarView;
    /**
     * Holds the currently shown degree popup so its cancel and confirm buttons can dismiss it; a
     * new one is built on every click and the dismiss listener sets this back to null.
     */
    PopupWindow popupWindowEducation;
    //选中的学历
    String enterpriseScaleEducation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues the handler. It runs once the main queue goes idle, which is after
        // onCreate has returned and the content view exists.
        tintStatusBarWhenIdle();
        //设置该布局白底黑字（状态栏）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_educational_experience_view);
        // Must follow setContentView, because binding looks each annotated id up in the inflated
        // layout and throws if a required one is missing.
        ButterKnife.bind(this);
    }

    /**
     * The binding attaches one debouncing listener per listed id and forwards here, and the switch
     * picks the action by view id. Both date fields share the same calendar, which is never
     * updated, so each dialog opens on the date the activity was created regardless of earlier
     * picks.
     */
    @OnClick({R.id.iv_educationalExperience_back, R.id.ll_educationalExperience_selectEducation, R.id.tv_educationalExperience_schoolTime_start, R.id.tv_educationalExperience_schoolTime_end, R.id.tv_educationalExperience_school_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_educationalExperience_back:
                finish();
                break;
            case R.id.ll_educationalExperience_selectEducation://选择学历
                LoadPopEducation();
                break;
            case R.id.tv_educationalExperience_schoolTime_start://开始时间
                showDatePickerDialog(EducationalExperienceActivity.this, 4, tv_educationalExperience_schoolTime_start, calendar);
                break;
            case R.id.tv_educationalExperience_schoolTime_end://结束时间
                showDatePickerDialog(EducationalExperienceActivity.this, 4, tv_educationalExperience_schoolTime_end, calendar);
                break;
            case R.id.tv_educationalExperience_school_save://保存
                //请求保存学校数据
                LoadSchool();
                break;
        }
    }

    /**
     * Reads the five trimmed texts at click time and sends them as form parameters in an
     * authenticated POST. There is no check here: empty fields go out as empty strings, and an
     * unpicked degree or date sends whatever the TextView currently shows. sub_id comes from the
     * "local_sub" preference, or 0 if it is absent.
     */
    private void LoadSchool() {
        String schoolName = et_educationalExperience_schoolName.getText().toString().trim();
        String selectEducation = tv_educationalExperience_selectEducation.getText().toString().trim();
        String professionalName = et_educationalExperience_professionalName.getText().toString().trim();
        String schoolTimeStart = tv_educationalExperience_schoolTime_start.getText().toString().trim();
        String schoolTimeEnd = tv_educationalExperience_schoolTime_end.getText().toString().trim();
        // This query string is built only for the log line below; the request itself carries the
        // same values as form parameters.
        String schoolUrl = "https://service.example/api/"
                + "business-card/add-business-card"
                + "?sub_id=" + SPUtils.getInstance(this).getInt("local_sub", 0)
                + "&school=" + schoolName
                + "&education=" + selectEducation
                + "&major=" + professionalName
                + "&school_start_time=" + schoolTimeStart
                + "&school_start_end=" + schoolTimeEnd;
        Log.e("编辑", "教育经历" + "==" + schoolUrl);
        // The bearer token is read from the "token" preference, and the request is tagged with
        // this activity.
        OkHttpUtils
                .post()
                .url("https://service.example/api/" + "business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("sub_id", SPUtils.getInstance(this).getInt("local_sub", 0) + "")
                .addParams("school", schoolName)
                .addParams("education", selectEducation)
                .addParams("major", professionalName)
                .addParams("school_start_time", schoolTimeStart)
                .addParams("school_start_end", schoolTimeEnd)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // Any transport or HTTP failure only shows the "save failed" toast, and the
                    // screen stays open with its input intact.
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EducationalExperienceActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("编辑", "教育经历" + "=" + response);
                        // The body is parsed as AddBusinessCardBean only to read its error code.
                        AddBusinessCardBean addBusinessCardBean = GsonUtils.fromJson(response, AddBusinessCardBean.class);
                        //判断是否返回
                        int error = addBusinessCardBean.getError();
                        // Only error code 0 counts as saved. The toast and finish happen only
                        // then, and otherwise the screen stays open with the server's message.
                        if (error == 0) {
                            Toast.makeText(EducationalExperienceActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // On failure the same body is parsed a second time, as
                            // LoginRegisterBean, just to read its error_msg for the toast.
                            Toast.makeText(EducationalExperienceActivity.this, GsonUtils.fromJson(response, LoginRegisterBean.class).getError_msg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 选择日期
     *
     * @param context：上下文对象
     * @param theme： 对话框样式
     * @param tv：显示日期的文本框
     * @param calendar：日历
     */
    public static void showDatePickerDialog(Activity context, int theme, final TextView tv, Calendar calendar) {
        // The dialog starts on the passed calendar's year, month and day. The listener writes the
        // pick into tv as year年month月day日, adding 1 because DatePicker months count from zero; for
        // example, monthOfYear 2 and day 5 show 3月5日.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, theme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // 此处得到选择的时间
                tv.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");

            }
        }
                // 设置初始日期
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Inflates the shared wheel-popup layout, fills the wheel with five degree labels and shows it
     * full screen over the root layout.
     */
    private void LoadPopEducation() {
        View inflate = View.inflate(this, R.layout.layout_pop_enterprise_scale_window, null);
        WheelView lv_educationEducation = inflate.findViewById(R.id.lv_pop_perfektevisitenkarte_enterprisescale);
        TextView tv_disses = inflate.findViewById(R.id.tv_pop_enterpriseScale_disses);
        TextView tv_true = inflate.findViewById(R.id.tv_pop_enterpriseScale_true);

        // With the popup focusable, it takes key input, so the Back key closes it before reaching
        // the activity.
        popupWindowEducation = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置占位弹出
        popupWindowEducation.setFocusable(true);
        popupWindowEducation.setOutsideTouchable(true);
        //动画
        int[] location = new int[2];
        ll_educationalExperience.getLocationOnScreen(location);
        popupWindowEducation.setAnimationStyle(R.style.style_pop_animation);
        // Anchored to the root layout at bottom centre with no offset; with MATCH_PARENT size it
        // covers the whole window.
        popupWindowEducation.showAtLocation(ll_educationalExperience, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindowEducation.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popupWindowEducation = null; //声明的弹窗
            }
        });
        //关闭弹窗
        tv_disses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowEducation.dismiss();

            }
        });

        //学历
        final ArrayList<String> educationScale = new ArrayList<>();
        // List order is wheel order: bachelor, junior college, technical secondary, high school,
        // postgraduate.
        educationScale.add("本科");
        educationScale.add("专科");
        educationScale.add("中专");
        educationScale.add("高中");
        educationScale.add("研究生");
        lv_educationEducation.setOffset(2);
        lv_educationEducation.setItems(educationScale);
        lv_educationEducation.setSeletion(3);
        // Each wheel stop stores the item and writes it straight into the degree TextView, so a
        // choice already shows even if the popup is then cancelled.
        lv_educationEducation.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e("tag=", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                enterpriseScaleEducation = item;
                tv_educationalExperience_selectEducation.setText(enterpriseScaleEducation);

            }
        });
        // Confirm writes the last wheel choice again and closes the popup.
        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_educationalExperience_selectEducation.setText(enterpriseScaleEducation);
                popupWindowEducation.dismiss();
            }
        });
    }

    /**
     * 设置状态栏背景色
     */
    private void tintStatusBarWhenIdle() {
        // Returning false removes the idle handler after its first run. The layout listener it
        // adds stays for the activity's life and re-tints after every layout change, since a
        // relayout can reset that background.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
//布局变化时重新设置状态栏的背景。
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
     * Looks the view up by the platform's "statusBarBackground" id name in the android package. If
     * no view is found, nothing is tinted and the next call tries the lookup again.
     */
    private void initStatusBar() {
        if (this.statusBarView == null) {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            this.statusBarView = getWindow().findViewById(resourceId);
        }
        if (this.statusBarView != null) {
            this.statusBarView.setBackgroundResource(R.color.white);
            return;
        }

    }

    /**
     * Gate for the tinting; as written it always returns true.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
