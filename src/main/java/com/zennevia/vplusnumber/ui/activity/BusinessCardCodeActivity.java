/*
 * Draws the card's QR code synchronously from the bc_id extra as soon as the view is built, then
 * fetches the card's details with the saved login token and fills avatar, name, position and
 * company when the response's error code is 0. The QR code and the request share only bc_id, so a
 * failed request leaves the code on screen with the layout's texts and shows a toast. Status bar
 * tinting runs through an idle handler that paints the system bar background white.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.QRCodeUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The card's QR code (名片码): the card holder's avatar, name, position and company above a QR
 * code of the card's link. The card id comes in the "bc_id" extra (a String).
 */
public class BusinessCardCodeActivity extends AppCompatActivity {

    @BindView(R.id.iv_businessCardCode_back)
    ImageView iv_businessCardCode_back;
    @BindView(R.id.circleImageView_businessCardCode_userImage)
    CircleImageView circleImageView_businessCardCode_userImage;
    @BindView(R.id.tv_businessCardCode_name)
    TextView tv_businessCardCode_name;
    @BindView(R.id.tv_businessCardCode_position)
    TextView tv_businessCardCode_position;
    @BindView(R.id.tv_businessCardCode_cropName)
    TextView tv_businessCardCode_cropName;
    @BindView(R.id.iv_businessCardCode_qrCode)
    ImageView iv_businessCardCode_qrCode;
    /**
     * Status bar background view, cached after the first successful lookup.
     */
    private View statusBarView;
    /**
     * Card id from the Intent, read in onCreate before either the QR code or the request uses it.
     */
    String bc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_business_card_code_view);
        ButterKnife.bind(this);
        bc_id = getIntent().getStringExtra("bc_id");

        // The code only needs the card id, so it is drawn before the card info arrives.
        Bitmap qrCode = QRCodeUtil.createQRCodeBitmap("https://wap.vcard.example/pages/index/index?bc_id=" + bc_id, 480, 480);
        // The bitmap is built at 480 by 480 pixels; the ImageView sizes it according to its
        // layout.
        iv_businessCardCode_qrCode.setImageBitmap(qrCode);
        // Runs after the QR code is set, so the code stays visible even when the request fails.
        LoadCard();
    }

    @OnClick({R.id.iv_businessCardCode_back})
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler.
        if (view.getId() == R.id.iv_businessCardCode_back) {
            finish();
        }
    }

    /**
     * 名片信息
     */
    private void LoadCard() {
        // The token is read from SPUtils under "token"; with no saved token the header carries the
        // text "Bearer null".
        OkHttpUtils.post().url("https://wap.vcard.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("m_bc_id", bc_id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Both the failure here and each raw response below are logged under the same tag.
                LogUtil.e("名片码", "==" + e);
                Toast.makeText(BusinessCardCodeActivity.this, "名片信息加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                LogUtil.e("名片码", "==" + s);
                GetBusinessCardBean bean = new Gson().fromJson(s, GetBusinessCardBean.class);
                // Any other error value leaves the avatar and texts as laid out, with no message.
                if (bean.getError() == 0) {
                    ImageUtils.gild(BusinessCardCodeActivity.this, bean.getData().getAvatar_url(), circleImageView_businessCardCode_userImage);
                    // Appending "" turns each value into a String; a null field shows as "null".
                    tv_businessCardCode_name.setText(bean.getData().getName() + "");
                    tv_businessCardCode_position.setText(bean.getData().getPosition() + "");
                    tv_businessCardCode_cropName.setText(bean.getData().getCorp_name() + "");
                }
            }
        });
    }

    /**
     * Registers a one-shot idle handler that tints the bar and adds a layout listener that
     * re-tints it after each layout pass.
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
                // Returning false removes the handler after its first run, so the layout listener
                // is added once.
                return false;
            }
        });
    }

    /**
     * Retries the lookup of the framework status bar background on each call until it is found,
     * then paints it white.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Fixed at true, so the tint always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
