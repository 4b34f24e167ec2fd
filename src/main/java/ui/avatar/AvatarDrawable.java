package ui.avatar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.state.ThemeColors;

/**
 * Draws a circular panel with centered text, scaled to its height ({@link #textSizePercent}).
 */
public class AvatarDrawable extends Drawable {

    /**
     * May be null; drawing then shows only the circle and text width counts as zero.
     */
    private final String initials;
    private final Paint textPaint;
    private final Paint backgroundPaint;

    /**
     * The text size as a percentage of the drawable height.
     */
    private int textSizePercent;

    // lazy init
    private RectF circleBounds;
    /**
     * Text origin cached at draw time; recalculated whenever the bounds size changes.
     */
    private float textX;
    private float textY;

    /**
     * Creates a new {@code AvatarDrawable} with the given text and a default text size of 33%.
     *
     * @param text   the text to display in the avatar
     * @param colors the color set to apply
     */
    public AvatarDrawable(final String text, final ThemeColors colors) {
        // create with 33% text size
        this(text, 33, colors);
    }

    /**
     * Creates a new {@code AvatarDrawable} with the provided text and the given text size.
     *
     * @param text            the text to display in the avatar
     * @param textSizePercent the avatar text size as a percentage of the avatar pane height
     * @param colors          the color set to apply
     */
    public AvatarDrawable(final String text, final int textSizePercent, final ThemeColors colors) {
        initials = text;
        // Out-of-range values are kept here and only corrected to 33 when the size is first
        // calculated.
        this.textSizePercent = textSizePercent;
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(colors.getAvatarTextColor());
        textPaint.setTypeface(Typeface.create("roboto", Typeface.BOLD));
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(colors.getAvatarBackgroundColor());
    }

    private float calculateTextSize() {
        // adjust text size to 33% if invalid fraction given
        if (textSizePercent < 0 || textSizePercent > 100) {
            textSizePercent = 33;
        }
        // set text size to a percentage of the avatar pane height
        return (float) getBounds().height() * textSizePercent / 100.0f;
    }

    /**
     * Recalculates the text bounds for centering the text.
     *
     * @return the X coordinate in pixels for starting to draw the text
     */
    private float calculateTextX() {
        final float textWidth = (initials != null ? textPaint.measureText(initials) : 0);
        // Horizontal centre minus half the measured width, e.g. 100 px bounds and 40 px text start
        // at x = 30.
        return (getBounds().width() / 2.0f) - (textWidth / 2.0f);
    }

    /**
     * Recalculates the text bounds for centering the text.
     *
     * @return the Y coordinate in pixels for starting to draw the text
     */
    private float calculateTextY() {
        // ascent is negative, so subtracting the average of ascent and descent moves the baseline
        // down until the glyphs sit vertically centred.
        return (getBounds().height() / 2.0f) - ((textPaint.ascent() + textPaint.descent()) / 2.0f);
    }

    /**
     * Recalculates the text metrics for centering the text.
     */
    private void updateTextMetrics() {
        // Size must be set first because both position calculations measure with the paint.
        textPaint.setTextSize(calculateTextSize());
        textX = calculateTextX();
        textY = calculateTextY();
    }

    @Override
    public void draw(final Canvas canvas) {
        // update text bounds upon change (first draw invocation)
        if (circleBounds == null || circleBounds.width() != getBounds().width()
                || circleBounds.height() != getBounds().height()) {
            // Bounds are captured on the first draw and again whenever their size changes, so the
            // circle and text metrics follow later setBounds calls.
            circleBounds = new RectF(0, 0, getBounds().width(), getBounds().height());
            updateTextMetrics();
        }
        // render the circular avatar background
        final float radius = circleBounds.width() * 0.5f;
        canvas.drawCircle(radius, radius, radius, backgroundPaint);
        // render the avatar text
        if (initials != null) {
            canvas.drawText(initials, textX, textY, textPaint);
        }
    }

    @Override
    public int getOpacity() {
        // Must be PixelFormat.UNKNOWN, TRANSLUCENT, TRANSPARENT,
        // or OPAQUE
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(final int i) {
        // Alpha is applied to both paints so text and circle fade together.
        textPaint.setAlpha(i);
        backgroundPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        backgroundPaint.setColorFilter(colorFilter);
    }
}
