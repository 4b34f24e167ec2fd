// Stand-in for MPAndroidChart's BarEntry: a bar's x and value, or a stack of values with their sums and ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

public class BarEntry extends Entry {
    private float[] mYVals;
    private Range[] mRanges;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setVals(vals);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        setVals(vals);
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float f : vals) sum += f;
        }
        return sum;
    }

    public void setVals(float[] vals) {
        setY(sum(vals));
        mYVals = vals;
        mNegativeSum = 0;
        mPositiveSum = 0;
        if (vals != null) {
            for (float f : vals) {
                if (f <= 0f) mNegativeSum += Math.abs(f); else mPositiveSum += f;
            }
        }
        calcRanges();
    }

    private void calcRanges() {
        if (mYVals == null || mYVals.length == 0) {
            // Null or empty values clear the ranges in this stub, while MPAndroidChart returns
            // early and keeps the ranges it already had.
            mRanges = null;
            return;
        }
        mRanges = new Range[mYVals.length];
        float negRemain = -mNegativeSum;
        float posRemain = 0f;
        for (int i = 0; i < mRanges.length; i++) {
            float value = mYVals[i];
            if (value < 0) {
                mRanges[i] = new Range(negRemain, negRemain - value);
                negRemain -= value;
            } else {
                mRanges[i] = new Range(posRemain, posRemain + value);
                posRemain += value;
            }
        }
    }

    public float[] getYVals() { return mYVals; }
    public boolean isStacked() { return mYVals != null; }
    public Range[] getRanges() { return mRanges; }
    public float getNegativeSum() { return mNegativeSum; }
    public float getPositiveSum() { return mPositiveSum; }

    /** Sum of the stack values above the given index. */
    public float getSumBelow(int stackIndex) {
        if (mYVals == null) return 0;
        float remainder = 0f;
        int index = mYVals.length - 1;
        while (index > stackIndex && index >= 0) {
            remainder += mYVals[index];
            index--;
        }
        return remainder;
    }

    @Override
    public BarEntry copy() {
        BarEntry copied = new BarEntry(getX(), getY(), getData());
        // The copy gets its own clone of the stack values here, while MPAndroidChart's copy hands
        // the same array to setVals.
        if (mYVals != null) copied.setVals(mYVals.clone());
        return copied;
    }
}
