/*
 * Displays a drawable through an image matrix that starts fitted and centred. From there it scales
 * between the fit scale and MAX_SCALE and pans, while keeping the image against the view edges.
 * fitImage resets the fit whenever the drawable or the view size changes. onScale and drags change
 * the matrix, then checkBounds corrects the translation. Each touch goes first to the
 * GestureDetector with ZoomGestureListener, then to the scale detector, then to the drag code;
 * while isAutoScale is true, pinches and drags are ignored.
 */
package com.brirerel.gmqsc.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image, then zooms by pinch or double tap (ZoomGestureListener) and
 * drags within the image bounds. A single tap reports to the CallBack.
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MAX_SCALE = 4.0f;

    CallBack callBack;
    boolean isAutoScale;
    /** The scale at which the whole image fits the view. */
    float initScale = 1.0f;
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    /**
     * Pointer count at the last event. A change resets lastX and lastY, so adding or lifting a
     * finger does not make the image jump.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setCallBack(CallBack cb) {
        callBack = cb;
    }

    float getScale() {
        matrix.getValues(values);
        // MSCALE_X equals the scale because the matrix only ever gets equal x and y scales and
        // translations.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Centres the image at the fit-to-view scale. */
    private void fitImage() {
        Drawable d = getDrawable();
        // matrix is still null while the ImageView constructor runs.
        if (matrix == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // For a 1080x1920 view and a 540x540 image, initScale is min(2, 3.56) = 2, so the image
        // fills the width.
        initScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        matrix.reset();
        // Centring first and then scaling about the view centre keeps the image centred at any
        // scale.
        matrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        matrix.postScale(initScale, initScale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }

    /** Centres the image on an axis where it is smaller than the view, else closes any gap. */
    private void checkBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        int w = getWidth();
        int h = getHeight();
        float dx = 0, dy = 0;
        // For example, with a 1080 px wide view, an image mapped 800 px wide and centred at x 500
        // moves by 40; an image wider than the view whose left edge is at 30 moves by -30.
        if (r.width() < w) {
            dx = w / 2f - r.centerX();
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < w) {
            dx = w - r.right;
        }
        if (r.height() < h) {
            dy = h / 2f - r.centerY();
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < h) {
            dy = h - r.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null || isAutoScale) {
            return true;
        }
        float scale = getScale();
        float factor = detector.getScaleFactor();
        // Clamps the factor so the product lands on the limit: at scale 3.5, a factor of 1.2
        // becomes 4 / 3.5 (about 1.14), ending at exactly 4.
        if (scale * factor > MAX_SCALE) {
            factor = MAX_SCALE / scale;
        }
        if (scale * factor < initScale) {
            factor = initScale / scale;
        }
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        checkBounds();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);

        // Drags follow the mean position of all pointers.
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        if (count != lastPointerCount) {
            lastPointerCount = count;
            lastX = x;
            lastY = y;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getDrawable() != null && !isAutoScale) {
                    // Moves by the change in mean position since the last event; checkBounds then
                    // pulls back any overshoot.
                    matrix.postTranslate(x - lastX, y - lastY);
                    checkBounds();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    /** Scales step by step every 16 ms towards targetScale around (x, y). */
    class AutoScaleRunnable implements Runnable {
        private final float targetScale;
        private final float x;
        private final float y;
        private final float step;

        AutoScaleRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            // Each frame multiplies the scale by 1.07 or 0.93, depending on which side of the
            // target it starts.
            step = getScale() < targetScale ? 1.07f : 0.93f;
        }

        @Override
        public void run() {
            matrix.postScale(step, step, x, y);
            checkBounds();
            float scale = getScale();
            // From scale 1 to a target of 2, this runs 11 frames and reaches about 2.10, then
            // scales by 2 / 2.10 (about 0.95) to land exactly on 2.
            if ((step > 1f && scale < targetScale) || (step < 1f && scale > targetScale)) {
                postDelayed(this, 16);
            } else {
                float last = targetScale / scale;
                matrix.postScale(last, last, x, y);
                checkBounds();
                // Clearing the flag here re-enables pinches and drags only after the final
                // correction.
                isAutoScale = false;
            }
        }
    }

    public interface CallBack {
        void complete(Object... args);
    }
}
