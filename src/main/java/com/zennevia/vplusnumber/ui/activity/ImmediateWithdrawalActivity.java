/*
 * Shows the withdrawal form layout and, when the submit text is tapped, opens
 * WithdrawalSucceededActivity; no form data is read or sent here.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;

public class ImmediateWithdrawalActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife in onCreate and used only as a click target.
     */
    @BindView(R.id.tv_immediateWithdrawal_submitApplication)
    TextView tv_immediateWithdrawal_submitApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_immediate_withdrawal_view);
        ButterKnife.bind(this);
    }



    @OnClick({R.id.tv_immediateWithdrawal_submitApplication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_immediateWithdrawal_submitApplication:
                // finish is not called, so this screen stays on the back stack and back from the
                // success screen returns here.
                startActivity(new Intent(ImmediateWithdrawalActivity.this, WithdrawalSucceededActivity.class));
                break;
        }
    }
}
