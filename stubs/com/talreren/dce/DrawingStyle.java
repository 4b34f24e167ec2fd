// Stand-in for the capture SDK's DrawingStyle: the paints one drawing item is drawn with.
package com.talreren.dce;

import android.graphics.Paint;

public class DrawingStyle {
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);

    DrawingStyle(int strokeColor, int fillColor, int textColor, float strokeWidth, float textSize) {
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setColor(strokeColor);
        paintStroke.setStrokeWidth(strokeWidth);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(fillColor);
        paintText.setColor(textColor);
        paintText.setTextSize(textSize);
    }

    public Paint getPaintStroke() {
        return paintStroke;
    }

    public Paint getPaintFill() {
        return paintFill;
    }

    public Paint getPaintText() {
        return paintText;
    }
}
