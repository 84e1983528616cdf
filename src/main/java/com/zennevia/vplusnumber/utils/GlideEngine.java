/*
 * Supplies the picture picker's image engine and loads every preview, album cover, GIF and grid
 * thumbnail through Glide. One shared instance is created lazily under the class lock. The preview
 * path that has a long-image view loads a Bitmap into a custom target and reports loading start
 * and end through the optional callback. It then hands the bitmap to showBitmap, which shows it in
 * either the plain ImageView or the zoomable long-image view and hides the other.
 */
package com.zennevia.vplusnumber.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector image engine backed by Glide.
 */
public class GlideEngine implements ImageEngine {

    /** Images taller than this many times their width go to the long-image view. */
    private static final float LONG_IMAGE_RATIO = 3f;

    /**
     * Created on the first createGlideEngine call and reused after that.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each build their own instance.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /** Preview of one picked image. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview that may show a very tall image in the zoomable long-image view. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap makes the target receive a Bitmap, whose width and height showBitmap compares.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }

            // On failure only the loading indicator is hidden, and neither view is changed.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Left empty, so the views keep whatever bitmap was last set on them.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Takes the same path with a null callback, so no loading indicator is shown or hidden.
        loadImage(context, url, imageView, longImageView, null);
    }

    /** Cover of an album in the folder list. */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at a fixed 180 by 180 and center-crops the image to fill that square.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /** Thumbnail in the picker grid. */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    private static void showBitmap(Bitmap bitmap, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // For example, 400 x 1300 is long because 1300 > 400 * 3 = 1200, but 400 x 1200 is not.
        // The width check stops a zero-width bitmap from counting as long. Without a long-image
        // view, every bitmap goes to imageView.
        boolean isLong = longImageView != null && bitmap.getWidth() > 0
                && bitmap.getHeight() > bitmap.getWidth() * LONG_IMAGE_RATIO;
        if (isLong) {
            imageView.setVisibility(View.GONE);
            longImageView.setVisibility(View.VISIBLE);
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setImage(ImageSource.bitmap(bitmap));
        } else {
            if (longImageView != null) {
                // Hidden so that a long-image view shown for an earlier image is not left visible.
                longImageView.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
        }
    }
}
