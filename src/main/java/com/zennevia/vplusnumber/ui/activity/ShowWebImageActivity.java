package com.zennevia.vplusnumber.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.TouchImageView;

/**
 * Full-screen view of one image tapped in an article page (the "image" extra holds its URL). The
 * image can be zoomed and dragged; a tap closes the screen.
 */
public class ShowWebImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TouchImageView imageView = new TouchImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        setContentView(imageView);
        ImageUtils.gild(this, getIntent().getStringExtra("image"), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
