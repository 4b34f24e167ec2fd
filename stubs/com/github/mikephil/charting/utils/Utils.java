// Stand-in for MPAndroidChart's Utils: dp conversion, text measuring, rotated sizes and label drawing used by the charts; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class Utils {
    public static final double DEG2RAD = Math.PI / 180.0;
    public static final float FDEG2RAD = (float) (Math.PI / 180.0);
    public static final double DOUBLE_EPSILON = Double.longBitsToDouble(1);
    public static final float FLOAT_EPSILON = Float.intBitsToFloat(1);

    private static DisplayMetrics metrics;
    private static final Rect textBounds = new Rect();

    private Utils() {
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Without an init call this stub falls back to the system display metrics; the library's dp
     * and pixel conversions instead return their argument unchanged.
     */
    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * metrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / metrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        String s = text == null ? "" : text;
        synchronized (textBounds) {
            paint.getTextBounds(s, 0, s.length(), textBounds);
            return textBounds.height();
        }
    }

    public static FSize calcTextSize(Paint paint, String text) {
        return new FSize(calcTextWidth(paint, text), calcTextHeight(paint, text));
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static FSize getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        float radians = degrees * FDEG2RAD;
        float cos = Math.abs((float) Math.cos(radians));
        float sin = Math.abs((float) Math.sin(radians));
        return new FSize(width * cos + height * sin, width * sin + height * cos);
    }

    public static FSize getSizeOfRotatedRectangleByDegrees(FSize size, float degrees) {
        return getSizeOfRotatedRectangleByDegrees(size.width, size.height, degrees);
    }

    /** Angle brought into [0, 360). */
    public static float getNormalizedAngle(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    public static int getDecimals(float number) {
        float i = roundToNextSignificant(number);
        if (Float.isInfinite(i) || i == 0) {
            return 0;
        }
        return (int) Math.ceil(-Math.log10(i)) + 2;
    }

    /** Draws text with its anchor (0..1 of its width/height) at x,y, turned by angleDegrees. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align originalAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float width = paint.measureText(text);
        float lineHeight = getLineHeight(paint);
        float drawX = -width * anchor.x;
        float drawY = -lineHeight * anchor.y - paint.getFontMetrics().ascent;
        // Rotated labels here turn about the anchor point itself; the library turns them about the
        // text's centre and then shifts them by the rotated box's size times the anchor's distance
        // from 0.5.
        if (angleDegrees != 0f) {
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, drawX, drawY, paint);
            c.restore();
        } else {
            c.drawText(text, x + drawX, y + drawY, paint);
        }
        paint.setTextAlign(originalAlign);
    }
}
