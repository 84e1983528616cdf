/*
 * Shows a fixed screen confirming a successful withdrawal from its layout, with no data passed in
 * and no logic.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennevia.vplusnumber.R;

public class WithdrawalSucceededActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_withdrawal_successded_view);
    }
}
