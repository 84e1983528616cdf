/*
 * Shows two card lists from the server, the company list in a header and the change_bc list below,
 * lets the user select one card, and sends it to the chat partner named by the intent's targetId.
 * onCreate sets up the XRecyclerView and calls LoadMember, whose response builds both adapters and
 * points the selection fields at a card. The send button calls LoadSend, which registers the
 * exchange with the server and, on success, sends a ContactMessage and a greeting text through
 * RongIM before closing the screen. The status bar is tinted white when the main queue first goes
 * idle, and again on every later layout.
 */
package com.zennevia.vplusnumber.ui.activity.ry;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.activity.ry.adapter.CardMemberTopItemListAdapter;
import com.zennevia.vplusnumber.ui.activity.ry.adapter.MemberCardListItemXrListAdapter;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.MyListView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Random;

public class CardMemberListActivity extends AppCompatActivity {

    @BindView(R.id.tv_memberBusinessCard_send)
    TextView tv_memberBusinessCard_send;
    @BindView(R.id.xrecyclerView_memberBusinessCard_Dialog)
    XRecyclerView xrecyclerView_memberBusinessCard_Dialog;
    /**
     * Not bound by ButterKnife: it lives in the header view inflated in onCreate, so it is found
     * there with findViewById.
     */
    MyListView mylv_card_member_top;
    /**
     * Page counter for the list: onRefresh resets it to 1, onLoadMore adds 1, and each call passes
     * it to LoadMember.
     */
    int page = 1;
    /**
     * The currently selected card. After each load with a company card these hold company entry 0,
     * and a click in either list overwrites them. LoadSend reads them at send time.
     */
    String name = "",avatar_url = "",corp_name = "",bc_id = "",positions = "";

