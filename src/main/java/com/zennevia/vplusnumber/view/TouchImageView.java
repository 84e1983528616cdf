package com.zennevia.vplusnumber.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A full-screen preview image: fitted and centred at first, zoomed by pinching or double tapping
 * (1x to 4x), dragged while zoomed. A single tap is a normal click.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * The fit-center placement of the drawable in the view.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan on top of baseMatrix.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between the fitted size and a 2x zoom around the tap.
                if (getZoom() > MIN_SCALE) {
                    zoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getZoom() <= MIN_SCALE) {
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // Called from the ImageView constructor, before the fields exist.
            return;
        }
        // A new image starts fitted again.
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, a ViewPager parent must not take the drag as a page swipe.
        if (getParent() != null) {
            boolean zoomed = getZoom() > MIN_SCALE || event.getPointerCount() > 1;
            getParent().requestDisallowInterceptTouchEvent(zoomed);
        }
        return true;
    }

    private float getZoom() {
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float current = getZoom();
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, current * factor));
        float f = target / current;
        zoomMatrix.postScale(f, f, focusX, focusY);
        keepInBounds();
        applyMatrix();
    }

    /**
     * Stops the zoomed image from being dragged away from the view edges; an image smaller than
     * the view on one axis stays centred on that axis.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
