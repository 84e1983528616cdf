/*
 * Lets the user edit a position value. onCreate puts the intent's "position" extra into the text
 * field and stores "bc_id". The save click reads the field, rejects "" or "null", and calls
 * LoadUp. LoadUp posts bc_id and the position with a bearer token and closes the screen only when
 * the response's error code is zero. An idle-time handler then keeps the system status bar
 * background white, reapplying it after every layout change of the decor view.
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
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.JsonUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 编辑微站职位页面
 */
public class EditMyBusinessCardRankActivity extends AppCompatActivity {

    @BindView(R.id.iv_editMyBusinessCardRank_back)
    ImageView iv_editMyBusinessCardRank_back;
    @BindView(R.id.et_editMyBusinessCardRank)
    EditText et_editMyBusinessCardRank;
    @BindView(R.id.iv_editMyBusinessCardRank_del)
    ImageView iv_editMyBusinessCardRank_del;
    @BindView(R.id.tv_editMyBusinessCardRank_save)
    TextView tv_editMyBusinessCardRank_save;
    /**
     * Lazily found status bar background view. It remains null, and the lookup is retried, when
     * the window has no view with that id.
     */
    private View statusBarView;
    /**
     * position holds the text read at save time and is what LoadUp sends; bc_id is the card's
     * id from the intent.
     */
    String position, bc_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, but the idle handler it registers fires only after the
        // main queue drains, once the window's views are in place.
        tintStatusBarWhenIdle();
        // Content is laid out under the status bar, and its icons are drawn dark for contrast with
        // the white tint.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_my_business_card_rank_view);
        ButterKnife.bind(this);
        // Replaces the "0" default. getStringExtra returns null when the intent carries no
        // "bc_id".
        bc_id = getIntent().getStringExtra("bc_id");
        // A local that shadows the position field, so the field holds nothing until the save click
        // reads the text.
        String position = getIntent().getStringExtra("position");
        et_editMyBusinessCardRank.setText(position);
    }

    @OnClick({R.id.iv_editMyBusinessCardRank_back, R.id.iv_editMyBusinessCardRank_del, R.id.tv_editMyBusinessCardRank_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editMyBusinessCardRank_back:
                finish();
                break;
            case R.id.iv_editMyBusinessCardRank_del:
                et_editMyBusinessCardRank.setText("");
                break;
            case R.id.tv_editMyBusinessCardRank_save:
                position = et_editMyBusinessCardRank.getText().toString();
                // The literal text "null" is rejected as well as the empty string, while
                // whitespace-only input is accepted and posted.
                if (position.equals("") || position.equals("null")) {
                    Toast.makeText(EditMyBusinessCardRankActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadUp();
                }
                break;
        }
    }

    /**
     * 保存设置的信息
     */
    private void LoadUp() {
        // Asynchronous POST. The outcome is handled in the callback after this method has
        // returned, with the token read from the stored "token" key each time.
        OkHttpUtils.post().url("https://vcard.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(EditMyBusinessCardRankActivity.this).getString("token", null))
                .addParams("bc_id", bc_id)
                .addParams("position", position)
                .tag(EditMyBusinessCardRankActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A transport error only toasts; the exception is not logged, and the
                        // screen stays open for another attempt.
                        Toast.makeText(EditMyBusinessCardRankActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("编辑我的微站", "===" + response);
                        Gson gson = new Gson();
                        // A null result means the body could not be read as
                        // AddBusinessCardErrorBean, which counts as a failed save.
                        AddBusinessCardErrorBean addBusinessCardErrorBean = JsonUtil.fromJsonOrNull(response, AddBusinessCardErrorBean.class);
                        if (addBusinessCardErrorBean == null) {
                            Toast.makeText(EditMyBusinessCardRankActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int error = addBusinessCardErrorBean.getError();
                        // Zero is the only success code, and only that branch finishes the
                        // activity.
                        if (error == 0) {
                            Toast.makeText(EditMyBusinessCardRankActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // On any other code, the body is read again as LoginRegisterBean so
                            // its error_msg can be shown.
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(EditMyBusinessCardRankActivity.this, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 空闲时设置状态栏颜色，并在布局变化时重新设置
     */
    private void tintStatusBarWhenIdle() {
        // The handler runs once, because queueIdle returns false and the queue then drops it.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // Attached once and never removed, so every layout change of the decor view
                    // repaints the status bar white.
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
     * 修改状态栏颜色
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // Resolves the platform's statusBarBackground id by name, and getIdentifier yields 0
            // if that name is unknown.
            int stateBarView = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(stateBarView);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so the idle handler always tints the status bar and attaches the layout
     * listener.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
