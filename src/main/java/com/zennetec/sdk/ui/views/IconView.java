/*
 * Shows an icon glyph from an IconModel inside a text view. The model's font name picks the
 * typeface, its hex value becomes the displayed character, and its font color sets the text color.
 * Each bind method clears the view when the model is null. Otherwise it either applies a tinted
 * shape background or switches on uniform auto-sizing. bindIconWithColor runs bindIcon and then
 * overrides the color. bindIconWithTextColor repeats the same steps with a color the caller
 * chooses. Binds only overwrite what they touch, so state from an earlier bind can carry over.
 */
package com.zennetec.sdk.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.IconModel;

import logging.Logger;

import resources.AttrIds;
import app.core2.DrawableIds;

import app.upload2.IconFont;
import app.upload2.ViewUtils;

public class IconView extends TextView {
    public IconView(Context context) {
        super(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        // Passes iconViewStyle as the default style attribute, so themed styling applies when the
        // view is inflated from XML.
        super(context, attrs, AttrIds.iconViewStyle);
    }

    /**
     * Returns null when the model has no shape or the background resource cannot be loaded.
     * Callers hand that null straight to setBackground, which removes any background.
     */
    private Drawable createIconDrawable(IconModel iconModel) {
        if (iconModel.getShape() == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableIds.iconShapeBackground);
        if (drawable == null) {
            return null;
        }
        if (!TextUtils.isEmpty(iconModel.getBackgroundColor())) {
            try {
                drawable.setColorFilter(Color.parseColor(iconModel.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);
            } catch (IllegalArgumentException e) {
                Logger.logError(e);
            }
        }
        return drawable;
    }

    private void clearIcon() {
        setText("");
        setBackground(null);
        setPadding(0, 0, 0, 0);
    }

    public void bindIconWithColor(IconModel iconModel, int defaultColor) {
        // Binds without a background, so the glyph is auto-sized before the text color is replaced
        // below.
        bindIcon(iconModel, false);
        if (iconModel == null) {
            return;
        }
        // An unset fallback color means white
        if (defaultColor == 0) {
            defaultColor = Color.WHITE;
        }
        // For example, a defaultColor of 0 becomes Color.WHITE and is passed as the fallback for
        // the model's font color. Because 0 is also Color.TRANSPARENT, a transparent fallback
        // cannot be requested.
        setTextColor(ViewUtils.parseColor(iconModel.getFontColor(), defaultColor));
    }

    // With a background the icon gets its shape drawable, otherwise the glyph is auto-sized
    public void bindIcon(IconModel iconModel, boolean withBackground) {
        if (iconModel == null) {
            clearIcon();
            return;
        }
        if (TextUtils.isEmpty(iconModel.getFontName())) {
            // A null or empty font name falls back to the APPLET icon font.
            setTypeface(IconFont.APPLET.getTypeface(getContext()));
        } else {
            setTypeface(IconFont.fromFontName(getContext(), iconModel.getFontName()));
        }
        setText(ViewUtils.unicodeFromHex(iconModel.getValue()));
        setTextColor(ViewUtils.parseColor(iconModel.getFontColor(), Color.WHITE));
        if (withBackground) {
            // This branch leaves auto-sizing as any earlier bind set it. The other branch leaves
            // any earlier background in place.
            setBackground(createIconDrawable(iconModel));
        } else {
            // Type 1 is uniform auto-sizing with the default size range.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, 1);
        }
    }

    public void bindIconWithTextColor(IconModel iconModel, boolean withBackground, int textColor) {
        if (iconModel == null) {
            clearIcon();
            return;
        }
        if (TextUtils.isEmpty(iconModel.getFontName())) {
            setTypeface(IconFont.APPLET.getTypeface(getContext()));
        } else {
            setTypeface(IconFont.fromFontName(getContext(), iconModel.getFontName()));
        }
        setText(ViewUtils.unicodeFromHex(iconModel.getValue()));
        // Unlike bindIcon, the model's font color is ignored here.
        setTextColor(textColor);
        if (withBackground) {
            setBackground(createIconDrawable(iconModel));
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, 1);
        }
    }

    public void setIcon(IconModel iconModel) {
        bindIcon(iconModel, true);
    }
}
