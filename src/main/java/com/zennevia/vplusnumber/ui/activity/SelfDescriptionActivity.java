/*
 * Lets the user edit a self description under a "length/2000" counter and save it to the
 * business-card API. A text watcher keeps the counter current as the box changes. The save button
 * refuses an empty or literal "null" entry, and otherwise LoadContent posts the trimmed text with
 * the stored sub id and token. A reply with error 0 shows success and closes the screen, the back
 * icon just finishes, and an idle-time hook paints the status bar white.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 自我描述
 */
public class SelfDescriptionActivity extends AppCompatActivity {
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;
    @BindView(R.id.iv_selfDescription_back)
    ImageView iv_selfDescription_back;
    @BindView(R.id.et_selfDescription_content)
    EditText et_selfDescription_content;
    @BindView(R.id.tv_selfDescription_number)
    TextView tv_selfDescription_number;
    @BindView(R.id.tv_selfDescription_template_text)
    TextView tv_selfDescription_template_text;
    @BindView(R.id.tv_selfDescription_template_copy)
    TextView tv_selfDescription_template_copy;
    @BindView(R.id.tv_selfDescription_save)
    TextView tv_selfDescription_save;

    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        //状态栏文字颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_self_description_view);
        ButterKnife.bind(this);

        // Attached after binding, since the field stays null until ButterKnife.bind runs.
        et_selfDescription_content.addTextChangedListener(textWatcherContent);
    }

    @OnClick({R.id.iv_selfDescription_back, R.id.tv_selfDescription_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_selfDescription_back:
                finish();
                break;
            case R.id.tv_selfDescription_save:
                // An empty box or the exact text "null" is refused before any request is made.
                if (et_selfDescription_content.getText().toString().equals("") || et_selfDescription_content.getText().toString().equals("null")) {
                    Toast.makeText(this, "自我描述不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LoadContent();
                }
                break;
        }
    }

    /**
     * Posts form fields sub_id, taken from the stored int "local_sub" with 0 as default, and the
     * trimmed text, with the stored token in the Authorization header; tag(this) lets the request
     * be cancelled by this activity as tag.
     */
    private void LoadContent() {
        Log.e("编辑", "自我描述保存url==https://api.vcard.example/api/business-card/add-business-card?Authorization=Bearer ***" + "&sub_id=" + SPUtils.getInstance(SelfDescriptionActivity.this).getInt("local_sub", 0) + "&content=" + et_selfDescription_content.getText().toString().trim());

        OkHttpUtils.post()
                .url("https://api.vcard.example/api/business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(SelfDescriptionActivity.this).getString("token", null))
                .addParams("sub_id",SPUtils.getInstance(SelfDescriptionActivity.this).getInt("local_sub",0) + "")
                .addParams("content", et_selfDescription_content.getText().toString().trim())
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A network or HTTP failure only shows a toast; the screen stays open with its
                // text intact.
                Toast.makeText(SelfDescriptionActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtils.e("编辑","自我描述=" + s);
                // The reply is parsed as AddBusinessCardBean for its error code; a failing reply
                // is parsed a second time as LoginRegisterBean just to read error_msg.
                AddBusinessCardBean addBusinessCardBean = GsonUtils.fromJson(s, AddBusinessCardBean.class);
                // Only error 0 shows the toast and closes the screen. Any other code leaves it
                // open with the server's message.
                if (addBusinessCardBean.getError() == 0) {
                    Toast.makeText(SelfDescriptionActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(SelfDescriptionActivity.this, GsonUtils.fromJson(s, LoginRegisterBean.class).getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //输入框字数监听
    TextWatcher textWatcherContent = new TextWatcher() {
        // Here count is how many existing characters the edit replaces, not the total. For
        // example, typing one character into "abc" shows 0/2000 here, 1/2000 in onTextChanged, and
        // finally 4/2000 from afterTextChanged, which runs last.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            tv_selfDescription_number.setText(count + "/2000");

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the number of characters this one edit inserts, so the toast appears only
            // when a single edit, such as a paste, adds more than 2000 at once.
            if (count <= 2000) {
                tv_selfDescription_number.setText(count + "/2000");
            } else {
                Toast.makeText(SelfDescriptionActivity.this, "不能超过2000", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the full text length, and as the last callback of each edit it decides what the
            // counter finally shows.
            tv_selfDescription_number.setText(s.length() + "/2000");
        }
    };

    /**
     * Runs once after onCreate when the main queue is idle, paints the status bar, and leaves a
     * layout listener that repaints it on each layout change.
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
     * Retries the framework view lookup while statusBarView is null, then reuses the cached view.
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
