/*
 * Collects a name, an ID number and a phone number, checks only that none is blank after trimming,
 * and on success opens the under-review page and finishes. The entered values are read only for
 * that check; they are neither stored nor passed to the next screen. The back icon finishes
 * without any check. Status bar tinting follows the idle-handler pattern used by the other
 * screens.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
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

import com.zennevia.vplusnumber.R;

/**
 * Promoter identity form (认证信息): real name, ID card number and phone. Like the rest of the
 * promoter pages it talks to no server; submitting a complete form moves on to the "under review"
 * page and closes this one.
 */
public class EditAuthenticationInformationActivity extends AppCompatActivity {

    @BindView(R.id.iv_editAuthenticationInformation_back)
    ImageView iv_editAuthenticationInformation_back;
    @BindView(R.id.et_editAuthenticationInformation_name)
    EditText et_editAuthenticationInformation_name;
    @BindView(R.id.et_editAuthenticationInformation_idNumber)
    EditText et_editAuthenticationInformation_idNumber;
    @BindView(R.id.et_editAuthenticationInformation_phone)
    EditText et_editAuthenticationInformation_phone;
    @BindView(R.id.tv_editAuthenticationInformation_submit)
    TextView tv_editAuthenticationInformation_submit;
    /**
     * Status bar background view, cached once found.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_edit_authentication_information_view);
        ButterKnife.bind(this);
    }

    /**
     * Handles the back icon and the submit button; the view id picks the branch.
     */
    @OnClick({R.id.iv_editAuthenticationInformation_back, R.id.tv_editAuthenticationInformation_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editAuthenticationInformation_back:
                finish();
                break;
            case R.id.tv_editAuthenticationInformation_submit://提交认证
                // Each field needs at least one non-space character: for example "  " counts as
                // empty while " a " passes.
                if (et_editAuthenticationInformation_name.getText().toString().trim().equals("")
                        || et_editAuthenticationInformation_idNumber.getText().toString().trim().equals("")
                        || et_editAuthenticationInformation_phone.getText().toString().trim().equals("")) {
                    // The form stays open with its input kept, so the user can complete it.
                    Toast.makeText(this, "请填写完整的认证信息", Toast.LENGTH_SHORT).show();
                } else {
                    // The review page is started before finish(); finishing removes this form from
                    // the back stack, so pressing back on the review page does not return here.
                    startActivity(new Intent(this, PromotionInvitationUnderReviewActivity.class));
                    finish();
                }
                break;
        }
    }

    /**
     * Registers a one-shot idle handler on the main queue that tints the status bar and keeps it
     * tinted through a decor layout listener.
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
                // Returning false removes the handler after its first run.
                return false;
            }
        });
    }

    /**
     * Looks up the framework status bar background by name until it is found, then paints it
     * white.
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
     * Fixed at true, so the tint step always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
