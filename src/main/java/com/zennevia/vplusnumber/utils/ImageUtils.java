package com.zennevia.vplusnumber.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class ImageUtils {

    /**
     * Loads the image at url into imageView.
     */
    public static void gild(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
