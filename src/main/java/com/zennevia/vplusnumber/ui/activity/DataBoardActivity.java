/*
 * Shows a business card's visitor statistics: a seven-day line chart of visits, totals for views
 * and likes, and a list of visitor entries that switches between the two types. onCreate fires
 * four independent POST requests, each carrying the card id from the intent extra "bc_id" and a
 * bearer token read through SPUtils. Each response callback parses the JSON with Gson and updates
 * only its own widget, so the replies may arrive in any order. The list loader records the
 * requested type in currentLookType, and the tab clicks move the underline and reload the list.
 * The status bar is painted white once the main thread first goes idle, and again after every
 * later layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.graphics.drawable.Drawable;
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

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.DataBoardNumberItemListAdapter;
import com.zennevia.vplusnumber.bean.BCSevenBean;
import com.zennevia.vplusnumber.bean.BusinessCardLookListBean;
import com.zennevia.vplusnumber.bean.LineChartBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.utils.LineChartManager;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.MyListView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class DataBoardActivity extends AppCompatActivity {

    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.lv_dataBoard)
    MyListView lv_dataBoard;
    @BindView(R.id.iv_dataBoard_back)
    ImageView iv_dataBoard_back;
    @BindView(R.id.tv_dataBoard_visitNum)
    TextView tv_dataBoard_visitNum;
    @BindView(R.id.ll_dataBoard_look)
    LinearLayout ll_dataBoard_look;
    @BindView(R.id.view_dataBoard_visiNum_line)
    View view_dataBoard_visiNum_line;
    @BindView(R.id.ll_dataBoard_dianzan)
    LinearLayout ll_dataBoard_dianzan;
    @BindView(R.id.view_dataBoard_praise_line)
    View view_dataBoard_praise_line;
    @BindView(R.id.tv_dataBoard_praiseNum)
    TextView tv_dataBoard_praiseNum;
    private LineChartManager lineChartManager1;
    private LineChartBean lineChartBean;
    /**
     * Seven-day series from the last successful chart response, handed straight to the chart
     * manager.
     */
    private List<BCSevenBean.DataBean> incomeBeanList;
    /**
     * Cached status bar background view; it stays null until a lookup finds it.
     */
    private View statusBarView;
    /**
     * Type of the list most recently requested, "look" or "good"; replies for any other type are
     * discarded, so a slow earlier reply cannot replace the list the user chose last.
     */
    private String currentLookType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only queues an idle handler; the recolouring runs later, once the main thread's message
        // queue is idle, not during onCreate.
        tintStatusBarWhenIdle();


            // Lets the content draw behind the status bar and asks for dark status bar icons,
            // which suits the white background that initStatusBar sets.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.layout_data_board_view);
        // Binding must follow setContentView, because it looks the views up in the decor view, and
        // every callback below writes into these fields.
        ButterKnife.bind(this);
        // The list starts on the "look" type, while the two LoadLiuLana calls fill the view and
        // like totals separately.
        LoadLiuLan("look");
        LoadLiuLana("look");
        LoadLiuLana("good");
        LoadSevenData();
    }

    @OnClick({R.id.iv_dataBoard_back,R.id.ll_dataBoard_look,R.id.ll_dataBoard_dianzan})
    public void onViewClicked(View view) {
        // Each tab sets the underline colours before its request, so the tab changes at once and
        // the list follows when the reply arrives.
        switch (view.getId()) {
            case R.id.ll_dataBoard_dianzan:
                view_dataBoard_visiNum_line.setBackgroundResource(R.color.white);
                view_dataBoard_praise_line.setBackgroundResource(R.color.main);
                LoadLiuLan("good");
                break;
            case R.id.ll_dataBoard_look:
                view_dataBoard_visiNum_line.setBackgroundResource(R.color.main);
                view_dataBoard_praise_line.setBackgroundResource(R.color.white);
                LoadLiuLan("look");
                break;
            case R.id.iv_dataBoard_back:
                finish();
                break;
        }
    }

    /**
     * Requests the seven-day visit series for the card. On code 0 it draws the series through
     * initView; any other code is parsed again as LoginRegisterBean just to read error_msg for a
     * toast.
     */
    private void LoadSevenData() {
        String bc_id = getIntent().getStringExtra("bc_id");
        SPUtils sp = SPUtils.getInstance(DataBoardActivity.this);
        String token = sp.getString("token", null);

        OkHttpUtils
                .post()
                .url("https://api.cardapp.example/v1/app-business-card/my-bcseven")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("bc_id", bc_id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure only shows a toast, and the chart is left as it was.
                        Toast.makeText(DataBoardActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("微站七日访问", "===" + response);
                        Gson gson = new Gson();
                        BCSevenBean bcSevenBean = gson.fromJson(response, BCSevenBean.class);
                        if (bcSevenBean.getCode() == 0) {
                            initView(bcSevenBean);
                        }else {
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            String error_msg = loginRegisterBean.getError_msg();
                            Toast.makeText(DataBoardActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Loads up to 100000 entries of the given type as page 1 in one request and replaces the list
     * adapter. The parameter named page is sent as the type value; the page number is always "1".
     */
    private void LoadLiuLan(String page) {
        String bc_id = getIntent().getStringExtra("bc_id");
        SPUtils sp = SPUtils.getInstance(DataBoardActivity.this);
        String token = sp.getString("token", null);
        // Set before sending, so that any earlier, slower request sees a different type in its
        // callback and skips the update. Example: tapping likes and then views quickly leaves
        // "look" here, and a late "good" reply then fails the equals check.
        currentLookType = page;
        Log.e("微站浏览url", "===https://api.cardapp.example/v1/app-business-card/my-look-list?bc_id=" + bc_id + "&page=" + page);
        OkHttpUtils
                .post()
                .url("https://api.cardapp.example/v1/app-business-card/my-look-list")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("bc_id", bc_id)
                .addParams("page", "1")
                .addParams("pageSize","100000")
                .addParams("type", page)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(DataBoardActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("微站浏览", "====" + response);
                        Gson gson = new Gson();
                        BusinessCardLookListBean businessCardLookListBean = gson.fromJson(response, BusinessCardLookListBean.class);
                        // A non-zero error or a stale type both leave the current list unchanged.
                        if (businessCardLookListBean.getError()==0 && page.equals(currentLookType)) {
                            // If getData() returns null, the NullPointerException is caught and
                            // the previous adapter stays on screen.
                            try {
                                DataBoardNumberItemListAdapter adapter = new DataBoardNumberItemListAdapter(DataBoardActivity.this, businessCardLookListBean.getData().getList(), bc_id);
                                lv_dataBoard.setAdapter(adapter);
                            }catch (NullPointerException e){

                            }
                        }
                    }
                });
    }
    /**
     * Fetches only the total for a type, with no page parameters, and writes it to the likes or
     * visits text. It skips the currentLookType check because each type has its own TextView;
     * types other than "good" or "look" are ignored.
     */
    private void LoadLiuLana(final String page) {
        String bc_id = getIntent().getStringExtra("bc_id");
        SPUtils sp = SPUtils.getInstance(DataBoardActivity.this);
        String token = sp.getString("token", null);

        OkHttpUtils
                .post()
                .url("https://api.cardapp.example/v1/app-business-card/my-look-list")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("bc_id", bc_id)
                .addParams("type", page)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(DataBoardActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("微站浏览", "====" + response);
                        Gson gson = new Gson();
                        BusinessCardLookListBean businessCardLookListBean = gson.fromJson(response, BusinessCardLookListBean.class);
                        if (businessCardLookListBean.getError()==0) {
                            if (page.equals("good")){
                                // Appending "" makes the argument a String whatever getCount
                                // returns, so the CharSequence form of setText is used.
                                tv_dataBoard_praiseNum.setText(businessCardLookListBean.getData().getCount() + "");
                            }else if (page.equals("look")){
                                tv_dataBoard_visitNum.setText(businessCardLookListBean.getData().getCount() + "");
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new LineChartManager on every call, plots the series under its label in the main
     * colour, and only then adds the gradient fill and the marker view.
     */
    private void initView(BCSevenBean bcSevenBean) {
        //初始化LineChartManager
        lineChartManager1 = new LineChartManager(line_chart);

        incomeBeanList = bcSevenBean.getData();
        lineChartManager1.showLineChart(incomeBeanList, "访问次数", getResources().getColor(R.color.main));

        Drawable drawable = getResources().getDrawable(R.drawable.fade_blue);
        lineChartManager1.setChartFillDrawable(drawable);//曲线背景渐变颜色
        //设置标记点
        lineChartManager1.setMarkerView(this);
    }


    /**
     * Installs a one-shot idle handler: returning false removes it after its first run, so the
     * layout listener is added only once and does the later reapplying.
     */
    private void tintStatusBarWhenIdle() {
        //主线程空闲时设置状态栏颜色，并在布局变化时重新设置
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Each later layout pass of the decor view calls initStatusBar again and
                    // reapplies the white background.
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

    /**
     * Looks up the status bar background view by its framework id name once and caches it. If the
     * lookup finds nothing, the field stays null, nothing is painted, and the lookup is tried
     * again on the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            //按资源名查找系统状态栏背景View
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);//设置背景色
        }
    }
    /**
     * This always returns true, so tintStatusBarWhenIdle always installs the recolouring.
     */
    protected static boolean isStatusBar() {
        return true;

    }
}
