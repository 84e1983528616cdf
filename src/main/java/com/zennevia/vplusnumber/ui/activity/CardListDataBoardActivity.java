/*
 * Shows the signed-in user's business cards in a list, or an empty-state panel when there are
 * none. onCreate schedules the white status bar tint, sets the layout, binds views with Butter
 * Knife and then posts the list request. The response callback chooses which of the two views to
 * show and attaches a CardListDataBoardListAdapter. The status bar work runs later from an idle
 * handler, with statusBarView cached between calls. Only the back button is clickable, and it
 * closes the screen.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.CardListDataBoardListAdapter;
import com.zennevia.vplusnumber.bean.BusinessCardMyBcListBean;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 卡数据面板列表界面
 */
public class CardListDataBoardActivity extends AppCompatActivity {

    @BindView(R.id.iv_cardListDataBoard_back)
    ImageView iv_cardListDataBoard_back;
    //名片数为空
    @BindView(R.id.ll_cardListDataBoard_null)
    LinearLayout ll_cardListDataBoard_null;
    //名片列表
    @BindView(R.id.lv_cardListDataBoard)
    ListView lv_cardListDataBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is registered before setContentView, but the handler only runs once the main
        // message queue goes idle, after the window content has been set up.
        tintStatusBarWhenIdle();
        //布局延伸到状态栏下，状态栏文字为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_card_list_data_board_view);
        // Must follow setContentView so the annotated views can be found. The list and empty-state
        // fields are later used by the request callback.
        ButterKnife.bind(this);
        //加载名牌数据
        LoadPassABusinessCard();
    }

    @OnClick({R.id.iv_cardListDataBoard_back})
    public void onViewClicked(View view) {
        // Only the back image is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_cardListDataBoard_back:
                finish();
                break;
        }
    }

    /**
     * 加载名牌数据
     */
    private void LoadPassABusinessCard() {
        // Sends the token stored through SPUtils as a Bearer authorization header. tag(this) marks
        // the request with this activity so it can be looked up by tag.
        OkHttpUtils.post().url("https://api.cards.example/v1/app-business-card/my-bc-list")
                .addHeader("Authorization", "Bearer "+ SPUtils.getInstance(CardListDataBoardActivity.this).getString("token", null))
                .addParams("", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // Failures are logged and reported to the user. Both views keep the visibility set in the layout.
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.e("递微站列表", "===" + e);
                        Toast.makeText(CardListDataBoardActivity.this, "加载名片列表失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        //解析数据
                        LogUtils.e("递微站列表","==="+s);
                        // The whole body is parsed into BusinessCardMyBcListBean. A body that does
                        // not fit that shape makes Gson throw here, inside the callback.
                        BusinessCardMyBcListBean businessCardMyBcListBean = new Gson().fromJson(s,BusinessCardMyBcListBean.class);

                        // An error value of 0 is treated as success. Any other value leaves both
                        // views as the layout defines them, with no message.
                        if (businessCardMyBcListBean.getError()==0){
                            //有名牌
                            if (businessCardMyBcListBean.getData().size()>0){
                                ll_cardListDataBoard_null.setVisibility(View.GONE);
                                lv_cardListDataBoard.setVisibility(View.VISIBLE);
                                CardListDataBoardListAdapter cardListDataBoardListAdapter = new CardListDataBoardListAdapter(CardListDataBoardActivity.this,businessCardMyBcListBean.getData());
                                lv_cardListDataBoard.setAdapter(cardListDataBoardListAdapter);
                            }else {//无名牌
                                ll_cardListDataBoard_null.setVisibility(View.VISIBLE);
                                lv_cardListDataBoard.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    /**
     * 状态栏就的解决方案的业务逻辑
     */
    private View statusBarView;
    /**
     * Adds a one-shot idle handler on the current thread's looper. When it fires it tints the
     * status bar once. It then registers a decor-view layout listener, so the white background is
     * reapplied on every later layout.
     */
    private void tintStatusBarWhenIdle() {
        // 处理布局等组件的绘制 当MessageQueue中没有消息时会调用它的IdleHandler方法
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            /**
             * 其返回值为false 则实现了一个一次性的handler
             */
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        /**
                         * 在view的布局发生发生改变的时候回调
                         */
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
     * 将状态栏背景设为白色
     */
    private void initStatusBar() {
        // The status bar background view is looked up once by its platform id name and cached for
        // later layout callbacks.
        if (statusBarView == null) {
            int statusBarViewId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarViewId);
        }
        // getIdentifier returns 0 when no such id exists, and the lookup then yields null. In that
        // case the tint is skipped, and the lookup is tried again on the next call because the
        // cache is still null.
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * 是否设置状态栏背景
     */
    protected static boolean isStatusBar() {
        // Always true, so the status bar handling in tintStatusBarWhenIdle always runs.
        return true;
    }
}
