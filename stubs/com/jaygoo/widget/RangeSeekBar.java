// Stand-in for Jay-Goo's RangeSeekBar: a two-thumb slider over [min, max] with optional steps, drawn on the Canvas and dragged by touch; only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(this, true);
    private final SeekBar rightSeekBar = new SeekBar(this, false);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private int steps;
    private SeekBar touching;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // XML attributes go only to View here, while the library reads its own rsb_ attributes
        // such as range and steps; this stub starts at 0 to 100 with no steps until setRange and
        // setSteps are called.
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
        rightSeekBar.setProgress(maxProgress);
        setFocusable(true);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        minProgress = min;
        maxProgress = max;
        setProgress(leftSeekBar.getProgress(), rightSeekBar.getProgress());
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float left, float right) {
        applyProgress(left, right, false);
    }

    private void applyProgress(float left, float right, boolean fromUser) {
        left = clamp(left);
        right = clamp(right);
        if (left > right) {
            float t = left;
            left = right;
            right = t;
        }
        leftSeekBar.setProgress(left);
        rightSeekBar.setProgress(right);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float thumbRadius() {
        return Math.max(4f, getHeight() / 4f);
    }

    private float xOf(float value) {
        float r = thumbRadius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        return getPaddingLeft() + r + width * (value - minProgress) / (maxProgress - minProgress);
    }

    private float valueAt(float x) {
        float r = thumbRadius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        float value = minProgress + (x - getPaddingLeft() - r) / Math.max(1f, width) * (maxProgress - minProgress);
        if (steps > 0) {
            float step = (maxProgress - minProgress) / steps;
            value = minProgress + Math.round((value - minProgress) / step) * step;
        }
        return clamp(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float r = thumbRadius();
        trackPaint.setStrokeWidth(r / 2f);
        progressPaint.setStrokeWidth(r / 2f);
        canvas.drawLine(xOf(minProgress), cy, xOf(maxProgress), cy, trackPaint);
        float left = xOf(leftSeekBar.getProgress());
        float right = xOf(rightSeekBar.getProgress());
        canvas.drawLine(left, cy, right, cy, progressPaint);
        leftSeekBar.draw(canvas, left, cy, r, progressPaint);
        rightSeekBar.draw(canvas, right, cy, r, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - xOf(leftSeekBar.getProgress()));
                float toRight = Math.abs(x - xOf(rightSeekBar.getProgress()));
                touching = toLeft <= toRight ? leftSeekBar : rightSeekBar;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touching.isLeft());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching != null) {
                    float value = valueAt(x);
                    if (touching.isLeft()) {
                        applyProgress(Math.min(value, rightSeekBar.getProgress()), rightSeekBar.getProgress(), true);
                    } else {
                        applyProgress(leftSeekBar.getProgress(), Math.max(value, leftSeekBar.getProgress()), true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching != null && listener != null) {
                    listener.onStopTrackingTouch(this, touching.isLeft());
                }
                touching = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
