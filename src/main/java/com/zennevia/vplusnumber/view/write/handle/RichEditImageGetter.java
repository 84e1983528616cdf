/*
 * Html.fromHtml calls getDrawable for each image tag, and the returned UrlDrawable wrapper is
 * placed in an ImageSpan right away. Glide's callback later puts the bitmap inside that same
 * wrapper. refresh then finds the span that holds the wrapper and sets it again, so the text lays
 * out at the real image size. Widths come from the editor's content width, or from the screen
 * width when the editor has not been measured.
 */
package com.zennevia.vplusnumber.view.write.handle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zennevia.vplusnumber.view.write.view.RichEditText;

/**
 * Supplies the images of the rich editor. Each {@code <img src>} first gets a grey placeholder
 * as wide as the editor; Glide then loads the picture, scaled down to the editor width, and the
 * editor is re-laid out around it.
 */
public class RichEditImageGetter implements Html.ImageGetter {

    private final Context context;
    /**
     * The editor whose width limits image size and whose text spans are refreshed when a load
     * completes.
     */
    private final RichEditText richEditText;

    public RichEditImageGetter(Context context, RichEditText richEditText) {
        this.context = context;
        this.richEditText = richEditText;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        int maxWidth = maxWidth();
        // The placeholder is half as tall as it is wide; for example a 1000px editor gives a
        // 1000x500 grey box.
        urlDrawable.setBounds(0, 0, maxWidth, maxWidth / 2);
        // The load is asynchronous; getDrawable returns the wrapper before any bitmap exists.
        Glide.with(context)
                .asBitmap()
                .load(source)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // The width is read again at callback time, because the editor may have
                        // been laid out since the request began.
                        int max = maxWidth();
                        if (width > max) {
                            // Scaling keeps the aspect ratio; for example a 2000x1500 bitmap with
                            // max 1000 becomes 1000x750. Multiplying before dividing keeps integer
                            // precision.
                            height = height * max / width;
                            width = max;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                        drawable.setBounds(0, 0, width, height);
                        urlDrawable.drawable = drawable;
                        // The wrapper takes the same bounds as the bitmap, so the span reserves
                        // exactly the area that the bitmap draws into.
                        urlDrawable.setBounds(0, 0, width, height);
                        refresh(urlDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // The span keeps this exact object, which is what refresh matches by identity later.
        return urlDrawable;
    }

    /**
     * Setting the image's span again makes the editor measure the new image size.
     */
    private void refresh(UrlDrawable urlDrawable) {
        Editable text = richEditText.getEditableText();
        if (text == null) {
            // Without editable text there is no span to update.
            return;
        }
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            // Identity comparison picks only the span that holds this request's wrapper, even when
            // several images share one source.
            if (span.getDrawable() == urlDrawable) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                int flags = text.getSpanFlags(span);
                text.removeSpan(span);
                // Re-adding the same span with the same range and flags is a span change, which
                // makes the text lay out again at the new drawable bounds.
                text.setSpan(span, start, end, flags);
            }
        }
        richEditText.invalidate();
    }

    private int maxWidth() {
        int width = richEditText.getWidth() - richEditText.getPaddingLeft() - richEditText.getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: assume the editor spans the screen.
            width = context.getResources().getDisplayMetrics().widthPixels
                    - richEditText.getPaddingLeft() - richEditText.getPaddingRight();
        }
        // Keeps the width at least 1, so the placeholder bounds never become zero or negative.
        return Math.max(1, width);
    }

    /**
     * Draws a grey box until the real image arrives, then the image.
     */
    private static class UrlDrawable extends Drawable {

        Drawable drawable;
        private final Paint placeholderPaint = new Paint();

        UrlDrawable() {
            placeholderPaint.setColor(Color.parseColor("#EEEEEE"));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawRect(getBounds(), placeholderPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to both the placeholder paint and the loaded image, so
            // they apply before and after loading.
            placeholderPaint.setAlpha(alpha);
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            placeholderPaint.setColorFilter(colorFilter);
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            // The whole drawable is reported as translucent, whatever its content.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
