/*
 * Lets the user pick company members from an alphabetised, searchable list and returns the chosen
 * user ids to the caller. LoadShortMessageGetPhone fetches the members; on success it sets up the
 * RecyclerView, copies the rows into mDatas and attaches the row and select-all listeners. Typing
 * in the search box calls filterData, which shows all members or those whose name contains the
 * text, sorted by pinyin order, and registers the row listener again for the list shown. Row
 * clicks and select-all change the checked flags in mDatas and rebuild idList from them, and the
 * confirm button sends idList back as the result.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.ShortMessageGetPhoneBean;
import com.zennevia.vplusnumber.ui.memberList.adapter.PersonRecyclerViewAdapter;
import com.zennevia.vplusnumber.ui.zzletterssidebar.ZzLetterSideBar;
import com.zennevia.vplusnumber.ui.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import com.zennevia.vplusnumber.ui.zzletterssidebar.interf.OnLetterTouchListener;
import com.zennevia.vplusnumber.ui.zzletterssidebar.utils.PinyinComparator;
import com.zennevia.vplusnumber.ui.zzletterssidebar.widget.ZzRecyclerView;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemberFilteringActivity extends AppCompatActivity {

    /**
     * Created only in the load response, so it stays null until the members arrive.
     */
    private PersonRecyclerViewAdapter adapter;
    private ZzLetterSideBar sideBar;
    private TextView tvDialog;
    private ZzRecyclerView rv;

    @BindView(R.id.iv_memberFiltering_back)
    ImageView ivMemberFilteringBack;
    @BindView(R.id.iv_memberFiltering_selectAll)
    AppCompatCheckBox iv_memberFiltering_selectAll;
    @BindView(R.id.tv_memberFiltering_true)
    TextView tv_memberFiltering_true;
    @BindView(R.id.et_memberFiltering_seal)
    EditText et_memberFiltering_seal;
    /**
     * Created in the load response; the side-bar listener scrolls the list through it.
     */
    LinearLayoutManager manager;

    /**
     * Copies of the server rows whose checked flags decide what idList holds.
     */
    private List<ShortMessageGetPhoneBean.DataBean> mDatas;
    ShortMessageGetPhoneBean bean;
    /**
     * User ids of the checked members, rebuilt from mDatas after every change so it never holds
     * duplicates; the confirm button returns it.
     */
    ArrayList<String> idList=new ArrayList<>();
    /** The select-all listener, taken off while a row's uncheck clears the select-all box. */
    CompoundButton.OnCheckedChangeListener selectAllListener;

    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏背景设为白色。
        tintStatusBarWhenIdle();
        //顶部状态栏字体变成黑色，布局延伸到状态栏下。
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_member_filtering_view);
        ButterKnife.bind(this);
        // These three views have no @BindView field, so they are looked up by hand.
        rv = (ZzRecyclerView) findViewById(R.id.rv);
        sideBar = (ZzLetterSideBar) findViewById(R.id.sidebar);
        tvDialog = (TextView) findViewById(R.id.tv_dialog);
        // Starts the request; the list, adapter and select-all listener are set up later, in its
        // response callback.
        LoadShortMessageGetPhone();
        sideBar.setLetterTouchListener(rv, adapter, tvDialog, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
                // A position of -1 means the touched letter has no row; otherwise that row is
                // scrolled to the top with zero offset.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onActionUp() {

            }
        });

        et_memberFiltering_seal.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入前的监听
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入过程中的监听
                filterData(s.toString());//每输入一个字符就执行过滤数据的方法
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入后的监听
            }
        });
    }

    /**
     * Replaced by a new comparator on each filterData call, just before the sort.
     */
    public PinyinComparator pinyinComparator;

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr 输入框中的文字
     */
    private void filterData(String filterStr) {
        // Before the members load, or after a failed load, there is nothing to filter.
        if (mDatas == null) {
            return;
        }
        pinyinComparator = new PinyinComparator();
        List<ShortMessageGetPhoneBean.DataBean> filterDateList = new ArrayList<>();

        // An empty filter shows every member. This branch uses mDatas itself, so the sort below
        // reorders that list in place. Both branches show the mDatas entries, so checks and
        // select-all carry over.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mDatas;
        } else {
            // The list is new and empty here. The loop keeps members whose name contains the text
            // anywhere, case-sensitively: for example "an" keeps "Zhang" and "Wang" but drops
            // "Li".
            filterDateList.clear();
            for (ShortMessageGetPhoneBean.DataBean sortModel : mDatas) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 ) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // From here the adapter's row positions index filterDateList rather than mDatas, which is
        // why a new row listener is registered below.
        adapter.updateRecyclerView(filterDateList);
        final List<ShortMessageGetPhoneBean.DataBean> finalFilterDateList = filterDateList;
        adapter.setRecyclerViewClickListener(new BaseSortRecyclerViewAdapter.OnRecyclerViewClickListener() {
            @Override
            public void onClick(CompoundButton buttonView, boolean isChecked, int position) {
                // Positions come from the list now shown; its entries are the same objects held in
                // mDatas, so the flag set here is seen by the idList scan below.
                if (isChecked) {
                    finalFilterDateList.get(position).setChecked(true);
                } else {
                    finalFilterDateList.get(position).setChecked(false);
                    // Unchecking any one member also clears select-all, without unchecking the
                    // others.
                    iv_memberFiltering_selectAll.setOnCheckedChangeListener(null);
                    iv_memberFiltering_selectAll.setChecked(false);
                    iv_memberFiltering_selectAll.setOnCheckedChangeListener(selectAllListener);
                }
                // Every member is scanned, so checked members that the filter hides stay in idList.
                idList.clear();
                for(int i=0;i<mDatas.size();i++){
                    if(mDatas.get(i).isChecked()){
                        idList.add(mDatas.get(i).getUser_id());
                    }
                }

            }
        });

    }

    private void LoadShortMessageGetPhone() {
        Log.e("成员列表","url==https://api.cardapp.example/v1/statistics/get-com-user"+"?"+"page=1&pageSize=1000");
        OkHttpUtils
                .post()
                .url("https://api.cardapp.example/v1/statistics/get-com-user")
                .addHeader("Authorization", "Bearer "+ SPUtils.getInstance(MemberFilteringActivity.this).getString("token", null))
                .addParams("","")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(MemberFilteringActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("成员列表","=="+response);
                        bean = GsonUtils.fromJson(response, ShortMessageGetPhoneBean.class);
                        // Error code 0 is success; on any other code the screen stays empty and no
                        // listeners are attached.
                        if (bean.getError() == 0) {
                            // Drops ids left from an earlier load so they cannot outlive the new
                            // data.
                            idList.clear();
                            manager=new LinearLayoutManager(MemberFilteringActivity.this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
//                         设置布局管理器
                            rv.setLayoutManager(manager);
//                         设置为垂直布局，这也是默认的
//         设置Adapter
                            adapter = new PersonRecyclerViewAdapter(MemberFilteringActivity.this, bean.getData());

                            // Indexes mDatas by position, which matches the rows shown until the
                            // first filterData call registers its own listener.
                            adapter.setRecyclerViewClickListener(new BaseSortRecyclerViewAdapter.OnRecyclerViewClickListener() {
                                @Override
                                public void onClick(CompoundButton buttonView, boolean isChecked, int position) {
                                    if (isChecked) {
                                        mDatas.get(position).setChecked(true);
                                    } else {
                                        mDatas.get(position).setChecked(false);
                                        // The select-all listener has to be detached first: with
                                        // it attached, setChecked(false) would run its unchecked
                                        // branch and clear every member.
                                        iv_memberFiltering_selectAll.setOnCheckedChangeListener(null);
                                        iv_memberFiltering_selectAll.setChecked(false);
                                        iv_memberFiltering_selectAll.setOnCheckedChangeListener(selectAllListener);
                                    }
                                    idList.clear();
                                    for(int i=0;i<mDatas.size();i++){
                                        if(mDatas.get(i).isChecked()){
                                            idList.add(mDatas.get(i).getUser_id());
                                        }
                                    }
                                }
                            });
                            rv.setAdapter(adapter);
                            // Builds fresh DataBean copies of name, avatar URL, user id and
                            // checked flag, so the selection is kept in mDatas apart from the
                            // parsed bean.
                            List<ShortMessageGetPhoneBean.DataBean> dataBeans=new ArrayList<>();
                            for(ShortMessageGetPhoneBean.DataBean dataBean:bean.getData()){
                                ShortMessageGetPhoneBean.DataBean dataBean1=new ShortMessageGetPhoneBean.DataBean();
                                dataBean1.setName(dataBean.getName());
                                dataBean1.setAvatar_url(dataBean.getAvatar_url());
                                dataBean1.setUser_id(dataBean.getUser_id());
                                dataBean1.setChecked(dataBean.isChecked());
                                dataBeans.add(dataBean1);
                            }
                            mDatas=dataBeans;
                            // Gives the adapter the copies, so the rows and the listeners work on
                            // the same objects.
                            adapter.updateRecyclerView(mDatas);
                                adapter.notifyDataSetChanged();

                            // The listener is stored in selectAllListener so row handlers can
                            // detach and reattach it. Checking sets every member, including ones
                            // the filter hides, then redraws and rebuilds idList: with three
                            // members, idList ends with all three user ids. Unchecking clears
                            // every flag and leaves idList empty.
                            iv_memberFiltering_selectAll.setOnCheckedChangeListener(selectAllListener = new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        for(int i=0;i<mDatas.size();i++){
                                            mDatas.get(i).setChecked(true);
                                        }
                                    } else {
                                        for(int i=0;i<mDatas.size();i++){
                                            mDatas.get(i).setChecked(false);
                                        }
                                    }
                                    // Redraws every row so each check box matches the new flags.
                                    adapter.notifyDataSetChanged();
                                    idList.clear();
                                    for(int i=0;i<mDatas.size();i++){
                                        if(mDatas.get(i).isChecked()){
                                            idList.add(mDatas.get(i).getUser_id());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @OnClick({R.id.iv_memberFiltering_back, R.id.tv_memberFiltering_true})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_memberFiltering_back:
                finish();
                break;
            case R.id.tv_memberFiltering_true:
                // Result code 1 equals Activity.RESULT_FIRST_USER, so the caller must test for 1,
                // not RESULT_OK. The back button finishes with no result set, which the caller
                // receives as RESULT_CANCELED.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("idList",idList);
                MemberFilteringActivity.this.setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Defers the white tint until the message queue first goes idle, after the window is set up.
     * Returning false runs the handler only once, and the layout listener it adds paints the bar
     * again on every relayout.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {

                if (isStatusBar()) {
                    initStatusBar();
                    // 布局变化时重新设置状态栏背景色
                    getWindow().getDecorView().addOnLayoutChangeListener(
                            new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right,
                                                           int bottom, int oldLeft,
                                                           int oldTop, int oldRight, int oldBottom) {
                                    initStatusBar();
                                }
                            }
                    );
                }
                return false;
            }
        });
    }

    /**
     * Caches the platform view named "statusBarBackground" from the window. If it is not found,
     * nothing is painted and the field stays null, so the next layout retries the lookup.
     */
    private void initStatusBar() {

        if (statusBarView == null) {
            int statusBarId = getResources()
                    .getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Constant true, so the tint is always applied.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
