/*
 * Supplies the ActionItemStyle values for a badged menu item. Layout id, text colour and icon size
 * come from fields, while font, text style, text size and letter spacing are fixed (bold, 10, 0).
 * Size and text colour can change after construction through the with-setters, which return this
 * for chaining and change this same object, so one style shared by several items changes for all
 * of them.
 */
package app.badge;

import android.graphics.Typeface;

import app.menustyle.ActionItemStyle;

/**
 * The style of a menu item that shows a count badge over its icon: the badge layout, its background,
 * border and text colours, and its size in dp.
 */
public class MenuBadgeStyle implements ActionItemStyle {

    public enum Kind {
        DEFAULT
    }

    private final Kind kind;
    private final int layoutId;
    private final int backgroundColor;
    private final int borderColor;
    private int textColor;
    /**
     * Stays 0 until withSize is called; getIconSize returns it unchanged.
     */
    private int size;

    public MenuBadgeStyle(Kind kind, int layoutId, int backgroundColor, int borderColor, int textColor) {
        this.kind = kind;
        this.layoutId = layoutId;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    public MenuBadgeStyle withSize(int size) {
        this.size = size;
        return this;
    }

    public MenuBadgeStyle withTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public Typeface getFont() {
        return Typeface.DEFAULT_BOLD;
    }

    @Override
    public float getTextSize() {
        // Fixed at 10 whatever size the badge is given.
        return 10f;
    }

    @Override
    public int getIconSize() {
        return size;
    }

    @Override
    public int getTextStyle() {
        return Typeface.BOLD;
    }

    @Override
    public float getLetterSpacing() {
        return 0f;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }
}
