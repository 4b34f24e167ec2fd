package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Draws one line of text centered in its bounds, for use as an icon.
 */
public class TextDrawable extends Drawable {
    private final String text;
    private final Paint paint;
    private Rect textBounds;
    private float baselineOffset;

    public TextDrawable(String text, int color, float textSize) {
        // Null text draws nothing instead of failing when bounds are measured.
        if (text == null) {
            text = "";
        }
        this.text = text;

        paint = createPaint(color, textSize);

        // Calculate baseline using the paint
        textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        // Moves the baseline so the measured glyph box is centered vertically. Example: bounds top
        // -20, bottom 4 give height 24 and offset 12-4 = 8.
        baselineOffset = 0.5f * textBounds.height() - textBounds.bottom;
    }

    private Paint createPaint(int color, float textSize) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Set typeface of the draws text
     *
     * @param typeface             The typeface of the text to draws
     * @param positionChanged Flag whether text position should updated due to different typeface
     */
    public void applyTypeface(Typeface typeface, boolean positionChanged) {
        paint.setTypeface(typeface);
        if (positionChanged) {
            // updated the baseline offset depending on the font metrics
            baselineOffset = -0.5f * (paint.descent() + paint.ascent());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text,
                getBounds().centerX(),
                getBounds().centerY() + baselineOffset,
                paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports TRANSLUCENT whatever the paint alpha; the text covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
