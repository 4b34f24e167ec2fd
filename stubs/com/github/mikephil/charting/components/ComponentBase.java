// Stand-in for MPAndroidChart's ComponentBase: on/off, offsets, typeface, text size and colour shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected Typeface mTypeface = null;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public float getXOffset() { return mXOffset; }
    public void setXOffset(float xOffsetDp) { mXOffset = Utils.convertDpToPixel(xOffsetDp); }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float yOffsetDp) { mYOffset = Utils.convertDpToPixel(yOffsetDp); }
    public Typeface getTypeface() { return mTypeface; }
    public void setTypeface(Typeface tf) { mTypeface = tf; }
    public void setTextSize(float sizeDp) { mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, sizeDp))); }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
}
