/*
 * Edits the self introduction of one business card and saves it. onCreate reads the card id bc_id
 * and the current text from the starting intent and shows that text in the edit box. The save
 * button copies the box into content and refuses an empty or "null" entry; otherwise LoadUp posts
 * bc_id and content with the stored token. Only a reply with error 0 shows success and closes the
 * screen.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardErrorBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 自我介绍
 */
public class SelfIntroductionActivity extends AppCompatActivity {
    @BindView(R.id.iv_selfIntroduction_back)
    ImageView iv_selfIntroduction_back;
    @BindView(R.id.et_selfIntroduction_content)
    EditText et_selfIntroduction_content;
    @BindView(R.id.tv_selfIntroduction_save)
    TextView tv_selfIntroduction_save;
    private View statusBarView;
    /**
     * Assigned from the edit box on each save click, before LoadUp reads it.
     */
    String content ;
    /**
     * Card id from the starting intent; it is null when that extra is absent.
     */
    String bc_id ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        //状态栏文字颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_self_introduction_view);
        ButterKnife.bind(this);

        bc_id = getIntent().getStringExtra("bc_id");
        String selfIntroduction = getIntent().getStringExtra("selfIntroduction");
        // Concatenation turns a missing extra into the visible text "null"; saving that untouched
        // text is then refused by the "null" check in onViewClicked.
        et_selfIntroduction_content.setText("" + selfIntroduction);
    }

    @OnClick({R.id.iv_selfIntroduction_back, R.id.tv_selfIntroduction_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_selfIntroduction_back:
                finish();
                break;
            case R.id.tv_selfIntroduction_save:
                // Not trimmed, so leading and trailing spaces are checked and sent as typed.
                content = et_selfIntroduction_content.getText().toString();
                if (content.equals("") || content.equals("null")) {
                    Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUp();
                }
                break;
        }
    }

    /**
     * Posts bc_id and content as form fields with the stored token in the Authorization header;
     * tag(this) lets the request be cancelled by this activity as tag.
     */
    private void LoadUp() {
        OkHttpUtils.post()
                .url("https://api.vcard.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(SelfIntroductionActivity.this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("content", content)
                .tag(this)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failure only shows a toast; the edit box keeps its text for another
                        // attempt.
                        Toast.makeText(SelfIntroductionActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("编辑我的微站", "===" + s);

                        Gson gson = new Gson();
                        AddBusinessCardErrorBean addBusinessCardErrorBean = gson.fromJson(s, AddBusinessCardErrorBean.class);
                        // Any other error code leaves the screen open without a message.
                        if (addBusinessCardErrorBean.getError()==0){
                            Toast.makeText(SelfIntroductionActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });

    }

    /**
     * One-shot idle handler that paints the status bar and keeps a layout listener on the decor
     * view to repaint it on each layout change.
     */
    private void tintStatusBarWhenIdle() {
        //空闲时设置状态栏背景，并在布局变化时重新设置
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()){
                    initStatusBar();
                    getWindow().getDecorView()
                            .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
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
     * Looks up the framework status bar view while statusBarView is null; if nothing is found,
     * painting is skipped until a later call succeeds.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");

            statusBarView = getWindow().findViewById(resourceId);

        }
        if (statusBarView != null) {
            // 状态栏背景设为白色
            statusBarView.setBackgroundResource(R.color.white);
        }



    }

    protected static boolean isStatusBar() {
        return true;
    }
}
