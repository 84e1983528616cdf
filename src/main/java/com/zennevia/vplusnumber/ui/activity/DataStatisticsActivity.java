/*
 * Shows a statistics dashboard. On creation and on every filter change, it posts the current
 * filters to one statistics endpoint, fills a ranked list of up to ten names with counts and
 * progress bars, and draws a line chart of the response's seven_share series. The filters live in
 * fields that every handler shares: two tabs set type, a popup and a calendar dialog set date_type
 * and the range text, and the result of MemberFilteringActivity sets the member id list. Each
 * handler updates those fields and then calls LoadStatistics, which rebuilds the request from
 * them. A white status bar tint is applied once the looper goes idle, and again on every layout of
 * the window.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.LineChartBean;
import com.zennevia.vplusnumber.bean.StatisticsBean;
import com.zennevia.vplusnumber.utils.DateUtil;
import com.zennevia.vplusnumber.utils.DateUtils;
import com.zennevia.vplusnumber.utils.LineChartManagerData;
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
import java.util.List;

/*数据看板*/
public class DataStatisticsActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Cached system status-bar background view. initStatusBar looks it up on its first call and
     * reuses it after that. If the lookup finds nothing, it stays null and the lookup runs again
     * on the next call.
     */
    private View statusBarView;
    /**
     * Calendar inside the custom-range dialog. It is reassigned each time that dialog is built, so
     * it always refers to the most recently opened dialog and never to an older one.
     */
    CalendarView calendarview;
    /**
     * Last start date picked in the calendar, as yyyy-MM-dd text, or null when the calendar
     * reports no start date. endTime below works the same way for the end date. LoadStatistics
     * reads start_time and end_time, not these two fields.
     */
    private String starTime;
    private String endTime;

    @BindView(R.id.iv_dataStatistics_back)
    ImageView iv_dataStatistics_back;
    /**
     * Tappable range selector. It opens the range popup and is also the anchor the popup drops
     * down from.
     */
    @BindView(R.id.ll_dataStatistics_NearlySevenDays)
    LinearLayout ll_dataStatistics_NearlySevenDays;
    /**
     * Label for the current range. Its text is also read back in initPopuptWindowNearlySevenDays
     * to choose which popup item to highlight, so the exact strings written to it must match the
     * ones compared there.
     */
    @BindView(R.id.tv_dataStatistics_NearlySevenDays_text)
    TextView tvDataStatisticsNearlySevenDaysText;
    /**
     * The two tab headers and their text and underline views. Tapping a header gives its own text
     * and underline the main colour, turns the other tab black and white, and switches the type
     * parameter.
     */
    @BindView(R.id.ll_dataStatistics_followUpStatistics_text)
    LinearLayout ll_dataStatistics_followUpStatistics_text;
    @BindView(R.id.ll_dataStatistics_membershipStatistics_text)
    LinearLayout ll_dataStatistics_membershipStatistics_text;
    @BindView(R.id.tv_dataStatistics_membershipStatistics_textcolor)
    TextView tv_dataStatistics_membershipStatistics_textcolor;
    @BindView(R.id.tv_dataStatistics_followUpStatistics_textcolor)
    TextView tv_dataStatistics_followUpStatistics_textcolor;
    @BindView(R.id.view_dataStatistics_followUpStatistics_line)
    View view_dataStatistics_followUpStatistics_line;
    @BindView(R.id.view_dataStatistics_membershipStatistics_line)
    View view_dataStatistics_membershipStatistics_line;

    @BindView(R.id.ll_dataStatistics_selectMembers_base)
    LinearLayout ll_dataStatistics_selectMembers_base;//选择成员地方
    /**
     * Line chart that shows the seven_share series. initView wraps it in a new
     * LineChartManagerData on every successful response.
     */
    @BindView(R.id.line_charta)
    LineChart line_chart;

    /**
     * Each rank from one to ten uses four bound views: a row container, a name text, a count text
     * and a progress bar. Row k shows entry k-1 of the response's top list. Its bar gets the count
     * parsed as an int, and ProgressBar clamps any value outside its range to the nearest bound.
     */
    @BindView(R.id.progressBar_top1)
    ProgressBar progressBarTop1;//第一名进度条

    /**
     * Shows how many members are selected, or the select-members prompt when the returned list is
     * empty. It is written only in onActivityResult.
     */
    @BindView(R.id.tv_dataStatistics_selectNum)
    TextView tv_dataStatistics_selectNum;
