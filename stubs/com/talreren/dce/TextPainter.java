// Stand-in for the capture SDK's TextPainter: lays text out in a width and draws it.
package com.talreren.dce;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

class TextPainter {
    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;

    void setPaint(Paint paint) {
        this.paint = new TextPaint(paint);
    }

    /**
     * Wraps the text to the width and returns the height it takes; a max height above 0 cuts the
     * lines that do not fit.
     */
    int layout(String text, int width, int maxHeight) {
        int layoutWidth = Math.max(1, width);
        StaticLayout full = StaticLayout.Builder.obtain(text == null ? "" : text, 0, text == null ? 0 : text.length(), paint, layoutWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build();
        if (maxHeight > 0 && full.getHeight() > maxHeight) {
            int lines = Math.max(1, full.getLineForVertical(maxHeight));
            full = StaticLayout.Builder.obtain(text, 0, text.length(), paint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setMaxLines(lines)
                .build();
        }
        layout = full;
        return full.getHeight();
    }

    void draw(Canvas canvas, float left, float top) {
        if (layout == null) {
            return;
        }
        canvas.save();
        canvas.translate(left, top);
        layout.draw(canvas);
        canvas.restore();
    }
}
