/*
 * Gathers label settings through chained setters that each return the same builder;
 * ActionViewStyler.apply then reads the package-private fields directly.
 */
package app.menustyle;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Collects the label settings that ActionViewStyler applies to an action view's label.
 */
public class ActionViewStyleBuilder {

    Typeface font;
    /**
     * Fields that are never set stay 0. For textSize and iconSize, apply treats 0 as "leave as
     * is".
     */
    float textSize;
    int iconSize;
    int textStyle;
    float letterSpacing;
    Context context;

    public ActionViewStyleBuilder setFont(Typeface font) {
        this.font = font;
        return this;
    }

    public ActionViewStyleBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public ActionViewStyleBuilder setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public ActionViewStyleBuilder setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        return this;
    }

    public ActionViewStyleBuilder setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        return this;
    }

    /**
     * Used only to convert iconSize from dp to pixels. Without it, apply sets no minimum width.
     */
    public ActionViewStyleBuilder withContext(Context context) {
        this.context = context;
        return this;
    }
}
