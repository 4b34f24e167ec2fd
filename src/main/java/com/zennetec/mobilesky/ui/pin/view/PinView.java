package com.zennetec.mobilesky.ui.pin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import animations.AnimIds;

import app.upload2.ViewUtils;

import app.res.StyleableIds;

/**
 * Draws pinLength circles in a row, the first filledCount filled and the rest outlined, cycling
 * through the colors list.
 */
public class PinView extends View {

    private int pinLength = 4; // default to 4 entries
    private float dotSize, dotSpacing, strokeWidth;
    /**
     * Never empty after construction, but setColors with no arguments empties it, and getColor
     * then divides by zero in the modulo.
     */
    private final List<Integer> colors = new ArrayList<>(Collections.singleton(Color.BLACK));
    private Paint fillPaint, outlinePaint;
    private int filledCount;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Colors repeat by position: with two colors, dots 0, 2 and 4 share the first.
     */
    private int getColor(int i) {
        return colors.get(i % colors.size());
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Set defaults
        dotSize = ViewUtils.dpToPx(context, 16);
        dotSpacing = ViewUtils.dpToPx(context, 16);
        strokeWidth = ViewUtils.dpToPx(context, 2);

        // Apply overrides from attrs
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    StyleableIds.PinView,
                    0, 0
            );

            try {

                dotSize = typedArray.getDimension(StyleableIds.PinView_dotSize, dotSize);
                dotSpacing = typedArray.getDimension(StyleableIds.PinView_dotSpacing, dotSpacing);
                strokeWidth = typedArray.getDimension(StyleableIds.PinView_strokeWidth, strokeWidth);
                // A missing attribute resets to 4 rather than keeping the current value.
                pinLength = typedArray.getInteger(StyleableIds.PinView_pinLength, 4);
                // Runs after pinLength is read, so the selected count is checked against the
                // attribute's length.
                setSelected(typedArray.getInteger(StyleableIds.PinView_selected, 0));
            } finally {
                typedArray.recycle();
            }
        }

        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private int measureDimension(int defaultSize, int measureSpecAxis) {
        int measuredSize = defaultSize;
        int mode = MeasureSpec.getMode(measureSpecAxis);
        int size = MeasureSpec.getSize(measureSpecAxis);

        switch (mode) {
            case MeasureSpec.EXACTLY:
                measuredSize = size; // fixed measure spec
                break;
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the desired size is capped by the parent; otherwise an unspecified
                // parent gets the desired size.
                measuredSize = defaultSize >= size ? size : defaultSize;
                break;
            default:
                break;
        }

        return measuredSize;
    }

    /**
     * This returns the minimum space we need vertically to draw, based on padding, size and stroke
     *
     * @return minimum height expected
     */
    private float getMinHeight() {
        // Each dot needs its diameter plus a stroke on both sides: 16 + 2*2 = 20 px.
        float dotAndOutline = (dotSize + (strokeWidth * 2)); // calculate size of circle + stroke
        return getPaddingTop() + getPaddingBottom() + dotAndOutline;
    }

    /**
     * This returns the minimum space we need horizontally to draw, based on padding, number of
     * dots in the pin, size of the dots, spacing between dots, and stroke
     *
     * @return minimum width expected
     */
    private float getMinWidth() {
        float dotAndOutline = (dotSize + (strokeWidth * 2)); // calculate size of circle + stroke
        // Four dots at 20 px plus three 16 px gaps: 80 + 48 = 128 px before padding.
        float responsiveWidth = (dotAndOutline * pinLength); // how wide need the space the dots
        responsiveWidth += (dotSpacing * (pinLength - 1)); // until we add spacing between 0 -> n-1
        responsiveWidth += getPaddingLeft() + getPaddingRight();

        return responsiveWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) getMinWidth();
        int desiredHeight = (int) getMinHeight();

        int correctedWidth = measureDimension(desiredWidth, widthMeasureSpec);
        int correctedHeight = measureDimension(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(correctedWidth, correctedHeight);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
        invalidate();
    }

    /**
     * Only invalidates; a new length changes the width, but no re-measure is requested here.
     */
    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        invalidate();
    }

    /**
     * Counts above pinLength are ignored and the old count kept; negative counts are accepted.
     */
    public void setSelected(int selectCount) {
        if (selectCount <= pinLength) {
            filledCount = selectCount;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw a circle for each pin position
        float paddingStartX = getPaddingLeft();
        float paddingStartY = getPaddingTop();

        for (int i = 0; i < pinLength; i++) {
            float dotAndOutline = (dotSize + (strokeWidth * 2)); // calculate size of circle + stroke
            // Center x = left padding + full dot slots before i + radius plus stroke + gaps before
            // i. With dot 16, stroke 2, gap 16, dot 1 is at 20 + 10 + 16 = 46.
            float startX = paddingStartX + (dotAndOutline * i) + ((dotSize / 2) + strokeWidth) + (i * dotSpacing);
            float startY = paddingStartY + ((dotSize / 2) + strokeWidth);

            // select the appropriate paint for the position on screen
            Paint paint = i < filledCount ? fillPaint : outlinePaint;
            paint.setColor(getColor(i));

            canvas.drawCircle(startX, startY, dotSize / 2, paint);
        }
    }

    /**
     * Resets to all outlined, optionally vibrates for 400 ms, and always plays the shake
     * animation.
     */
    public void clearAndVibrate(boolean vibrate) {
        // Clear
        filledCount = 0;
        invalidate();

        // Vibrate if needed
        if (vibrate) {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }

        // Animate
        startAnimation(AnimationUtils.loadAnimation(getContext(), AnimIds.shake));
    }
}
