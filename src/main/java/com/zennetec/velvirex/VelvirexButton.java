/*
 * Holds one button's display settings, its script callback and a menu id. Gson maps fields by
 * their Java names, except the callback and two Style constants, which carry their own serialized
 * names. getTitle and getButtonStyle return "" and Style.DEFAULT instead of null, so callers need
 * no null checks. equals and hashCode cover the same eleven fields, menu id included, so buttons
 * that differ only in menu id are distinct in hash-based collections.
 */
package com.zennetec.velvirex;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class VelvirexButton {
    String textColor;
    String title;
    String imageName;
    String accessibilityValue;
    String accessibilityLabel;
    /**
     * Boxed so an absent badge stays null rather than reading as 0.
     */
    Integer badgeCount;
    @SerializedName("callbackScript")
    String javascriptCallback;

    String backgroundColor;
    /**
     * Gson builds through the no-arg constructor, so a missing "enabled" key leaves this true.
     */
    boolean enabled = true;
    Style buttonStyle;

    private int menuId;

    public VelvirexButton() {

    }

    public VelvirexButton(String title, String imageName) {
        this.title = title;
        this.imageName = imageName;
    }

    /**
     * Compares raw fields, not getter results: a null title and an empty title are unequal here,
     * even though getTitle returns "" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VelvirexButton button = (VelvirexButton) o;
        return enabled == button.enabled &&
            menuId == button.menuId &&
            Objects.equals(textColor, button.textColor) &&
            Objects.equals(title, button.title) &&
            Objects.equals(backgroundColor, button.backgroundColor) &&
            Objects.equals(imageName, button.imageName) &&
            Objects.equals(badgeCount, button.badgeCount) &&
            Objects.equals(javascriptCallback, button.javascriptCallback) &&
            buttonStyle == button.buttonStyle &&
            Objects.equals(accessibilityLabel, button.accessibilityLabel) &&
            Objects.equals(accessibilityValue, button.accessibilityValue);
    }

    public String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    public String getAccessibilityValue() {
        return accessibilityValue;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public Style getButtonStyle() {
        return buttonStyle == null ? Style.DEFAULT : buttonStyle;
    }

    public String getImageName() {
        return imageName;
    }

    public String getJavascriptCallback() {
        return javascriptCallback;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, textColor, title, backgroundColor, imageName, badgeCount, javascriptCallback, buttonStyle, accessibilityLabel, accessibilityValue, menuId);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    /**
     * DEFAULT has no serialized name, so it is read from the literal "DEFAULT"; the other two
     * constants use the names in their annotations.
     */
    public enum Style {
        DEFAULT,
        @SerializedName("moreMenuButtonStyle")
        OVERFLOW,
        @SerializedName("replaceBackButtonStyle")
        REPLACE_BACK_BUTTON
        ;
    }
}