    /************ 状态栏代码 ************/
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues work for the first idle moment of the main thread, so it can run before
        // setContentView without touching any view yet.
        tintStatusBarWhenIdle();
        // LAYOUT_FULLSCREEN lets the layout draw under the status bar, and LIGHT_STATUS_BAR asks
        // for dark status bar icons to go with the white background that initStatusBar sets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.ry_layout_card_member_list_view);
        // Fills the two @BindView fields and hooks the send button to onViewClicked; it must
        // follow setContentView because it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(CardMemberListActivity.this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView_memberBusinessCard_Dialog.setLayoutManager(layoutManager1);
        xrecyclerView_memberBusinessCard_Dialog.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerView_memberBusinessCard_Dialog.getDefaultFootView().setLoadingHint("加载中...");
        xrecyclerView_memberBusinessCard_Dialog.getDefaultFootView().setNoMoreHint("加载完毕");
        // This second call is the one that takes effect, so the refresh time stays hidden.
        xrecyclerView_memberBusinessCard_Dialog.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        // Inflated with no parent and added as the recycler's header, so the company list scrolls
        // as the first row of the change_bc list rather than sitting fixed above it.
        View topView = LayoutInflater.from(CardMemberListActivity.this).inflate(R.layout.layout_card_member_top_activity_view, null);
        mylv_card_member_top = topView.findViewById(R.id.mylv_card_member_top);
        xrecyclerView_memberBusinessCard_Dialog.addHeaderView(topView);
        xrecyclerView_memberBusinessCard_Dialog.setPullRefreshEnabled(true);
        xrecyclerView_memberBusinessCard_Dialog.setLoadingMoreEnabled(true);
        // The first load takes the refresh path (type 0), so both lists are filled before the user
        // pulls anything.
        LoadMember(0,page);
        xrecyclerView_memberBusinessCard_Dialog.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms before reloading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page before the call makes the next load-more count from 2.
                        page = 1;
                        LoadMember(0,page);
                        // refreshComplete runs as soon as the request is issued, not when its
                        // response arrives.
                        xrecyclerView_memberBusinessCard_Dialog.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page grows by one per load-more, so after a refresh and two load-mores
                        // it is 3. Its value ends up only in start.
                        page += 1;
                        LoadMember(1,page);
                        xrecyclerView_memberBusinessCard_Dialog.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Reached through the ButterKnife binding class, which wraps this method in a debouncing click
     * listener.
     */
    @OnClick(R.id.tv_memberBusinessCard_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_memberBusinessCard_send:
                // targetId is the chat partner's id passed by whoever started this activity. It is
                // sent as receive_bc_id and used as the RongIM conversation target, and
                // getStringExtra gives null when the extra is missing.
                LoadSend(getIntent().getStringExtra("targetId"));
                break;
        }
    }

    /**
     * Works in two steps, in order: the POST registers the exchange with the server, and only a
     * reply with error 0 leads to the card and greeting being sent to targetId. The card fields
     * are the selection fields as they stand at the moment of the click.
     */
    private void LoadSend(String targetId) {
        // sendCode is "Android", the current time in milliseconds, and a six-digit number.
        // nextInt(999999) gives 0 to 999998, % 900000 folds that to 0 to 899999, and +100000
        // shifts it to 100000 to 999999; 950000, for example, becomes 50000 and then 150000. The
        // same code goes to the server and into the ContactMessage.
        String sendCode = "Android" + System.currentTimeMillis() + (new Random().nextInt(999999) % (999999 - 100000 + 1) + 100000);
        OkHttpUtils
                .post()
                .url("https://api.example/v1/rong-cloud/send-change-bc")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(CardMemberListActivity.this).getString("token", ""))
                .addParams("send_bc_id", bc_id)
                .addParams("send_code", sendCode)
                .addParams("receive_bc_id", targetId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // A failed request sends no message and the screen stays open.
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CardMemberListActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("融云","发送交换名片=="+ response);
                        // Gson maps the reply into SendChangeBcBean. A reply whose error is not 0
                        // does nothing: no message is sent, no toast shows, and the screen stays
                        // open.
                        SendChangeBcBean sendChangeBcBean = new Gson().fromJson(response, SendChangeBcBean.class);
                        if (sendChangeBcBean.getError() == 0) {
                            final Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                            HashMap<String, String> map = new HashMap<>();
                            // The value "0" goes out twice: here as the message expansion entry,
                            // and again as the ContactMessage's own extra field.
                            map.put("extra", "0");
                            Log.e("融云","发送微站==="+ targetId+"----" + name +" --"+avatar_url+"--"+corp_name+"--"+bc_id+"--"+positions);
                            // bc_id+"" turns a null bc_id into the text "null". name is run
                            // through getEmotion later, when the content is encoded.
                            ContactMessage contact = ContactMessage.obtain(name, "您好，这是我的微站，请惠存！",  avatar_url , corp_name , bc_id+"", positions,sendCode, "0");
                            Message contactRongMessage = Message.obtain(targetId, conversationType, contact);
                            contactRongMessage.setCanIncludeExpansion(true);
                            contactRongMessage.setExpansion(map);
                            RongIM.getInstance().sendMessage(contactRongMessage,"pushContent自定义","pushData自定义", new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                    Log.e("融云","=发送前=="+ message );
                                    TextMessage content = TextMessage.obtain("您好，在吗？很想与您认识，已经请求交换名片，您方便吗？");
                                    Message myMessage = Message.obtain(targetId, conversationType,content);
                                    myMessage.setExtra("0");
                                    // The greeting's own callbacks only log.
                                    RongIM.getInstance().sendMessage(myMessage,"","", new IRongCallback.ISendMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {
                                            Log.e("融云","发送消息前=="+ message);
                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            Log.e("融云","发送消息成功=="+ message);
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            Log.e("融云","发送消息失败=="+ message);
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    Log.e("融云","=发送成功=="+ message );
                                    // finish() below runs right after sendMessage returns, so this
                                    // toast uses the application context rather than the closing
                                    // activity.
                                    Toast.makeText(getApplicationContext(),"发送成功",Toast.LENGTH_SHORT).show();
                                    // Tells the IMKit UI to update its display of the sent
                                    // message.
                                    IMCenter.getInstance().refreshMessage(message);
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("融云","=发送失败=="+ message );
                                }
                            });
                            // The screen closes as soon as the send starts, without waiting for
                            // onSuccess or onError; the callbacks above may run after that.
                            finish();
                        }
                    }
                });

    }

    /**
     * Holds 1 after a refresh and the page number after a load-more.
     */
    private int start = 1;

    /**
     * type 0 is a refresh and type 1 is a load-more. Every successful response builds new adapters
     * for both lists. business-card-holder answers every card at once, so a load-more asks for
     * nothing and the shown cards and the selection stay.
     */
    private void LoadMember(int type, int page) {
        // Type 0 reaches the request after resetting start, and type 1 returns after recording the
        // page. Any other type skips both branches and goes straight to the request.
        if (type == 0) {
            start = 1;
        } else if (type == 1) {
            start = page;
            return;
        }
        OkHttpUtils
                .post()
                .url("https://api.example/v1/rong-cloud/business-card-holder")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(CardMemberListActivity.this).getString("token", null))
                .addParams("", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request only shows a toast; the adapters and the selection from
                        // the last successful load stay as they were.
                        Toast.makeText(CardMemberListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("融云","交换名片列表=="+ response);
                        // Parses into BusinessCardHolderBean, whose data holds the company list
                        // and the change_bc list.
                        BusinessCardHolderBean businessCardHolderBean = new Gson().fromJson(response, BusinessCardHolderBean.class);
                        // Entry 0 of the company list is read below only when that list is not empty.
                        if (businessCardHolderBean.getError() == 0) {
                            // Each successful load replaces both adapters outright, so earlier
                            // items and click listeners are dropped rather than merged.
                            CardMemberTopItemListAdapter companyAdapter = new CardMemberTopItemListAdapter(CardMemberListActivity.this, businessCardHolderBean.getData().getCompany());
                            mylv_card_member_top.setAdapter(companyAdapter);
                            MemberCardListItemXrListAdapter memberBusinessCardDialogIncludeXrListAdapter = new MemberCardListItemXrListAdapter(CardMemberListActivity.this, businessCardHolderBean.getData().getChange_bc());
                            xrecyclerView_memberBusinessCard_Dialog.setAdapter(memberBusinessCardDialogIncludeXrListAdapter);
                            // Starts with company row 0 highlighted and no change_bc row
                            // highlighted (-1), matching the fields filled just below.
                            companyAdapter.setCurrentItem(0);
                            memberBusinessCardDialogIncludeXrListAdapter.setCurrentItem(-1);
                            // Redraws both lists so the highlight state set above shows.
                            companyAdapter.notifyDataSetChanged();
                            memberBusinessCardDialogIncludeXrListAdapter.notifyDataSetChanged();
                            if (!businessCardHolderBean.getData().getCompany().isEmpty()) {
                                name = businessCardHolderBean.getData().getCompany().get(0).getName();
                                avatar_url = businessCardHolderBean.getData().getCompany().get(0).getAvatar_url();
                                corp_name = businessCardHolderBean.getData().getCompany().get(0).getCorp_name();
                                bc_id = businessCardHolderBean.getData().getCompany().get(0).getId();
                                positions = businessCardHolderBean.getData().getCompany().get(0).getPosition();
                            }
                            // companyAdapter takes the listener type declared in
                            // MemberCardListItemXrListAdapter, so the same interface serves both
                            // lists. Each listener reads from this response's bean, so after a
                            // refresh the new listeners point at the new data.
                            companyAdapter.setOnItemClickListener(new MemberCardListItemXrListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Selecting a company row clears the change_bc highlight with
                                    // -1, so only one card across both lists is marked, and the
                                    // five fields then describe that card.
                                    companyAdapter.setCurrentItem(position);
                                    memberBusinessCardDialogIncludeXrListAdapter.setCurrentItem(-1);
                                    companyAdapter.notifyDataSetChanged();
                                    memberBusinessCardDialogIncludeXrListAdapter.notifyDataSetChanged();
                                    name = businessCardHolderBean.getData().getCompany().get(position).getName();
                                    avatar_url = businessCardHolderBean.getData().getCompany().get(position).getAvatar_url();
                                    corp_name = businessCardHolderBean.getData().getCompany().get(position).getCorp_name();
                                    bc_id = businessCardHolderBean.getData().getCompany().get(position).getId();
                                    positions = businessCardHolderBean.getData().getCompany().get(position).getPosition();
                                }
                            });
                            memberBusinessCardDialogIncludeXrListAdapter.setOnItemClickListener(new MemberCardListItemXrListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Log.e("融云","=选中="+ position );
                                    // Mirrors the company click: the company highlight goes to -1,
                                    // and the fields take the change_bc card at position.
                                    companyAdapter.setCurrentItem(-1);
                                    memberBusinessCardDialogIncludeXrListAdapter.setCurrentItem(position);
                                    companyAdapter.notifyDataSetChanged();
                                    memberBusinessCardDialogIncludeXrListAdapter.notifyDataSetChanged();
                                    name = businessCardHolderBean.getData().getChange_bc().get(position).getName();
                                    avatar_url = businessCardHolderBean.getData().getChange_bc().get(position).getAvatar_url();
                                    corp_name = businessCardHolderBean.getData().getChange_bc().get(position).getCorp_name();
                                    bc_id = businessCardHolderBean.getData().getChange_bc().get(position).getId();
                                    positions = businessCardHolderBean.getData().getChange_bc().get(position).getPosition();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Looper.myQueue() is the queue of the calling thread, which is the main thread when called
     * from onCreate.
     */
    private void tintStatusBarWhenIdle() {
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
                // Returning false removes the idle handler, so this setup runs once; the layout
                // listener added above keeps reapplying the tint on later layouts.
                return false;
            }
        });
    }
    /**
     * Returns true, so the idle handler always installs the tint.
     */
    protected static boolean isStatusBar() {
        return true;
    }
    private void initStatusBar() {
        // The platform's status bar background view is looked up once by its framework id name and
        // then cached. getIdentifier returns 0 when the name is unknown.
        if (statusBarView == null) {
            int statusBarViewId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarViewId);
        }
        // If no such view was found, nothing is tinted, and because statusBarView is still null
        // the lookup repeats on the next call.
        if (statusBarView != null)
            statusBarView.setBackgroundResource(R.color.white);
    }
}
