// Stand-in for MPAndroidChart's ViewPortHandler: the chart's size, its content rectangle inside the offsets, and the touch zoom/pan matrix; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX = 0f;
    private float mTransY = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private final float[] values = new float[9];

    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public boolean hasChartDimens() {
        return mChartHeight > 0 && mChartWidth > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() { return mContentRect.left; }
    public float offsetRight() { return mChartWidth - mContentRect.right; }
    public float offsetTop() { return mContentRect.top; }
    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }
    public float contentTop() { return mContentRect.top; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public float getSmallestContentExtension() { return Math.min(mContentRect.width(), mContentRect.height()); }
    public RectF getContentRect() { return mContentRect; }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }

    public MPPointF getContentCenter() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }

    public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }
    public boolean isInBoundsY(float y) { return isInBoundsTop(y) && isInBoundsBottom(y); }
    public boolean isInBounds(float x, float y) { return isInBoundsX(x) && isInBoundsY(y); }
    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1; }
    public boolean isInBoundsRight(float x) { x = (float) ((int) (x * 100.f)) / 100.f; return mContentRect.right >= x - 1; }
    public boolean isInBoundsTop(float y) { return mContentRect.top <= y; }
    public boolean isInBoundsBottom(float y) { y = (float) ((int) (y * 100.f)) / 100.f; return mContentRect.bottom >= y; }

    public Matrix getMatrixTouch() { return mMatrixTouch; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public float getTransX() { return mTransX; }
    public float getTransY() { return mTransY; }
    public boolean isFullyZoomedOut() { return mScaleX <= mMinScaleX && mScaleY <= 1f; }
    public boolean canZoomOutMoreX() { return mScaleX > mMinScaleX; }
    public boolean canZoomInMoreX() { return mScaleX < mMaxScaleX; }

    public void setMinimumScaleX(float xScale) { mMinScaleX = Math.max(1f, xScale); refresh(mMatrixTouch); }
    public void setMaximumScaleX(float xScale) { mMaxScaleX = xScale == 0f ? Float.MAX_VALUE : xScale; refresh(mMatrixTouch); }

    /** Scales around (x, y) in pixels and keeps the content in view. */
    public Matrix zoom(float scaleX, float scaleY, float x, float y) {
        Matrix save = new Matrix(mMatrixTouch);
        save.postScale(scaleX, scaleY, x, y);
        // Applies the scaled matrix at once through refresh and returns the touch matrix.
        // MPAndroidChart's zoom instead only returns a new scaled copy of the touch matrix, and
        // the caller applies it with refresh.
        refresh(save);
        return mMatrixTouch;
    }

    /** A copy of the touch matrix with its scale set to the given values (translation reset). */
    public Matrix setZoom(float scaleX, float scaleY) {
        Matrix save = new Matrix(mMatrixTouch);
        save.setScale(scaleX, scaleY);
        return save;
    }

    /** Takes the new touch matrix and redraws the chart when asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        refresh(newMatrix);
        if (invalidate) chart.invalidate();
        // Returns the touch matrix and leaves newMatrix as it was given. MPAndroidChart instead
        // copies the limited touch matrix back into newMatrix and returns that.
        return mMatrixTouch;
    }

    public Matrix translate(float dx, float dy) {
        Matrix save = new Matrix(mMatrixTouch);
        save.postTranslate(dx, dy);
        refresh(save);
        return mMatrixTouch;
    }

    public Matrix resetZoom() {
        refresh(new Matrix());
        return mMatrixTouch;
    }

    /** Takes the new touch matrix, limited so the content never leaves the view. */
    public Matrix refresh(Matrix newMatrix) {
        mMatrixTouch.set(newMatrix);
        mMatrixTouch.getValues(values);
        mScaleX = Math.min(Math.max(mMinScaleX, values[Matrix.MSCALE_X]), mMaxScaleX);
        // Y scale has only a floor of 1, and translation has no drag offsets. In MPAndroidChart
        // the Y scale limits and the drag offsets can both be set.
        mScaleY = Math.max(1f, values[Matrix.MSCALE_Y]);
        float width = mContentRect.width(), height = mContentRect.height();
        float maxTransX = -width * (mScaleX - 1f);
        float maxTransY = height * (mScaleY - 1f);
        mTransX = Math.min(Math.max(values[Matrix.MTRANS_X], maxTransX), 0f);
        mTransY = Math.max(Math.min(values[Matrix.MTRANS_Y], maxTransY), 0f);
        values[Matrix.MSCALE_X] = mScaleX;
        values[Matrix.MSCALE_Y] = mScaleY;
        values[Matrix.MTRANS_X] = mTransX;
        values[Matrix.MTRANS_Y] = mTransY;
        mMatrixTouch.setValues(values);
        return mMatrixTouch;
    }
}
