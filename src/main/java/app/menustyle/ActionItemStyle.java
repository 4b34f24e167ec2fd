package app.menustyle;

import android.graphics.Typeface;

/**
 * How a menu item's action view looks: the layout it inflates and how its label is drawn.
 */
public interface ActionItemStyle {

    int getLayoutId();

    Typeface getFont();

    float getTextSize();

    int getIconSize();

    int getTextStyle();

    float getLetterSpacing();

    int getTextColor();
}
