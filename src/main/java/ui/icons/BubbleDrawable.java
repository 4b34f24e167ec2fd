/*
 * Draws a tinted background by layering two drawables: the base is painted and filled with the
 * current color, then the overlay is painted on top unchanged. Bounds go to both layers so they
 * stay aligned, and padding comes from the base alone.
 */
package ui.icons;

import res.BubbleDrawableResources;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

class BubbleDrawable extends Drawable {
   private final Drawable baseDrawable;
   private final Drawable overlayDrawable;
   private int color = -1;

   public BubbleDrawable(Context context) {
      this.baseDrawable = ContextCompat.getDrawable(context, BubbleDrawableResources.BUBBLE_BASE);
      this.overlayDrawable = ContextCompat.getDrawable(context, BubbleDrawableResources.BUBBLE_OVERLAY);
   }

   @Override
   public void draw(Canvas canvas) {
      this.baseDrawable.draw(canvas);
      // SRC_IN keeps the color only where pixels were already drawn, so the base's shape is filled
      // with the color while transparent areas stay clear.
      canvas.drawColor(this.color, PorterDuff.Mode.SRC_IN);
      this.overlayDrawable.draw(canvas);
   }

   @Override
   public int getOpacity() {
      return -3;
   }

   @Override
   public boolean getPadding(Rect padding) {
      return this.baseDrawable.getPadding(padding);
   }

   @Override
   public void setAlpha(int alpha) {
      // Alpha and color filters are rejected; the color changes only through setColor.
      throw new UnsupportedOperationException();
   }

   @Override
   public void setBounds(int left, int top, int right, int bottom) {
      this.baseDrawable.setBounds(left, top, right, bottom);
      this.overlayDrawable.setBounds(left, top, right, bottom);
   }

   @Override
   public void setBounds(Rect bounds) {
      this.baseDrawable.setBounds(bounds);
      this.overlayDrawable.setBounds(bounds);
   }

   public void setColor(int color) {
      this.color = color;
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      throw new UnsupportedOperationException();
   }
}