//==============================总共========================
    @BindView(R.id.ll_dataStatistics_top10_content)
    LinearLayout ll_dataStatistics_top10_content;//整个容器

    @BindView(R.id.ll_dataStatistics_top1)
    LinearLayout ll_dataStatistics_top1;//第一名
    @BindView(R.id.tv_dataStatistics_top1_name)
    TextView tvDataStatisticsTop1Name;
    @BindView(R.id.tv_dataStatistics_top1_frequency)
    TextView tvDataStatisticsTop1Frequency;

    @BindView(R.id.progressBar_top2)
    ProgressBar progressBarTop2;
    @BindView(R.id.ll_dataStatistics_top2)
    LinearLayout ll_dataStatistics_top2;//第二名
    @BindView(R.id.tv_dataStatistics_top2_name)
    TextView tvDataStatisticsTop2Name;
    @BindView(R.id.tv_dataStatistics_top2_frequency)
    TextView tvDataStatisticsTop2Frequency;

    @BindView(R.id.progressBar_top3)
    ProgressBar progressBarTop3;
    @BindView(R.id.ll_dataStatistics_top3)
    LinearLayout ll_dataStatistics_top3;//第三名
    @BindView(R.id.tv_dataStatistics_top3_name)
    TextView tvDataStatisticsTop3Name;
    @BindView(R.id.tv_dataStatistics_top3_frequency)
    TextView tvDataStatisticsTop3Frequency;

    @BindView(R.id.progressBar_top4)
    ProgressBar progressBarTop4;
    @BindView(R.id.ll_dataStatistics_top4)
    LinearLayout ll_dataStatistics_top4;//第四名
    @BindView(R.id.tv_dataStatistics_top4_name)
    TextView tvDataStatisticsTop4Name;
    @BindView(R.id.tv_dataStatistics_top4_frequency)
    TextView tvDataStatisticsTop4Frequency;

    @BindView(R.id.progressBar_top5)
    ProgressBar progressBarTop5;
    @BindView(R.id.ll_dataStatistics_top5)
    LinearLayout ll_dataStatistics_top5;//第五名
    @BindView(R.id.tv_dataStatistics_top5_name)
    TextView tvDataStatisticsTop5Name;
    @BindView(R.id.tv_dataStatistics_top5_frequency)
    TextView tvDataStatisticsTop5Frequency;

    @BindView(R.id.progressBar_top6)
    ProgressBar progressBarTop6;
    @BindView(R.id.ll_dataStatistics_top6)
    LinearLayout ll_dataStatistics_top6;//第六
    @BindView(R.id.tv_dataStatistics_top6_name)
    TextView tvDataStatisticsTop6Name;
    @BindView(R.id.tv_dataStatistics_top6_frequency)
    TextView tvDataStatisticsTop6Frequency;

    @BindView(R.id.progressBar_top7)
    ProgressBar progressBarTop7;
    @BindView(R.id.ll_dataStatistics_top7)
    LinearLayout ll_dataStatistics_top7;//第七
    @BindView(R.id.tv_dataStatistics_top7_name)
    TextView tvDataStatisticsTop7Name;
    @BindView(R.id.tv_dataStatistics_top7_frequency)
    TextView tvDataStatisticsTop7Frequency;

    @BindView(R.id.progressBar_top8)
    ProgressBar progressBarTop8;
    @BindView(R.id.ll_dataStatistics_top8)
    LinearLayout ll_dataStatistics_top8;//第八
    @BindView(R.id.tv_dataStatistics_top8_name)
    TextView tvDataStatisticsTop8Name;
    @BindView(R.id.tv_dataStatistics_top8_frequency)
    TextView tvDataStatisticsTop8Frequency;

    @BindView(R.id.progressBar_top9)
    ProgressBar progressBarTop9;
    @BindView(R.id.ll_dataStatistics_top9)
    LinearLayout ll_dataStatistics_top9;//第九
    @BindView(R.id.tv_dataStatistics_top9_name)
    TextView tvDataStatisticsTop9Name;
    @BindView(R.id.tv_dataStatistics_top9_frequency)
    TextView tvDataStatisticsTop9Frequency;

    @BindView(R.id.progressBar_top10)
    ProgressBar progressBarTop10;
    @BindView(R.id.ll_dataStatistics_top10)
    LinearLayout ll_dataStatistics_top10;//第十
    @BindView(R.id.tv_dataStatistics_top10_name)
    TextView tvDataStatisticsTop10Name;
    @BindView(R.id.tv_dataStatistics_top10_frequency)
    TextView tvDataStatisticsTop10Frequency;
    //===================================================

    @BindView(R.id.ll_dataStatistics_membershipStatistics)
    LinearLayout ll_dataStatistics_membershipStatistics;

    /**
     * The range popup currently on screen, or null once it has been dismissed. A new one is built
     * each time the range selector is tapped.
     */
    PopupWindow popupWindowNearlyDays;
    /**
     * Statistics category sent as the type parameter: bc for the membership tab, which is the
     * starting tab, and article for the follow-up tab.
     */
    String type="bc";
    /**
     * This is the request "date_type" parameter. "1" means yesterday, "2" the last seven days (the
     * default), and "3" a range from the calendar dialog or the last thirty days.
     */
    String date_type="2";
    /**
     * These hold yyyy-MM-dd text from the custom-range dialog or the thirty-day choice. They stay
     * as the initial empty literals until a range is chosen.
     */
    String start_time="",end_time="";
    /**
     * Output of DateUtil.dateToStamp for start_time and end_time, sent as start_time and end_time
     * on the second request. They start empty. They keep their last value when parsing fails, or
     * when their source is still the initial empty literal and so is not converted.
     */
    String start_times="",end_times="";
    /**
     * Key and value for the member filter. LoadStatistics joins idListMember with commas into
     * user_arr. The first request uses user_arrKey as the parameter name; it is user_arr when
     * members are selected and empty when none are.
     */
    String user_arrKey="";
    String user_arr="";
    @BindView(R.id.ll_dataStatistics_membership_customerBase)
    LinearLayout ll_dataStatistics_membership_customerBase;//成员会员的线
    @BindView(R.id.ll_dataStatistics_membership_customer)
    LinearLayout ll_dataStatistics_membership_customer;//顾客的线

    @BindView(R.id.ll_dataStatistics_membership_customerBase_NearlySevenDays)
    LinearLayout llDataStatisticsMembershipCustomerBaseNearlySevenDays;//近7天

    @BindView(R.id.tv_dataStatistics_membership_customerBase_NearlySevenDays_text)
    TextView tvDataStatisticsMembershipCustomerBaseNearlySevenDaysText;
    /**
     * Member ids returned by MemberFilteringActivity under the idList extra. onActivityResult
     * replaces the whole list, and LoadStatistics joins it into user_arr on each call.
     */
    ArrayList<String> idListMember = new ArrayList<>();
    /**
     * Whether the calendar reports an acceptable range. It is reset to false each time the custom
     * dialog opens, set by the calendar's status callback, and read by the dialog's positive
     * button.
     */
    private boolean isSelecgOk = false;
    /**
     * Chart helper from the last successful response. initView replaces it on every response; it
     * is not reused across responses.
     */
    private LineChartManagerData lineChartManager1;
    private LineChartBean lineChartBean;
    /**
     * seven_share list from the last successful response, kept after being handed to the chart
     * helper.
     */
    private List<StatisticsBean.DataBean.SevenShareBean> incomeBeanList;

    @BindView(R.id.ll_dataStatistics_selectMembers)
    LinearLayout ll_dataStatistics_selectMembers;//限制成员


    /**
     * Order matters here. The idle handler is queued first, but it runs only after this method
     * returns and the queue drains. The layout must be set before ButterKnife.bind can find its
     * views. Binding must come before LoadStatistics, because that method's callbacks write
     * straight into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        // Lets the layout draw behind the status bar and requests dark status-bar icons, which
        // stay legible against the white background that initStatusBar paints.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_data_statistics_view);
        ButterKnife.bind(this);

        // First load with the starting filters: type bc, date_type 2, no members, and start_time
        // and end_time still at their initial empty literals.
        LoadStatistics();
    }


    @OnClick({R.id.iv_dataStatistics_back, R.id.ll_dataStatistics_NearlySevenDays, R.id.ll_dataStatistics_followUpStatistics_text,
            R.id.ll_dataStatistics_membershipStatistics_text, R.id.ll_dataStatistics_memberDetails, R.id.ll_dataStatistics_selectMembers,
            R.id.ll_dataStatistics_membership_customerBase_NearlySevenDays})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back arrow closes the screen. Requests already posted may still call back after
            // this.
            case R.id.iv_dataStatistics_back:
                finish();
                break;
            // Builds and shows a new popup on each tap. Nothing is reloaded here, because each
            // item inside the popup reloads when chosen.
            case R.id.ll_dataStatistics_NearlySevenDays:
                initPopuptWindowNearlySevenDays();
                break;
            // Follow-up tab: the main colour moves to this tab's text and underline, the
            // membership tab returns to black text with a white underline, then type becomes
            // article and the data reloads with the other filters unchanged.
            case R.id.ll_dataStatistics_followUpStatistics_text:
                tv_dataStatistics_membershipStatistics_textcolor.setTextColor(ContextCompat.getColor(this, R.color.black));
                view_dataStatistics_membershipStatistics_line.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tv_dataStatistics_followUpStatistics_textcolor.setTextColor(ContextCompat.getColor(this, R.color.main));
                view_dataStatistics_followUpStatistics_line.setBackgroundColor(ContextCompat.getColor(this, R.color.main));
                type="article";
                LoadStatistics();
                break;
            // Membership tab, the mirror of the branch above. It restores type bc, the value the
            // screen starts with, and reloads.
            case R.id.ll_dataStatistics_membershipStatistics_text:
                tv_dataStatistics_membershipStatistics_textcolor.setTextColor(ContextCompat.getColor(this, R.color.main));
                view_dataStatistics_membershipStatistics_line.setBackgroundColor(ContextCompat.getColor(this, R.color.main));
                tv_dataStatistics_followUpStatistics_textcolor.setTextColor(ContextCompat.getColor(this, R.color.black));
                view_dataStatistics_followUpStatistics_line.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                type="bc";
                LoadStatistics();
                break;
            // Opens the member and contact details screen. No filter changes and no reload happen
            // here.
            case R.id.ll_dataStatistics_memberDetails://会员和联系人
                startActivity(new Intent(this, DataStatisticsMemberContactCustomerActivity.class));
                break;

            // Request code 2 is the code onActivityResult checks. The returned ids are applied
            // only when the picker finishes with result code 1.
            case R.id.ll_dataStatistics_selectMembers:
                startActivityForResult(new Intent(this, MemberFilteringActivity.class), 2);
                break;
        }
    }

    /**
     * Rebuilds every request parameter from the shared fields and posts it. It joins the member
     * list first. If start_time still holds its initial empty literal, it sends a request without
     * range parameters. Execution then always continues: start_time is converted only when that
     * first request was skipped, end_time whenever it is not the literal, and a second request
     * with range parameters is sent. On the default path both requests run, and each successful
     * response rewrites the same rows and chart.
     */
    private void LoadStatistics() {
        // Reset before joining, so ids from an earlier call are not appended a second time.
        user_arr="";
        // Each id is followed by a comma. For ids 5, 9 and 12 this builds 5,9,12, with a trailing
        // comma that the else branch below removes.
        for (int i = 0; i < idListMember.size(); i++) {
            user_arr=user_arr+idListMember.get(i)+",";
        }
        // With no members, both the key and the value stay empty. Otherwise the key becomes
        // user_arr and substring drops the last character, turning 5,9,12, into 5,9,12. An empty
        // list never reaches substring, so the length minus one is never negative.
        if(user_arr.equals("")){
            user_arr="";
            user_arrKey="";

        }else{
            user_arrKey="user_arr";
            user_arr = user_arr.substring(0, user_arr.length() - 1);
        }

        // This is a reference comparison. It holds only while start_time still points at the empty
        // literal it was initialised with. Text assigned later from the dialog or from daysAgo is
        // a different String object.
        if(start_time==""){
            // The logged query includes start_times and end_times, although the request below does
            // not send them.
            Log.e("数据看板url", "===https://api.statsboard.example/v1/statistics/index-statistics?"+"type="+
                    type+"&user_arr="+user_arr+"&date_type="+date_type+"&start_time="+start_times+"&end_time="+end_times);
            // First request. The Authorization header carries the token stored under token, read
            // with a null default, so a missing token becomes the text null through string
            // concatenation. The member parameter is added under user_arrKey.
            OkHttpUtils.post().url("https://api.statsboard.example/v1/statistics/index-statistics")
                    .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                    .addParams("type", type)
                    .addParams(user_arrKey, user_arr)
                    .addParams("date_type", date_type)
                    .tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(DataStatisticsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onResponse(String s) {
                    LogUtil.e("数据看板", "==" + s);
                    // Gson maps the body onto StatisticsBean. A non-zero error field skips every
                    // view update, with no message to the user.
                    final StatisticsBean parse = new Gson().fromJson(s, StatisticsBean.class);
                    if (parse.getError() == 0) {
                        // The branches differ only in how many rows they show. For a size n from 1
                        // to 9, rows 1 to n are visible and filled from top entries 0 to n-1, and
                        // the rest are hidden. Example: three entries with counts 12, 7 and 3 show
                        // rows 1 to 3 reading 12次, 7次 and 3次, with bars at 12, 7 and 3, and rows 4
                        // to 10 gone.
                        if(parse.getData().getTop().size()==1){//top数量1
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.GONE);
                            ll_dataStatistics_top3.setVisibility(View.GONE);
                            ll_dataStatistics_top4.setVisibility(View.GONE);
                            ll_dataStatistics_top5.setVisibility(View.GONE);
                            ll_dataStatistics_top6.setVisibility(View.GONE);
                            ll_dataStatistics_top7.setVisibility(View.GONE);
                            ll_dataStatistics_top8.setVisibility(View.GONE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            // The count is displayed with 次 appended and is also parsed for the
                            // bar, so it must be decimal integer text. Integer.parseInt throws
                            // NumberFormatException on anything else.
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        }else if(parse.getData().getTop().size()==2){//top数量2
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.GONE);
                            ll_dataStatistics_top4.setVisibility(View.GONE);
                            ll_dataStatistics_top5.setVisibility(View.GONE);
                            ll_dataStatistics_top6.setVisibility(View.GONE);
                            ll_dataStatistics_top7.setVisibility(View.GONE);
                            ll_dataStatistics_top8.setVisibility(View.GONE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        }else if(parse.getData().getTop().size()==3){//top数量3
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top4.setVisibility(View.GONE);
                            ll_dataStatistics_top5.setVisibility(View.GONE);
                            ll_dataStatistics_top6.setVisibility(View.GONE);
                            ll_dataStatistics_top7.setVisibility(View.GONE);
                            ll_dataStatistics_top8.setVisibility(View.GONE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                            tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                            tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                            progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                        }else if(parse.getData().getTop().size()==4){//top数量4
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top5.setVisibility(View.GONE);
                            ll_dataStatistics_top6.setVisibility(View.GONE);
                            ll_dataStatistics_top7.setVisibility(View.GONE);
                            ll_dataStatistics_top8.setVisibility(View.GONE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                            tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                            tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                            progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                            tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                            tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                            progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                        }else if(parse.getData().getTop().size()==5){//top数量5
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top6.setVisibility(View.GONE);
                            ll_dataStatistics_top7.setVisibility(View.GONE);
                            ll_dataStatistics_top8.setVisibility(View.GONE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                            tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                            tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                            progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                            tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                            tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                            progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                            tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                            tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                            progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                        }else if(parse.getData().getTop().size()==6){//top数量6
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top7.setVisibility(View.GONE);
                            ll_dataStatistics_top8.setVisibility(View.GONE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                            tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                            tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                            progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                            tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                            tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                            progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                            tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                            tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                            progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                            tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                            tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                            progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                        }else if(parse.getData().getTop().size()==7){//top数量7
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top7.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top8.setVisibility(View.GONE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                            tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                            tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                            progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                            tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                            tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                            progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                            tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                            tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                            progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                            tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                            tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                            progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                            tvDataStatisticsTop7Name.setText(parse.getData().getTop().get(6).getName());
                            tvDataStatisticsTop7Frequency.setText(parse.getData().getTop().get(6).getCount()+"次");
                            progressBarTop7.setProgress(Integer.parseInt(parse.getData().getTop().get(6).getCount()));
                        }else if(parse.getData().getTop().size()==8){//top数量8
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top7.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top8.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                            tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                            tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                            progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                            tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                            tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                            progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                            tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                            tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                            progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                            tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                            tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                            progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                            tvDataStatisticsTop7Name.setText(parse.getData().getTop().get(6).getName());
                            tvDataStatisticsTop7Frequency.setText(parse.getData().getTop().get(6).getCount()+"次");
                            progressBarTop7.setProgress(Integer.parseInt(parse.getData().getTop().get(6).getCount()));
                            tvDataStatisticsTop8Name.setText(parse.getData().getTop().get(7).getName());
                            tvDataStatisticsTop8Frequency.setText(parse.getData().getTop().get(7).getCount()+"次");
                            progressBarTop8.setProgress(Integer.parseInt(parse.getData().getTop().get(7).getCount()));
                        }else if(parse.getData().getTop().size()==9){//top数量9
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top7.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top8.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top9.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                            tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                            tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                            progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                            tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                            tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                            progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                            tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                            tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                            progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                            tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                            tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                            progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                            tvDataStatisticsTop7Name.setText(parse.getData().getTop().get(6).getName());
                            tvDataStatisticsTop7Frequency.setText(parse.getData().getTop().get(6).getCount()+"次");
                            progressBarTop7.setProgress(Integer.parseInt(parse.getData().getTop().get(6).getCount()));
                            tvDataStatisticsTop8Name.setText(parse.getData().getTop().get(7).getName());
                            tvDataStatisticsTop8Frequency.setText(parse.getData().getTop().get(7).getCount()+"次");
                            progressBarTop8.setProgress(Integer.parseInt(parse.getData().getTop().get(7).getCount()));
                            tvDataStatisticsTop9Name.setText(parse.getData().getTop().get(8).getName());
                            tvDataStatisticsTop9Frequency.setText(parse.getData().getTop().get(8).getCount()+"次");
                            progressBarTop9.setProgress(Integer.parseInt(parse.getData().getTop().get(8).getCount()));

                        }else if(parse.getData().getTop().size()>=10){//top数量10

                            // Ten or more entries: all ten rows are shown and only entries 0 to 9
                            // are read. Entries past index 9 are ignored.
                            ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top7.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top8.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top9.setVisibility(View.VISIBLE);
                            ll_dataStatistics_top10.setVisibility(View.VISIBLE);
                            tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                            tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                            progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                            tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                            tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                            progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                            tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                            tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                            progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                            tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                            tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                            progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                            tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                            tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                            progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                            tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                            tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                            progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                            tvDataStatisticsTop7Name.setText(parse.getData().getTop().get(6).getName());
                            tvDataStatisticsTop7Frequency.setText(parse.getData().getTop().get(6).getCount()+"次");
                            progressBarTop7.setProgress(Integer.parseInt(parse.getData().getTop().get(6).getCount()));
                            tvDataStatisticsTop8Name.setText(parse.getData().getTop().get(7).getName());
                            tvDataStatisticsTop8Frequency.setText(parse.getData().getTop().get(7).getCount()+"次");
                            progressBarTop8.setProgress(Integer.parseInt(parse.getData().getTop().get(7).getCount()));
                            tvDataStatisticsTop9Name.setText(parse.getData().getTop().get(8).getName());
                            tvDataStatisticsTop9Frequency.setText(parse.getData().getTop().get(8).getCount()+"次");
                            progressBarTop9.setProgress(Integer.parseInt(parse.getData().getTop().get(8).getCount()));
                            tvDataStatisticsTop10Name.setText(parse.getData().getTop().get(9).getName());
                            tvDataStatisticsTop10Frequency.setText(parse.getData().getTop().get(9).getCount()+"次");
                            progressBarTop10.setProgress(Integer.parseInt(parse.getData().getTop().get(9).getCount()));

                        }else{//top数量0
                            // Reached only for an empty top list. The whole ranking container is
                            // hidden along with every row.
                            ll_dataStatistics_top10_content.setVisibility(View.GONE);
                            ll_dataStatistics_top1.setVisibility(View.GONE);
                            ll_dataStatistics_top2.setVisibility(View.GONE);
                            ll_dataStatistics_top3.setVisibility(View.GONE);
                            ll_dataStatistics_top4.setVisibility(View.GONE);
                            ll_dataStatistics_top5.setVisibility(View.GONE);
                            ll_dataStatistics_top6.setVisibility(View.GONE);
                            ll_dataStatistics_top7.setVisibility(View.GONE);
                            ll_dataStatistics_top8.setVisibility(View.GONE);
                            ll_dataStatistics_top9.setVisibility(View.GONE);
                            ll_dataStatistics_top10.setVisibility(View.GONE);
                        }
                        // The chart is redrawn after the ranking, and only on success. An error
                        // response leaves the previous chart as it was.
                        initView(parse);
                    }
                }
            });
        }else{
            try {
                // Reached only when start_time no longer refers to the initial literal. The
                // yyyy-MM-dd text is converted and the result stored in start_times. On
                // ParseException the stack trace is printed and start_times keeps its previous
                // value.
                start_times = DateUtil.dateToStamp(start_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The same conversion for the end date. It runs whenever end_time no longer refers to its
        // initial literal, regardless of which branch ran above. It is also a reference
        // comparison.
        if(end_time!=""){
            try {
                end_times = DateUtil.dateToStamp(end_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // This log lists the same parameters the request below actually sends.
        Log.e("数据看板url", "===https://api.statsboard.example/v1/statistics/index-statistics?"+"type="
                +type+"&user_arr="+user_arr+"&date_type="+date_type+"&start_time="+start_times+"&end_time="+end_times);
        // Second request, sent on every call. Unlike the first, it always uses the literal key
        // user_arr, even when the value is empty. It also adds start_time and end_time, which are
        // empty strings until a range has been converted.
        OkHttpUtils.post().url("https://api.statsboard.example/v1/statistics/index-statistics")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("type", type)
                .addParams("user_arr", user_arr)
                .addParams("date_type", date_type)
                .addParams("start_time", start_times)
                .addParams("end_time", end_times)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(DataStatisticsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String s) {
                LogUtil.e("数据看板", "==" + s);
                final StatisticsBean parse = new Gson().fromJson(s, StatisticsBean.class);
                if (parse.getError() == 0) {
                    // Same row handling as the first callback, branch for branch. A change to how
                    // rows are filled has to be made in both callbacks, or the two requests will
                    // draw the ranking differently.
                    if(parse.getData().getTop().size()==1){//top数量1
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.GONE);
                        ll_dataStatistics_top3.setVisibility(View.GONE);
                        ll_dataStatistics_top4.setVisibility(View.GONE);
                        ll_dataStatistics_top5.setVisibility(View.GONE);
                        ll_dataStatistics_top6.setVisibility(View.GONE);
                        ll_dataStatistics_top7.setVisibility(View.GONE);
                        ll_dataStatistics_top8.setVisibility(View.GONE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                    }else if(parse.getData().getTop().size()==2){//top数量2
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.GONE);
                        ll_dataStatistics_top4.setVisibility(View.GONE);
                        ll_dataStatistics_top5.setVisibility(View.GONE);
                        ll_dataStatistics_top6.setVisibility(View.GONE);
                        ll_dataStatistics_top7.setVisibility(View.GONE);
                        ll_dataStatistics_top8.setVisibility(View.GONE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                    }else if(parse.getData().getTop().size()==3){//top数量3
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top4.setVisibility(View.GONE);
                        ll_dataStatistics_top5.setVisibility(View.GONE);
                        ll_dataStatistics_top6.setVisibility(View.GONE);
                        ll_dataStatistics_top7.setVisibility(View.GONE);
                        ll_dataStatistics_top8.setVisibility(View.GONE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                        tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                        progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                    }else if(parse.getData().getTop().size()==4){//top数量4
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top5.setVisibility(View.GONE);
                        ll_dataStatistics_top6.setVisibility(View.GONE);
                        ll_dataStatistics_top7.setVisibility(View.GONE);
                        ll_dataStatistics_top8.setVisibility(View.GONE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                        tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                        progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                        tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                        tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                        progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                    }else if(parse.getData().getTop().size()==5){//top数量5
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top6.setVisibility(View.GONE);
                        ll_dataStatistics_top7.setVisibility(View.GONE);
                        ll_dataStatistics_top8.setVisibility(View.GONE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                        tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                        progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                        tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                        tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                        progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                        tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                        tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                        progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                    }else if(parse.getData().getTop().size()==6){//top数量6
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top7.setVisibility(View.GONE);
                        ll_dataStatistics_top8.setVisibility(View.GONE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                        tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                        progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                        tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                        tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                        progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                        tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                        tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                        progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                        tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                        tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                        progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                    }else if(parse.getData().getTop().size()==7){//top数量7
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top7.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top8.setVisibility(View.GONE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                        tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                        progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                        tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                        tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                        progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                        tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                        tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                        progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                        tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                        tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                        progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                        tvDataStatisticsTop7Name.setText(parse.getData().getTop().get(6).getName());
                        tvDataStatisticsTop7Frequency.setText(parse.getData().getTop().get(6).getCount()+"次");
                        progressBarTop7.setProgress(Integer.parseInt(parse.getData().getTop().get(6).getCount()));
                    }else if(parse.getData().getTop().size()==8){//top数量8
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top7.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top8.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                        tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                        progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                        tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                        tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                        progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                        tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                        tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                        progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                        tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                        tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                        progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                        tvDataStatisticsTop7Name.setText(parse.getData().getTop().get(6).getName());
                        tvDataStatisticsTop7Frequency.setText(parse.getData().getTop().get(6).getCount()+"次");
                        progressBarTop7.setProgress(Integer.parseInt(parse.getData().getTop().get(6).getCount()));
                        tvDataStatisticsTop8Name.setText(parse.getData().getTop().get(7).getName());
                        tvDataStatisticsTop8Frequency.setText(parse.getData().getTop().get(7).getCount()+"次");
                        progressBarTop8.setProgress(Integer.parseInt(parse.getData().getTop().get(7).getCount()));
                    }else if(parse.getData().getTop().size()==9){//top数量9
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top7.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top8.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top9.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                        tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                        progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                        tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                        tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                        progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                        tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                        tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                        progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                        tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                        tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                        progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                        tvDataStatisticsTop7Name.setText(parse.getData().getTop().get(6).getName());
                        tvDataStatisticsTop7Frequency.setText(parse.getData().getTop().get(6).getCount()+"次");
                        progressBarTop7.setProgress(Integer.parseInt(parse.getData().getTop().get(6).getCount()));
                        tvDataStatisticsTop8Name.setText(parse.getData().getTop().get(7).getName());
                        tvDataStatisticsTop8Frequency.setText(parse.getData().getTop().get(7).getCount()+"次");
                        progressBarTop8.setProgress(Integer.parseInt(parse.getData().getTop().get(7).getCount()));
                        tvDataStatisticsTop9Name.setText(parse.getData().getTop().get(8).getName());
                        tvDataStatisticsTop9Frequency.setText(parse.getData().getTop().get(8).getCount()+"次");
                        progressBarTop9.setProgress(Integer.parseInt(parse.getData().getTop().get(8).getCount()));

                    }else if(parse.getData().getTop().size()>=10){//top数量10

                        // Ten or more entries: rows 1 to 10 take entries 0 to 9, and anything
                        // after that is not shown.
                        ll_dataStatistics_top10_content.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top1.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top2.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top3.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top4.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top5.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top6.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top7.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top8.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top9.setVisibility(View.VISIBLE);
                        ll_dataStatistics_top10.setVisibility(View.VISIBLE);
                        tvDataStatisticsTop1Name.setText(parse.getData().getTop().get(0).getName());
                        tvDataStatisticsTop1Frequency.setText(parse.getData().getTop().get(0).getCount()+"次");
                        progressBarTop1.setProgress(Integer.parseInt(parse.getData().getTop().get(0).getCount()));
                        tvDataStatisticsTop2Name.setText(parse.getData().getTop().get(1).getName());
                        tvDataStatisticsTop2Frequency.setText(parse.getData().getTop().get(1).getCount()+"次");
                        progressBarTop2.setProgress(Integer.parseInt(parse.getData().getTop().get(1).getCount()));
                        tvDataStatisticsTop3Name.setText(parse.getData().getTop().get(2).getName());
                        tvDataStatisticsTop3Frequency.setText(parse.getData().getTop().get(2).getCount()+"次");
                        progressBarTop3.setProgress(Integer.parseInt(parse.getData().getTop().get(2).getCount()));
                        tvDataStatisticsTop4Name.setText(parse.getData().getTop().get(3).getName());
                        tvDataStatisticsTop4Frequency.setText(parse.getData().getTop().get(3).getCount()+"次");
                        progressBarTop4.setProgress(Integer.parseInt(parse.getData().getTop().get(3).getCount()));
                        tvDataStatisticsTop5Name.setText(parse.getData().getTop().get(4).getName());
                        tvDataStatisticsTop5Frequency.setText(parse.getData().getTop().get(4).getCount()+"次");
                        progressBarTop5.setProgress(Integer.parseInt(parse.getData().getTop().get(4).getCount()));
                        tvDataStatisticsTop6Name.setText(parse.getData().getTop().get(5).getName());
                        tvDataStatisticsTop6Frequency.setText(parse.getData().getTop().get(5).getCount()+"次");
                        progressBarTop6.setProgress(Integer.parseInt(parse.getData().getTop().get(5).getCount()));
                        tvDataStatisticsTop7Name.setText(parse.getData().getTop().get(6).getName());
                        tvDataStatisticsTop7Frequency.setText(parse.getData().getTop().get(6).getCount()+"次");
                        progressBarTop7.setProgress(Integer.parseInt(parse.getData().getTop().get(6).getCount()));
                        tvDataStatisticsTop8Name.setText(parse.getData().getTop().get(7).getName());
                        tvDataStatisticsTop8Frequency.setText(parse.getData().getTop().get(7).getCount()+"次");
                        progressBarTop8.setProgress(Integer.parseInt(parse.getData().getTop().get(7).getCount()));
                        tvDataStatisticsTop9Name.setText(parse.getData().getTop().get(8).getName());
                        tvDataStatisticsTop9Frequency.setText(parse.getData().getTop().get(8).getCount()+"次");
                        progressBarTop9.setProgress(Integer.parseInt(parse.getData().getTop().get(8).getCount()));
                        tvDataStatisticsTop10Name.setText(parse.getData().getTop().get(9).getName());
                        tvDataStatisticsTop10Frequency.setText(parse.getData().getTop().get(9).getCount()+"次");
                        progressBarTop10.setProgress(Integer.parseInt(parse.getData().getTop().get(9).getCount()));

                    }else{//top数量0
                        // Empty top list: the ranking area disappears entirely.
                        ll_dataStatistics_top10_content.setVisibility(View.GONE);
                        ll_dataStatistics_top1.setVisibility(View.GONE);
                        ll_dataStatistics_top2.setVisibility(View.GONE);
                        ll_dataStatistics_top3.setVisibility(View.GONE);
                        ll_dataStatistics_top4.setVisibility(View.GONE);
                        ll_dataStatistics_top5.setVisibility(View.GONE);
                        ll_dataStatistics_top6.setVisibility(View.GONE);
                        ll_dataStatistics_top7.setVisibility(View.GONE);
                        ll_dataStatistics_top8.setVisibility(View.GONE);
                        ll_dataStatistics_top9.setVisibility(View.GONE);
                        ll_dataStatistics_top10.setVisibility(View.GONE);
                    }
                    // Redraws the chart from this response's seven_share data.
                    initView(parse);
                }
            }
        });
    }

    /**
     * Wraps the same LineChart in a new helper for each response and hands it the seven_share
     * list, labelled 微站分享数 and drawn in the main colour. The fill drawable and the marker view are
     * then set on that same helper, after showLineChart has received the data.
     */
    private void initView(StatisticsBean parse) {
        lineChartManager1 = new LineChartManagerData(line_chart);
        // Each call replaces incomeBeanList with the new list and passes that list to the chart
        // helper.
        incomeBeanList = parse.getData().getSeven_share();
        lineChartManager1.showLineChart(incomeBeanList, "微站分享数", getResources().getColor(R.color.main));
        // Resources.getDrawable without a theme. fade_blue becomes the area fill under the line.
        Drawable drawable = this.getResources().getDrawable(R.drawable.fade_blue);
        lineChartManager1.setChartFillDrawable(drawable);
        lineChartManager1.setMarkerView(this);

    }

    /**
     * 时间范围选择弹窗
     */
    private void initPopuptWindowNearlySevenDays() {
        // Inflated without a parent, so the popup's size is set only by the width and height
        // passed to the PopupWindow below.
        View popupWindow_view = View.inflate(this, R.layout.layout_pop_data_statistics_nearly_seven_days_window, null);
        TextView tv_nearlySevenDays_yesterday = (TextView) popupWindow_view.findViewById(R.id.tv_nearlySevenDays_yesterday);
        TextView tv_nearlySevenDays_sevenDay = (TextView) popupWindow_view.findViewById(R.id.tv_nearlySevenDays_sevenDay);
        TextView tv_nearlySevenDays_thirtyDays = (TextView) popupWindow_view.findViewById(R.id.tv_nearlySevenDays_thirtyDays);
        TextView tv_dataStatistics_pop_nearlySevenDays = (TextView) popupWindow_view.findViewById(R.id.tv_dataStatistics_pop_nearlySevenDays);

        // Full-width popup with content height. Focusable lets it receive the back key and keeps
        // touches away from the views behind it. Outside-touchable lets a tap outside dismiss it.
        popupWindowNearlyDays = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowNearlyDays.setFocusable(true);
        popupWindowNearlyDays.setOutsideTouchable(true);

        // A background drawable is what lets outside taps and the back key dismiss a PopupWindow
        // on older platform versions. The same drawable paints the popup's background.
        ColorDrawable dw = new ColorDrawable(0xB3000000);
        popupWindowNearlyDays.setBackgroundDrawable(dw);

        int[] location = new int[2];
        ll_dataStatistics_NearlySevenDays.getLocationOnScreen(location);
        // An animation style set before showAsDropDown applies to this showing. Setting it while
        // the popup is already shown would only affect the next show.
        popupWindowNearlyDays.setAnimationStyle(R.style.style_pop_animation);
        // Drops the popup directly below the range selector, aligned to its left edge.
        popupWindowNearlyDays.showAsDropDown(ll_dataStatistics_NearlySevenDays);
        popupWindowNearlyDays.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // After dismissal the field is null. Code that runs later checks it before calling
                // dismiss.
                popupWindowNearlyDays = null;
            }
        });


        // Picks the item to highlight from the current label text. The yesterday, seven-day or
        // thirty-day item is chosen when the label equals one of those three fixed strings. Any
        // other label, such as the start~end text the dialog writes, highlights the custom-range
        // item.
        if (tvDataStatisticsNearlySevenDaysText.getText().toString().equals("昨天")) {
            tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(this, R.color.main));
            tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
        } else if (tvDataStatisticsNearlySevenDaysText.getText().toString().equals("近七天")) {
            tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(this, R.color.main));
            tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(this, R.color.black_6));
        } else if (tvDataStatisticsNearlySevenDaysText.getText().toString().equals("近三十天")) {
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

        // Each fixed item writes its own string to the label, so the next popup highlights it. It
        // then recolours the items, dismisses the popup and reloads with a new date_type.
        // Yesterday sends 1.
        tv_nearlySevenDays_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDataStatisticsNearlySevenDaysText.setText("昨天");
                tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.main));
                tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                // The popup is still showing while one of its items is being clicked, so the field
                // is non-null at this point.
                popupWindowNearlyDays.dismiss();
                // start_time and end_time are left as they are, so a range chosen earlier is still
                // converted and sent on the second request.
                date_type="1";
                LoadStatistics();
            }
        });
        tv_nearlySevenDays_sevenDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDataStatisticsNearlySevenDaysText.setText("近七天");
                tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.main));
                tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                popupWindowNearlyDays.dismiss();
                // Seven days sends 2, the value the screen starts with.
                date_type="2";
                LoadStatistics();
            }
        });
        tv_nearlySevenDays_thirtyDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDataStatisticsNearlySevenDaysText.setText("近三十天");
                tv_nearlySevenDays_yesterday.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                tv_nearlySevenDays_sevenDay.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                tv_nearlySevenDays_thirtyDays.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.main));
                tv_dataStatistics_pop_nearlySevenDays.setTextColor(ContextCompat.getColor(DataStatisticsActivity.this, R.color.black_6));
                popupWindowNearlyDays.dismiss();
                // Thirty days shares date_type 3 with the custom range and fills start_time and
                // end_time with yyyy-MM-dd text. daysAgo(29) through daysAgo(0) spans thirty
                // calendar days, counting today.
                date_type="3";
                start_time=daysAgo(29);
                end_time=daysAgo(0);
                LoadStatistics();
            }
        });
        // Opens a calendar dialog on top of the popup without dismissing the popup first. The
        // popup is dismissed only when a range is confirmed, and only if it has not already
        // closed.
        tv_dataStatistics_pop_nearlySevenDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DataStatisticsActivity.this);
                // Inflated with a null parent because AlertDialog hosts the view through setView.
                View myinputsearchview = LayoutInflater.from(DataStatisticsActivity.this).inflate(R.layout.activity_selectdate_dialog, null);
                FrameLayout lyt_line = (FrameLayout) myinputsearchview.findViewById(R.id.layout_line);
                final TextView tv_startime = (TextView) myinputsearchview.findViewById(R.id.tv_startime);
                final TextView tv_endtime = (TextView) myinputsearchview.findViewById(R.id.tv_endtime);
                calendarview = (CalendarView) myinputsearchview.findViewById(R.id.calendarview);
                // Cleared for each new dialog, so an acceptable range from an earlier dialog
                // cannot pass the check below.
                isSelecgOk = false;
                builder.setTitle("");
                builder.setView(myinputsearchview);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Returning early only skips the update. AlertDialog still closes after a
                        // positive-button handler returns, so the user has to open the range
                        // dialog again.
                        if (!isSelecgOk) {
                            Toast.makeText(DataStatisticsActivity.this, "时间范围不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The label becomes start~end, which matches none of the three fixed
                        // strings, so the next popup highlights the custom item.
                        tvDataStatisticsNearlySevenDaysText.setText(tv_startime.getText().toString() + "~" + tv_endtime.getText().toString());
                        // A touch on this dialog may already have dismissed the popup.
                        if (popupWindowNearlyDays != null) {
                            popupWindowNearlyDays.dismiss();
                        }
                        date_type="3";
                        // The raw dialog text is stored. LoadStatistics converts it into
                        // start_times and end_times before the second request.
                        start_time=tv_startime.getText().toString();
                        end_time=tv_endtime.getText().toString();
                        LoadStatistics();
                    }
                });
                // The calendar reports the end date here. A date is written as yyyy-MM-dd into
                // endTime and the end text view. A null clears endTime but leaves the view's text,
                // and the text view is what the positive button reads.
                calendarview.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {
                    @Override
                    public void onETimeSelect(Date date) {
                        if (null != date) {
                            endTime = DateUtils.formatData(date, "yyyy-MM-dd");
                            tv_endtime.setText(endTime);
                        } else {
                            endTime = null;
                        }
                    }
                });

                // Start date, handled the same way as the end date: formatted into starTime and
                // the start text view, or starTime cleared on null.
                calendarview.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
                    @Override
                    public void onSTimeSelect(Date date) {
                        if (null != date) {
                            starTime = DateUtils.formatData(date, "yyyy-MM-dd");
                            tv_startime.setText(starTime);
                        } else {
                            starTime = null;
                        }
                    }
                });
                // The calendar reports whether the current selection forms an acceptable range.
                // The positive button reads only this stored flag, not the dates.
                calendarview.setCalendaSelListener(new CalendarView.CalendaSelListener() {
                    @Override
                    public void selectStatus(boolean isOK) {
                        isSelecgOk = isOK;
                    }
                });

                // All listeners are attached before show, so the first selection made in the open
                // dialog is captured.
                builder.show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Applies a member selection only for request code 2 with result code 1. Any other result,
        // including a cancel, leaves the filter untouched. The super call at the end runs in every
        // case.
        if (requestCode == 2 && resultCode == 1) {
            // The old list is cleared and the field is then pointed at the list read from the
            // idList extra. The cleared list is no longer referenced after that.
            idListMember.clear();
            idListMember = data.getStringArrayListExtra("idList");
            // The count text uses the new list's size, so three ids give 3个成员. An empty list puts
            // back the select-members prompt.
            if (idListMember.size() > 0) {
                tv_dataStatistics_selectNum.setText(idListMember.size() + "个成员");
            } else {
                tv_dataStatistics_selectNum.setText("选择成员");
            }
            // Reloads so that the new member filter is sent.
            LoadStatistics();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the date the given number of days before now, as yyyy-MM-dd in the default time
     * zone. Calendar.add on DAY_OF_MONTH carries into earlier months and years, so going 29 days
     * back from early in a month lands in the previous month. Zero gives today.
     */
    private String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return DateUtils.formatData(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Defers status-bar tinting until the current thread's message queue is idle. By then
     * setContentView has returned and the window's decor is in place.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override

            public boolean queueIdle() {

                if (isStatusBar()) {

                    // Tints once now, then adds a layout listener that tints again on every layout
                    // of the decor view. The listener is never removed, so it lasts as long as the
                    // window.
                    initStatusBar();

                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                        @Override

                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                            initStatusBar();

                        }

                    });

                }

                // Returning false removes the idle handler after its first run, so the layout
                // listener is added only once.
                return false;

            }

        });
    }
    /**
     * Looks up the platform's status-bar background view by its id name in the android package,
     * caches it, and paints it with the white colour resource. If the id or the view is missing,
     * the field stays null, nothing is painted, and the lookup runs again on the next call.
     */
    private void initStatusBar() {

        if (statusBarView == null) {

            // getIdentifier returns 0 when no id with that name exists.
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);

        }
//如果取到状态栏view了就动态修改他的颜色

        if (statusBarView != null) {

            // Applied on every call, including each layout pass, so the white background is set
            // again whenever the decor view lays out.
            statusBarView.setBackgroundResource(R.color.white);

        }

    }

    /**
     * This always returns true, so tintStatusBarWhenIdle always installs the idle handler and the layout
     * listener.
     */
    protected static boolean isStatusBar() {

        return true;

    }

}
