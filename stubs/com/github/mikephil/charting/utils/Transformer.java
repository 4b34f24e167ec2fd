// Stand-in for MPAndroidChart's Transformer: maps chart values to pixels (value matrix, touch matrix, offset matrix) and back; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {
    protected Matrix mMatrixValueToPx = new Matrix();
    protected Matrix mMatrixOffset = new Matrix();
    protected ViewPortHandler mViewPortHandler;
    private final Matrix mPixelToValueMatrixBuffer = new Matrix();
    private final Matrix mMBuffer = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // A zero range gives a scale of 1 in this stub; the library divides anyway and turns a
        // resulting infinite scale into 0.
        float scaleX = deltaX == 0 ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0 ? 1f : mViewPortHandler.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX)) scaleX = 0;
        if (Float.isInfinite(scaleY)) scaleY = 0;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset(boolean inverted) {
        mMatrixOffset.reset();
        if (!inverted) {
            mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(), mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
        } else {
            mMatrixOffset.setTranslate(mViewPortHandler.offsetLeft(), -mViewPortHandler.offsetTop());
            mMatrixOffset.postScale(1.0f, -1.0f);
        }
    }

    public Matrix getValueToPixelMatrix() {
        mMBuffer.set(mMatrixValueToPx);
        mMBuffer.postConcat(mViewPortHandler.getMatrixTouch());
        mMBuffer.postConcat(mMatrixOffset);
        return mMBuffer;
    }

    public Matrix getValueMatrix() { return mMatrixValueToPx; }
    public Matrix getOffsetMatrix() { return mMatrixOffset; }

    public void pointValuesToPixel(float[] pts) {
        getValueToPixelMatrix().mapPoints(pts);
    }

    public void rectValueToPixel(RectF r) {
        getValueToPixelMatrix().mapRect(r);
    }

    /** Maps a bar rectangle, its top and bottom first scaled by the animation phase. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        rectValueToPixel(r);
    }

    public void rectValueToPixel(RectF r, float phaseY) {
        rectToPixelPhase(r, phaseY);
    }

    public void pixelsToValue(float[] pixels) {
        Matrix inverse = mPixelToValueMatrixBuffer;
        inverse.reset();
        getValueToPixelMatrix().invert(inverse);
        inverse.mapPoints(pixels);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }
}
