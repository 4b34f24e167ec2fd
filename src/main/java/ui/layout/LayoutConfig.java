/*
 * Mutable holder of layout and state settings, set and read through plain accessors. Three getters
 * replace an unset value with a default and store it, so the field is no longer null after the
 * first read: visibility becomes Off, orientation HORIZONTAL and scale type AnimationType.NONE.
 * The other fields start at Java defaults except spanCount at 3 and selectedIndex at -1. No setter
 * checks its argument, and the class has no synchronization.
 */
package ui.layout;

import animation.AnimationType;

public class LayoutConfig {

    /**
     * 3 is returned until setSpanCount is called; any value set later, including 0 or a negative
     * one, is stored as given.
     */
    private int spanCount = 3;
    /**
     * Starts at -1 rather than the Java default 0, and getSelectedIndex returns -1 until a value
     * is set.
     */
    private int selectedIndex = -1;

    /**
     * Left null until set; getVisibility supplies Off in that case.
     */
    private Visibility visibility;
    private int gravity;

    private int padding;
    private int margin;

    private int width;
    private int height;

    private int offsetX;
    private int offsetY;

    private int maxSize;
    private int minSize;
    /**
     * Has no initializer, so getRatio returns 0.0f until setRatio is called.
     */
    private float ratio;

    private int radius;
    private int elevation;

    /**
     * Stays null until it is set or until getScaleType first runs.
     */
    private AnimationType scaleType;

    private long timestamp;
    private long duration;

    private Orientation orientation;
    private int columns;
    private int rows;

    private int index;

    private boolean enabled;
    private boolean clickable;
    private boolean selected;
    private boolean focusable;
    private boolean checked;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setChecked(boolean check) {
        this.checked = check;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public long getDuration() {
        return duration;
    }

    public AnimationType getScaleType() {
        // The check writes the default back, so the first read of an unset type stores NONE, and a
        // later setScaleType(null) is replaced again on the next read.
        if(scaleType == null) {
            scaleType = AnimationType.NONE;
        }
        return scaleType;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getIndex() {
        return index;
    }

    public Orientation getOrientation() {
        // A new config returns HORIZONTAL here, and after setOrientation(null) the next read again
        // stores and returns HORIZONTAL.
        if(orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }
        return orientation;
    }

    public int getWidth() {
        return width;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getHeight() {
        return height;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getPadding() {
        return padding;
    }

    public Visibility getVisibility() {
        // An unset visibility reads as Off, not Auto, and that default is stored in the field.
        if(visibility == null) {
            visibility = Visibility.Off;
        }
        return visibility;
    }

    public float getRatio() {
        return ratio;
    }

    public int getElevation() {
        return elevation;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public int getMinSize() {
        return minSize;
    }

    public int getRadius() {
        return radius;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The boolean flags read false until set, because Java initializes them that way.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public boolean getFocusable() {
        return focusable;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getClickable() {
        return clickable;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setScaleType(AnimationType scaleType) {
        this.scaleType = scaleType;
    }

}
