/*
 * Shows the static information layout; nothing is bound or loaded.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennevia.vplusnumber.R;

public class InformationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_information_view);

    }
}
