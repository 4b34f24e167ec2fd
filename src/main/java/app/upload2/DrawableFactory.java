/*
 * Static helpers that build and recolor Android drawables and bitmaps. Icon drawables render a hex
 * glyph from an IconFont typeface as text, falling back to a fixed QUICK_ACTIONS glyph. Oval and
 * rectangle shapes are rasterized through drawableToBitmap and wrapped in a centered
 * BitmapDrawable, while rounded shapes stay vector GradientDrawables.
 */
package app.upload2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zennetec.sdk.rest.models.general.IconModel;

import app.ui.TextDrawable;
import logging.Logger2;

public class DrawableFactory {

    /**
     * A mutable input is drawn over in place and returned. An immutable input is first copied to a
     * mutable ARGB_8888 bitmap, which leaves the original untouched.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap tintedBitmap = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(tintedBitmap);
        // The low byte of color becomes the alpha mask applied to the bitmap
        int colorWithAlpha = (color & 255) << 24;
        // DST_IN keeps each pixel's color and multiplies its alpha by the source alpha. For
        // example, color 0xFF00FF80 gives 0x80000000, so every pixel ends at about half its alpha.
        canvas.drawColor(colorWithAlpha, PorterDuff.Mode.DST_IN);
        return tintedBitmap;
    }

    public static Drawable createIconDrawable(Context context, @Nullable IconModel iconModel, float width, float height, int color) {
        // The typeface named by the model is used only when both the model and its font name
        // exist; fromFontName gives Typeface.DEFAULT for unknown names.
        Typeface iconTypeface = iconModel != null && iconModel.getFontName() != null ? IconFont.fromFontName(context, iconModel.getFontName()) : IconFont.QUICK_ACTIONS.getTypeface(context);
        String iconText;
        // A null model or value, or a glyph missing from the chosen typeface, switches to the
        // QUICK_ACTIONS font with a fixed glyph code, so the icon still shows something.
        if (iconModel != null && iconModel.getValue() != null && IconFont.hasGlyph(iconModel.getValue(), iconTypeface)) {
            iconText = iconModel.getValue();
        } else {
            iconTypeface = IconFont.QUICK_ACTIONS.getTypeface(context);
            iconText = "e91e";
        }

        // The bounds are a width-by-width square; height is not used for the bounds.
        TextDrawable textDrawable = new TextDrawable(ViewUtils.unicodeFromHex(iconText), color, height);
        textDrawable.setBounds(0, 0, (int)width, (int)width);
        textDrawable.applyTypeface(iconTypeface, true);
        return textDrawable;
    }

    public static Drawable createColoredDrawable(@Nullable Context context, @ColorRes int colorRes, @DrawableRes int drawableRes) {
        Drawable drawable = null;
        if (context != null) {
            try {
                colorRes = ContextCompat.getColor(context, colorRes);
            } catch (Resources.NotFoundException e) {
                Logger2.error("NotFoundException. colorRes = %s", new Object[]{colorRes});
            }

            try {
                // A missing drawable is logged and leaves drawable null, so the method returns
                // null, as it also does for a null context.
                drawable = ContextCompat.getDrawable(context, drawableRes);
            } catch (Resources.NotFoundException e) {
                Logger2.error("NotFoundException. drawableRes = %s", new Object[]{drawableRes});
            }

            if (drawable != null) {
                // SRC_IN paints the color wherever the drawable has coverage, keeping its shape
                // and transparency.
                drawable.setColorFilter(new PorterDuffColorFilter(colorRes, PorterDuff.Mode.SRC_IN));
            }
        }

        return drawable;
    }

    public static Drawable createOvalDrawable(Context context, int color, int fixedSize) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.setIntrinsicWidth(fixedSize);
        shapeDrawable.setIntrinsicHeight(fixedSize);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), drawableToBitmap(shapeDrawable));
        // Centered gravity draws the fixedSize square bitmap at its own size in the middle of
        // larger bounds instead of stretching it.
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }

    /**
     * A shape filled with the color whose corners are rounded by the radius (px).
     */
    public static Drawable createRoundedDrawable(Context context, int color, int radius) {
        // Unlike the oval and rect helpers, this returns the GradientDrawable itself, so it fills
        // whatever bounds it is given.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static Drawable createRectDrawable(Context context, int color, int width, int height) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.setIntrinsicWidth(width);
        shapeDrawable.setIntrinsicHeight(height);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), drawableToBitmap(shapeDrawable));
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }

    public static void tintDrawable(Drawable drawable, int color) {
        // mutate() keeps the color change from leaking into other drawables that share the same
        // constant state.
        Drawable unwrappedDrawable = drawable.mutate();
        // Shape, gradient and color drawables get the color set directly. A VectorDrawable instead
        // gets a MULTIPLY filter that darkens its existing colors, and any other type is left
        // unchanged.
        if (unwrappedDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable)unwrappedDrawable).getPaint().setColor(color);
        } else if (unwrappedDrawable instanceof GradientDrawable) {
            ((GradientDrawable)unwrappedDrawable).setColor(color);
        } else if (unwrappedDrawable instanceof ColorDrawable) {
            ((ColorDrawable)unwrappedDrawable).setColor(color);
        } else if (unwrappedDrawable instanceof VectorDrawable) {
            ((VectorDrawable)unwrappedDrawable).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Canvas canvas = new Canvas();
        // The bitmap takes the drawable's intrinsic size; a drawable without one reports -1, which
        // Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
