/*
 * Draws a scan-box overlay on a camera preview: a mask colour outside a box, a border around it,
 * and a laser bitmap sweeping down inside it. A scan region, given as fractions or pixels of the
 * image rectangle, is clipped to that rectangle and mapped into view coordinates through the
 * matrix passed to setMatrixForBoxUI. Until that matrix is set, the box stays all zeros. onDraw
 * builds the laser bitmap when it is first needed and starts an endless animator whose frames go
 * through setToY and redraw. Changing the region or hiding the laser drops the bitmap, so the next
 * draw rebuilds it at the current box width.
 */
package com.talreren.dce;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talreren.core.basic_structures.DSRect;

public class BoxView extends View {

    private static final String TAG = "BoxView";
    private Bitmap laserBitmap;
    /**
     * Image bounds in image pixels; setImageRect replaces them without remapping, so new bounds
     * only apply on the next setScanRegion or setMatrixForBoxUI call.
     */
    private RectF mImageRectF = new RectF(0,0,1080,1920);
    private DSRect mScanRegion;
    /**
     * Box in view coordinates, rewritten in place by mapScanRegion and read by every drawing step
     * in onDraw.
     */
    final RectF mBoxPosition = new RectF();
    private Matrix mMatrixForBoxUI;
    private Paint paint;
    private Paint laserPaint;
    private float strokeWidth;
    private int maskColor;
    private int borderColor;
    private boolean isLaserVisible;
    private boolean isRectVisible;
    /**
     * One-shot flag set by clear: the next onDraw draws nothing and resets it.
     */
    private boolean ifNeedToClear;
    private ValueAnimator valueAnimator;
    /**
     * Current laser top in view coordinates, written each animation frame through setToY.
     */
    private float toY;

    public BoxView(Context context) {
        super(context);
        initialize(context, null, 0, 0);
    }

