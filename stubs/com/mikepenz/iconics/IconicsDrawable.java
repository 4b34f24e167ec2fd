// Stand-in for Iconics' IconicsDrawable (the library is not served here): draws an icon glyph's
// character centred in its bounds, in the given colour, with the default typeface (the icon font
// itself is not bundled).
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.typeface.IIcon;

public class IconicsDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IIcon icon;
    private final int size;
    private IconicsColor color = IconicsColor.colorInt(Color.BLACK);

    public IconicsDrawable(Context context, IIcon icon) {
        this.icon = icon;
        this.size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getColorInt());
    }

    public IconicsColor getColor() {
        return color;
    }

    public void setColor(IconicsColor color) {
        this.color = color;
        paint.setColor(color.getColorInt());
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setTextSize(bounds.height());
        float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
        // Unlike Iconics, which draws the glyph in its icon font's typeface, this paint keeps the
        // default typeface, so the character shows only where a device font holds that code point.
        canvas.drawText(String.valueOf(icon.getCharacter()), bounds.exactCenterX(), y, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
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
        return PixelFormat.TRANSLUCENT;
    }
}
