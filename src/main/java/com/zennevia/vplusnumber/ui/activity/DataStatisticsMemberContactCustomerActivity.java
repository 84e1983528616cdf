/*
 * Shows per-member customer statistics in a list and lets the user narrow them by member and by
 * date range. onCreate binds the views and calls LoadStatisticsCustomer, which posts only the
 * chosen member ids. The range popup and the member-filter result both write the shared fields
 * start_time, end_time and idListMember. LoadStatisticsCustomertime converts the date text to
 * stamps and posts them together with the members. A response that parses with error 0 replaces
 * the ListView's adapter, and a failed request shows a toast. Requests are tagged with the
 * activity so that onDestroy can cancel them, and an idle handler paints the system status bar
 * background white.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.DataStatisticsMemberContactCustomerListAdapter;
import com.zennevia.vplusnumber.bean.StatisticsCustomerBean;
import com.zennevia.vplusnumber.utils.DateUtil;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.DateUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CalendarView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The date fields hold the current filter between requests, so the member-filter result can repeat
 * the same kind of request the user last made.
 */
public class DataStatisticsMemberContactCustomerActivity extends AppCompatActivity {
    @BindView(R.id.iv_dataStatistics_memberContactCustomer_back)
    ImageView ivDataStatisticsMemberContactCustomerBack;
    @BindView(R.id.lv_dataStatistics_memberContactCustomer)
    ListView lvDataStatisticsMemberContactCustomer;
    /**
     * Looked up again in initView from the same id as the bound field above. Both load callbacks
     * set their adapter on this reference, so it must be assigned before the first response
     * arrives.
     */
    private ListView lv_dataStatistics_memberContactCustomer;
    //成员筛选
    @BindView(R.id.ll_dataStatisticsCustomer_member)
    LinearLayout ll_dataStatisticsCustomer_member;
    @BindView(R.id.tv_dataStatisticsCustomer_memberNum)
    TextView tv_dataStatisticsCustomer_memberNum;
    //近7天
    @BindView(R.id.ll_dataStatistics_nearlySevenDays)
    LinearLayout ll_dataStatistics_nearlySevenDays;
    @BindView(R.id.tv_dataStatisticsCustomer_nearlySevenDays_text)
    TextView tv_dataStatisticsCustomer_nearlySevenDays_text;
    PopupWindow popupWindowNearlyDays;//时间范围选择弹窗
    /**
     * Selected range as "yyyy-MM-dd" text. An empty start_time means no explicit range, and
     * onActivityResult relies on that to choose the request without dates.
     */
    String start_time = "";
    String end_time = "";
    String user_arr = "";
    /**
     * Stamp strings converted from start_time and end_time; these are the values actually posted.
     */
    String start_times = "";
    String end_times = "";
    /**
     * Written by the calendar listeners. The confirm button reads the dialog's text views instead
     * of these.
     */
    private String endTime; //结束时间
    private String starTime; //开始时间
    /**
     * Reset each time the range dialog opens and set by the calendar's selection-status listener.
     */
    private boolean isSelecgOk = false;
    CalendarView calendarview;
    private View statusBarView;
    /**
     * Replaced by the list returned from the member filter and joined with commas into user_arr.
     * An empty list sends an empty string.
     */
    ArrayList<String> idListMember = new ArrayList<>();//筛选保留成员列表
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only registers an idle handler, so it can run before setContentView. The handler fires
        // after the queue drains, when the window views exist.
        tintStatusBarWhenIdle();
        // Dark status bar icons with content laid out behind the bar. These pair with the white
        // background that initStatusBar sets.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.layout_datastatistics_member_contact_customer_view);
        // Must follow setContentView because the binding searches the decor view; it also wires
        // the three clicks to onViewClicked.
        ButterKnife.bind(this);
        initView();
        // First load with no dates. idListMember is still empty here, so user_arr is "".
        LoadStatisticsCustomer();
    }

    private void initView() {
        lv_dataStatistics_memberContactCustomer = (ListView) findViewById(R.id.lv_dataStatistics_memberContactCustomer);
    }

    @OnClick({R.id.iv_dataStatistics_memberContactCustomer_back, R.id.ll_dataStatisticsCustomer_member, R.id.ll_dataStatistics_nearlySevenDays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dataStatistics_memberContactCustomer_back:
                finish();
                break;
            case R.id.ll_dataStatisticsCustomer_member:
                // Request code 2 is matched in onActivityResult, which expects result code 1 with
                // an "idList" extra.
                startActivityForResult(new Intent(DataStatisticsMemberContactCustomerActivity.this, MemberFilteringActivity.class),2);
                break;
            case R.id.ll_dataStatistics_nearlySevenDays:
                initPopuptWindowNearlySevenDays();
                break;
        }
    }

    //获取成员聊客户统计列表
    private void LoadStatisticsCustomer() {
        // Logs start_time and end_time, but this request sends neither; it sends the chosen members.
        Log.e("数据看板统计url", "===https://api.stats.example/v1/statistics/com-user-statistics?start_time=" + start_time + "&end_time=" + end_time);
        // If no token is stored, Java string concatenation makes the header read "Bearer null".
        OkHttpUtils.post()
                .url("https://api.stats.example/v1/statistics/com-user-statistics")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("user_arr", TextUtils.join(",", idListMember))
                .addParams("page", "1")
                .addParams("pageSize", "1000000")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("数据看板统计", "===" + response);
                        // A null bean or a non-zero error leaves the current list unchanged and
                        // shows no message.
                        StatisticsCustomerBean bean = JsonUtil.fromJsonOrNull(response, StatisticsCustomerBean.class);
                        if (bean != null && bean.getError() == 0) {
                            // A new adapter is built for every response instead of updating the
                            // old one.
                            DataStatisticsMemberContactCustomerListAdapter adapter = new DataStatisticsMemberContactCustomerListAdapter(DataStatisticsMemberContactCustomerActivity.this, bean.getData());
                            lv_dataStatistics_memberContactCustomer.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(DataStatisticsMemberContactCustomerActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    //获取统计列表――指定时间
    private void LoadStatisticsCustomertime() {
        Log.e("数据看板统计urltiem", start_time + " ---- " + end_time);

        if (start_time != "") {
            // If the text is empty, start_times keeps its previous value and that value is sent;
            // if it does not parse, no request is sent.
            try {
                // Converts the "yyyy-MM-dd" text to the stamp string sent as start_time.
                start_times = DateUtil.dateToStamp(start_time);
            } catch (ParseException e) {
                e.printStackTrace();
                // Returning here sends no request, so the list keeps showing the previous result.
                Toast.makeText(this, "请选择开始和结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (end_time != "") {
            try {
                end_times = DateUtil.dateToStamp(end_time);
            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(this, "请选择开始和结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Logs the converted stamps, which are the values actually posted.
        Log.e("数据看板统计url", "===https://api.stats.example/v1/statistics/com-user-statistics?start_time=" + start_times + "&end_time=" + end_times);
        OkHttpUtils.post()
                .url("https://api.stats.example/v1/statistics/com-user-statistics")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("start_time", start_times)
                .addParams("end_time", end_times)
                .addParams("user_arr", TextUtils.join(",", idListMember))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("数据看板统计", "===" + response);
                        StatisticsCustomerBean bean = JsonUtil.fromJsonOrNull(response, StatisticsCustomerBean.class);
                        if (bean != null && bean.getError() == 0) {
                            DataStatisticsMemberContactCustomerListAdapter adapter = new DataStatisticsMemberContactCustomerListAdapter(DataStatisticsMemberContactCustomerActivity.this, bean.getData());
                            lv_dataStatistics_memberContactCustomer.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(DataStatisticsMemberContactCustomerActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    //近7天、30天
    private void initPopuptWindowNearlySevenDays() {
        // A fresh popup view is inflated on every click. The listeners below capture this view's
        // text views, so colours change only in the open popup.
        View popupWindowNearlyDaysView = View.inflate(this, R.layout.layout_pop_data_statistics_nearly_seven_days_window, null);
        TextView tv_nearlySevenDays_yesterday = (TextView) popupWindowNearlyDaysView.findViewById(R.id.tv_nearlySevenDays_yesterday);
        TextView tv_nearlySevenDays_sevenDay = (TextView) popupWindowNearlyDaysView.findViewById(R.id.tv_nearlySevenDays_sevenDay);
        TextView tv_nearlySevenDays_thirtyDays = (TextView) popupWindowNearlyDaysView.findViewById(R.id.tv_nearlySevenDays_thirtyDays);
        TextView tv_dataStatistics_pop_nearlySevenDays = (TextView) popupWindowNearlyDaysView.findViewById(R.id.tv_dataStatistics_pop_nearlySevenDays);
        // With the seven-day entry hidden, the popup offers yesterday, last thirty days and a
        // custom range.
        tv_nearlySevenDays_sevenDay.setVisibility(View.GONE);
        popupWindowNearlyDays = new PopupWindow(popupWindowNearlyDaysView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background set means a touch outside the popup
        // dismisses it.
        popupWindowNearlyDays.setFocusable(true);
        popupWindowNearlyDays.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0xb3000000);
        //设置弹出窗体的背景
        popupWindowNearlyDays.setBackgroundDrawable(colorDrawable);
        int[] location = new int[2];
        ll_dataStatistics_nearlySevenDays.getLocationOnScreen(location);
        popupWindowNearlyDays.setAnimationStyle(R.style.style_pop_animation);
        // Opens the popup directly under the date bar.
        popupWindowNearlyDays.showAsDropDown(ll_dataStatistics_nearlySevenDays);
        popupWindowNearlyDays.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The field is non-null only while a popup is open. The calls inside the popup
                // rely on that; the date dialog's confirm checks it.
                popupWindowNearlyDays = null;
            }
        });
        // Highlights the option that matches the bar's current label. Any other text, such as a
        // custom "a~b" range or the initial layout text, highlights the custom-range entry.
        if (tv_dataStatisticsCustomer_nearlySevenDays_text.getText().toString().equals("昨天")) {
            tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(this, R.color.main));
            tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
        } else if (tv_dataStatisticsCustomer_nearlySevenDays_text.getText().toString().equals("近七天")) {
            tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(this, R.color.main));
            tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
        } else if (tv_dataStatisticsCustomer_nearlySevenDays_text.getText().toString().equals("近三十天")) {
            tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(this, R.color.main));
            tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
        } else {
            tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(this, R.color.main));
        }
        tv_nearlySevenDays_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dataStatisticsCustomer_nearlySevenDays_text.setText("昨天");
                tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.main));
                tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                popupWindowNearlyDays.dismiss();
                // Both ends are daysAgo(1), so the range is the single day before today.
                start_time = daysAgo(1);
                end_time = daysAgo(1);
                LoadStatisticsCustomertime();
            }
        });
        tv_nearlySevenDays_sevenDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dataStatisticsCustomer_nearlySevenDays_text.setText("近七天");
                tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.main));
                tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                popupWindowNearlyDays.dismiss();
                // Clears only start_time and reloads without dates. end_time keeps its old value,
                // but the empty start_time makes onActivityResult also use the request without
                // dates.
                start_time = "";
                LoadStatisticsCustomer();
            }
        });
        tv_nearlySevenDays_thirtyDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dataStatisticsCustomer_nearlySevenDays_text.setText("近三十天");
                tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.main));
                tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(DataStatisticsMemberContactCustomerActivity.this, R.color.black_6));
                // Changes the label, closes the popup and reloads for the last thirty days.
                popupWindowNearlyDays.dismiss();
                // daysAgo(29) through daysAgo(0) spans thirty calendar days, today included.
                start_time = daysAgo(29);
                end_time = daysAgo(0);
                LoadStatisticsCustomertime();
            }
        });
        tv_dataStatistics_pop_nearlySevenDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DataStatisticsMemberContactCustomerActivity.this);
                // 通过LayoutInflater实例化对话框布局
                View dialogview = LayoutInflater.from(DataStatisticsMemberContactCustomerActivity.this).inflate(R.layout.activity_selectdate_dialog, null);
                FrameLayout layoutLine = dialogview.findViewById(R.id.layout_line);
                TextView tvStartime = dialogview.findViewById(R.id.tv_startime);
                TextView tvEndtime = dialogview.findViewById(R.id.tv_endtime);
                // The field is reassigned per dialog, so it refers to the most recently opened
                // calendar.
                calendarview = (CalendarView) dialogview.findViewById(R.id.calendarview);
                // Reset so that a confirm without a valid new selection is rejected.
                isSelecgOk = false;
                builder.setTitle("");
                builder.setView(dialogview);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog buttons dismiss the dialog after their handler returns. A
                        // rejected range therefore closes the dialog, and the user must reopen it.
                        if (!isSelecgOk) {
                            Toast.makeText(DataStatisticsMemberContactCustomerActivity.this, "时间范围不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reads the dialog's text views, which the calendar filled with the range.
                        tv_dataStatisticsCustomer_nearlySevenDays_text.setText(tvStartime.getText().toString() + "~" + tvEndtime.getText().toString());
                        // A touch on this dialog may already have dismissed the popup.
                        if (popupWindowNearlyDays != null) {
                            popupWindowNearlyDays.dismiss();
                        }
                        // Taken from the dialog's text views, so whatever the calendar last
                        // displayed becomes the range sent.
                        start_time = tvStartime.getText().toString();
                        end_time = tvEndtime.getText().toString();
                        LoadStatisticsCustomertime();
                    }
                });
                calendarview.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {
                    @Override
                    public void onETimeSelect(Date date) {
                        // A null date clears endTime but leaves the text view showing its previous
                        // value.
                        if (date != null) {
                            endTime = DateUtils.formatData(date, "yyyy-MM-dd");
                            tvEndtime.setText(endTime);
                        } else {
                            endTime = null;
                        }
                    }
                });
                //开始时间
                calendarview.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {

                    @Override
                    public void onSTimeSelect(Date date) {
                        // Same handling for the start date: a null date clears starTime and leaves
                        // the text view unchanged.
                        if (date != null) {
                            starTime = DateUtils.formatData(date, "yyyy-MM-dd");
                            tvStartime.setText(starTime);
                        } else {
                            starTime = null;
                        }
                    }
                });
                //时间范围是否合适
                calendarview.setCalendaSelListener(new CalendarView.CalendaSelListener() {
                    @Override
                    public void selectStatus(boolean isSelect) {
                        // Checked by the positive button before the range is applied.
                        isSelecgOk = isSelect;
                    }
                });
                // show builds and displays the dialog; selection happens through the listeners
                // above.
                builder.show();
            }
        });
    }
    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used when opening MemberFilteringActivity.
        if (requestCode == 2) {
            //结果回调成功
            if (resultCode==1){
                // Clears the old list object, which is then replaced by the returned list rather
                // than refilled.
                idListMember.clear();
                idListMember = data.getStringArrayListExtra("idList");
                // Zero members restores the "选择成员" prompt; otherwise the bar shows the count.
                if (idListMember.size()>0){
                    tv_dataStatisticsCustomer_memberNum.setText(idListMember.size() + "个成员");
                }else {
                    tv_dataStatisticsCustomer_memberNum.setText("选择成员");
                }
                // Repeats the kind of request last made. An empty start_time (initial state or the
                // seven-day option) loads without dates; otherwise the stored range is reused with
                // the new members.
                if (TextUtils.isEmpty(start_time)) {
                    LoadStatisticsCustomer();
                } else {
                    LoadStatisticsCustomertime();
                }
                // Shows the returned id list as text.
                Toast.makeText(this, "" + idListMember, Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with this activity, so their callbacks do not run
        // against destroyed views.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
    /**
     * Subtracts the given number of days from now and formats the result as "yyyy-MM-dd".
     * Calendar.add rolls the month and year as needed, and 0 gives today.
     */
    private String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return DateUtils.formatData(calendar.getTime(), "yyyy-MM-dd");
    }
    private void tintStatusBarWhenIdle(){
        // Returning false removes the idle handler after its first run. The layout listener it
        // adds stays registered.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()){
                    initStatusBar();
                    // Re-applies the white background after every layout of the decor view, not
                    // only once.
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
    protected static boolean isStatusBar(){
        // Always true, so the status bar handling in tintStatusBarWhenIdle always runs.
        return true;
    }
    /**
     * Caches the framework view found by the resource name "statusBarBackground". If it is not
     * found, nothing is tinted and the lookup is tried again on the next call.
     */
    private void initStatusBar(){
        if (statusBarView==null){
            int statusBarId = getResources().getIdentifier("statusBarBackground","id","android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView!=null){
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
}