    public BoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0, 0);
    }

    public BoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle, 0);
    }

    public BoxView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initialize(context, attrs, defStyle, defStyleRes);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Attribute colours fall back to the resource colours when unset; the stroke width always
        // comes from the dimension resource.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoxView, defStyle, defStyleRes);
        Resources r = getResources();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        laserPaint = new Paint();
        strokeWidth = getResources().getDimension(R.dimen.size_qr_box_view_line_width);
        maskColor = a.getColor(R.styleable.BoxView_boxViewCornerColor, r.getColor(R.color.box_view_mask, null));
        borderColor = a.getColor(R.styleable.BoxView_boxViewBorderColor, r.getColor(R.color.dlr_style_border, null));
        a.recycle();
    }

    // Load laser line image from drawable and scale it to the target width
    private Bitmap loadImageFromSource(int resId, int targetWidth) {
        Resources r = getResources();
        Bitmap laserLineBitmap = BitmapFactory.decodeResource(r, resId);

        // Height is fixed at 25 pixels and width matches the box, e.g. a 600-wide box gives a
        // 600x25 bitmap.
        return Bitmap.createScaledBitmap(laserLineBitmap, targetWidth, 25, false);
    }

    private void mapScanRegion(DSRect region) {
        if (region != null && mMatrixForBoxUI != null) {
            // Fractions scale by the image size, e.g. left 0.25 on a 1080-wide image gives 270.
            if (region.measuredInPercentage) {
                mBoxPosition.set(region.left * mImageRectF.width(),
                        region.top * mImageRectF.height(),
                        region.right * mImageRectF.width(),
                        region.bottom * mImageRectF.height());
                // Clips the box to the image; if the two don't overlap, RectF.intersect leaves the
                // rectangle unchanged.
                mBoxPosition.intersect(mImageRectF);
            } else {
                mBoxPosition.set(region.left, region.top, region.right, region.bottom);
                mBoxPosition.intersect(mImageRectF);
            }

            // Converts image pixels to view coordinates in place.
            mMatrixForBoxUI.mapRect(mBoxPosition);
        }
        // A redraw is posted even when the region or matrix is missing; postInvalidate can be
        // called off the UI thread.
        this.postInvalidate();
    }

    private void startLaserAnimation(float startY, float toY) {
        // Cancelling first keeps a single sweep running when the laser is rebuilt.
        if (valueAnimator != null && valueAnimator.isStarted()) {
            valueAnimator.cancel();
        }

        valueAnimator = ValueAnimator.ofFloat(startY, toY);
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Each frame stores the value and invalidates; RESTART makes the laser jump back to the
        // top every 2 seconds.
        valueAnimator.addUpdateListener(animation -> BoxView.this.setToY((Float) animation.getAnimatedValue()));
        valueAnimator.start();
    }

    void clear() {
        ifNeedToClear = true;
        postInvalidate();
    }

    public boolean getScanLaserVisible() {
        return isLaserVisible;
    }

    public boolean getScanRegionMaskVisible() {
        return isRectVisible;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The laser is rebuilt and its sweep restarted on the next draw after reattaching.
        laserBitmap = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Skipping this draw leaves the view blank for one frame.
        if (ifNeedToClear) {
            ifNeedToClear = false;
            return;
        }

        // With no region set, the whole image becomes the region, which also drops the laser
        // bitmap and remaps the box.
        if (mScanRegion == null) {
            setScanRegion(null);
        }

        if (isRectVisible) {
            paint.setColor(maskColor);
            paint.setStyle(Paint.Style.FILL);
            // Anti-aliasing stays off for the border stroke below and later draws, since nothing
            // turns it back on.
            paint.setAntiAlias(false);

            // Left and right strips span only the box's height, while the bands above and below
            // span the full width, so the mask covers everything outside the box without overlap.
            final float bottom = mBoxPosition.bottom;
            canvas.drawRect(0, mBoxPosition.top, mBoxPosition.left, bottom, paint);
            canvas.drawRect(mBoxPosition.right, mBoxPosition.top, getWidth(), bottom, paint);

            canvas.drawRect(0, 0, getWidth(), mBoxPosition.top, paint);
            canvas.drawRect(0, bottom, getWidth(), getHeight(), paint);

            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRect(mBoxPosition, paint);
        }
        // lazy load laser image
        if (laserBitmap == null && mBoxPosition.width() > 0 && isLaserVisible) {
            laserBitmap = loadImageFromSource(R.drawable.img_laser, (int) mBoxPosition.width());

            final float fromY = mBoxPosition.top;
            toY = fromY;
            // The sweep ends 20 pixels above the bottom, e.g. a box from 300 to 900 sweeps 300 to
            // 880; if that value isn't positive, it ends at the bottom.
            startLaserAnimation(fromY, mBoxPosition.bottom - 20 > 0 ? mBoxPosition.bottom - 20 : mBoxPosition.bottom);
        }

        if (laserBitmap != null) {
            // Drawn whenever a bitmap exists, whether or not the mask is visible.
            canvas.drawBitmap(laserBitmap, mBoxPosition.left, toY, laserPaint);
        }
    }

    void setImageRect(RectF mImageRect) {
        this.mImageRectF = mImageRect;
    }

    void setMatrixForBoxUI(Matrix mMatrixForBoxUI) {
        // The matrix is copied, so later changes to the caller's matrix don't move the box; the
        // current region is remapped at once.
        this.mMatrixForBoxUI = new Matrix(mMatrixForBoxUI);
        mapScanRegion(mScanRegion);
    }

    public void setScanLaserVisible(boolean visible) {
        isLaserVisible = visible;
        // Hiding drops the bitmap and stops the sweep; showing again relies on onDraw to rebuild
        // both.
        if (!isLaserVisible) {
            laserBitmap = null;
            if (valueAnimator != null && valueAnimator.isStarted()) {
                valueAnimator.cancel();
            }
        }
        this.postInvalidate();
    }

    void setScanRegion(DSRect scanRegion) {
        // Null means the whole image: 0 to 1 as fractions.
        if (scanRegion == null) {
            this.mScanRegion = new DSRect();
            mScanRegion.left = 0;
            mScanRegion.right = 1;
            mScanRegion.top = 0;
            mScanRegion.bottom = 1;
            mScanRegion.measuredInPercentage = true;
        } else {
            this.mScanRegion = scanRegion;
        }

        // Forces onDraw to rebuild the laser at the new box width and restart the sweep.
        laserBitmap = null;

        mapScanRegion(mScanRegion);
    }

    public void setScanRegionMaskStyle(int borderColor, int maskRegionColor, float stroke) {
        maskColor = maskRegionColor;
        this.borderColor = borderColor;
        strokeWidth = stroke;
        // Uses invalidate, so unlike the other setters this must run on the UI thread.
        invalidate();
    }

    public void setScanRegionMaskVisible(boolean visible) {
        isRectVisible = visible;
        this.postInvalidate();
    }

    /**
     * A value set by a caller is overwritten by the running animator on its next frame.
     */
    public void setToY(float y) {
        toY = y;
        invalidate();
    }
}
