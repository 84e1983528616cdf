/*
 * Draws the view's drawable cropped into a circle: onDraw gets a bitmap from toBitmap, then paints
 * a circle as wide as the content's smaller side, using a shader that scales the bitmap to cover
 * the circle and centres it. A BitmapDrawable supplies its own bitmap; other drawables are
 * rendered into one reused ARGB bitmap. Nothing is drawn without a drawable or when padding leaves
 * no room.
 */
package com.zennevia.vplusnumber.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image center-cropped into a circle (used for avatars).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Anti-aliasing smooths the circle's edge; bitmap filtering smooths the scaled pixels.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * Drawing target for drawables that are not plain bitmaps (placeholders, transitions).
     */
    private Bitmap renderBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable, contentWidth, contentHeight);
        if (bitmap == null) {
            return;
        }
        // For a 200x100 content area the diameter is 100, and the circle is centred in the content
        // area, offset by the padding.
        float diameter = Math.min(contentWidth, contentHeight);
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;

        // Center-crop: scale the bitmap so it covers the circle, then center it on the circle.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        // With a 400x200 bitmap and diameter 100, scale is max(0.25, 0.5) = 0.5, so the bitmap
        // becomes 200x100 and is shifted left by 100 minus cx so its centre lands on the circle's
        // centre.
        shaderMatrix.reset();
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, diameter / 2f, bitmapPaint);
    }

    private Bitmap toBitmap(Drawable drawable, int width, int height) {
        // A BitmapDrawable whose bitmap is null falls through and is rendered like any other
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered at their own size, or at the view size when they have none
        // (a ColorDrawable, for example).
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        // The bitmap is reallocated only when the needed size changes, so the returned bitmap is
        // overwritten by the next call.
        if (renderBitmap == null || renderBitmap.getWidth() != w || renderBitmap.getHeight() != h) {
            renderBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // Clears the previous frame, since the drawable may leave some pixels transparent.
        renderBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(renderBitmap);
        // The bounds are copied before setBounds and restored after drawing, so rendering at w x h
        // leaves the drawable's own layout unchanged.
        android.graphics.Rect oldBounds = new android.graphics.Rect(drawable.getBounds());
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return renderBitmap;
    }
}
