package app.menustyle;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Applies an ActionViewStyleBuilder's settings to an action view's label.
 */
public final class ActionViewStyler {

    private ActionViewStyler() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static void apply(TextView label, ActionViewStyleBuilder style) {
        if (label == null) {
            return;
        }
        label.setTypeface(style.font, style.textStyle);
        if (style.textSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize);
        }
        label.setLetterSpacing(style.letterSpacing);
        // The count label is at least half the icon's size wide, so a one-digit count stays round.
        if (style.iconSize > 0 && style.context != null) {
            label.setMinWidth(dpToPx(style.context, style.iconSize / 2f));
        }
    }
}
