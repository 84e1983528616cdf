/*
 * Shows poster categories as a list and the posters of the selected category in a fragment.
 * LoadPoster posts a request on create and on every resume. A reply with code 0 refills the
 * parallel name and id lists, and initView then rebuilds the list adapter and places a fragment
 * for the category at mPosition. Tapping a row stores its index in mPosition and replaces the
 * fragment with one for that row's id. Separately, an idle handler paints the system status bar
 * background white once the main queue has drained.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.MyAdapter;
import com.zennevia.vplusnumber.adapter.MyFragment;
import com.zennevia.vplusnumber.bean.PosterCategoryBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

public class BitPlusPosterActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{
    /**
     * Static, so the selected index is shared by all instances and outlives this activity;
     * initView resets it to 0 when a reload returns fewer categories.
     */
    public static int mPosition;

    @BindView(R.id.iv_bitPlus_poster_back)
    ImageView iv_bitPlus_poster_back;
    private ListView listView;
    private  View statusBarView;
    private MyAdapter adapter;
    private MyFragment myFragment;
    /**
     * posterName and posterId are parallel lists: index i in both describes the same category.
     */
    private ArrayList<String> posterName = new ArrayList<>();
    private ArrayList<String> posterId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only registers an idle callback here; the tinting itself waits until the main queue has
        // no pending work.
        tintStatusBarWhenIdle();
        //设置黑色字体白色背景
        //Android6.0以上版本才有，如果不成功，可能是没有这个flag
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_bitplus_poster_view);
        ButterKnife.bind(this);

        LoadPoster();
    }

    @OnClick({R.id.iv_bitPlus_poster_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bitPlus_poster_back:
                finish();
            default:
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        LoadPoster();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels pending requests started with tag(this) in LoadPoster; onResume starts a new one
        // when the screen returns.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Posts to the category endpoint with a single empty parameter. tag(this) marks the request
     * with this activity. An error is reported and leaves the current list on screen.
     */
    private void LoadPoster( ) {
        OkHttpUtils
                .post()
                .url("https://api.example/v1/poster/get-category-list")
                .addParams("", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(BitPlusPosterActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Clearing first keeps repeated loads (one from onCreate, one per
                        // onResume) from stacking duplicate entries in both lists.
                        posterName.clear();
                        posterId.clear();
                        LogUtil.e("海报分类","==="+response);
                        PosterCategoryBean posterCategoryBean = new Gson().fromJson(response, PosterCategoryBean.class);
                        // With any other code, both lists stay empty and initView is not called.
                        if (posterCategoryBean.getCode() == 0){
                            for (int i=0;i<posterCategoryBean.getData().size();i++){
                                posterName.add(i,posterCategoryBean.getData().get(i).getName());
                                posterId.add(i,posterCategoryBean.getData().get(i).getId());
                            }
                            //定义适配器
                            initView();
                        }
                    }
                });

    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
        // A fresh adapter over posterName is created on each successful load.
        adapter = new MyAdapter(this, posterName);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // With no categories, the list is shown empty and no fragment is placed.
        if (posterId.isEmpty()) {
            return;
        }
        // Example: mPosition is still 4 from an earlier visit and the reply has 3 categories; 4 >=
        // 3, so the first category is shown instead.
        if (mPosition >= posterId.size()) {
            mPosition = 0;
        }
        myFragment = new MyFragment();//实例化Fragment

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();//开启事务
        transaction.replace(R.id.fragment_container, myFragment);//用fragment替换fragment_container里的内容
        Bundle args = new Bundle();
        // The fragment receives the category id under the key "MyFragment", and its arguments are
        // set before the transaction is committed.
        args.putString("MyFragment",posterId.get(mPosition));
        myFragment.setArguments(args);

        transaction.commit();//提交改变
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //刷新标签样式
        mPosition = position;
        // mPosition now holds the tapped index, so a later reload through initView reopens this
        // category.
        adapter.notifyDataSetChanged();
        for (int i=0; i<posterName.size(); i++){
            myFragment = new MyFragment();//实例化Fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();//开启事务
            transaction.replace(R.id.fragment_container, myFragment);//用fragment替换fragment_container里的内容
            Bundle args = new Bundle();
            args.putString("MyFragment",posterId.get(position));
            myFragment.setArguments(args);
            transaction.commit();//提交改变
        }
    }

    private void tintStatusBarWhenIdle() {
        // The idle handler runs once the main queue has no pending work, so the tint is applied
        // after the layout work queued by onCreate; returning false removes it after that single
        // run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Repaints after every later layout of the decor view, so the white background
                    // is reapplied whenever the window lays out again.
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
    private void initStatusBar() {
        if(statusBarView == null) {
            // Looks up the platform's status bar background view by its name. The result is
            // cached, and if nothing is found, statusBarView stays null and the lookup is retried
            // on the next call.
            int statusBarViewId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarViewId);
        }
        if (statusBarView != null) {
        //修改状态栏背景颜色
            statusBarView.setBackgroundResource(R.color.white);
        }
    }
    /**
     * Always true, so tintStatusBarWhenIdle always applies the status bar coloring.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
