/*
 * Mutable holder for three int sides, left, right and bottom, with no top field; each starts at 0,
 * and the setters store values unchecked.
 */
package app.model;

import app.measure.Measurable;

public class Margins implements Measurable {
    private int left;
    private int right;
    private int bottom;

    public int getLeft() { return this.left; }

    public int getRight() { return this.right; }

    public int getBottom() { return this.bottom; }

    public void setLeft(int left) { this.left = left; }

    public void setRight(int right) { this.right = right; }

    public void setBottom(int bottom) { this.bottom = bottom; }
}
