/*
 * Mutable holder for four int edges (left, top, right, bottom), each 0 until set; it extends
 * Measure and implements Measurable. The setters store values as given, with no range or ordering
 * check between edges.
 */
package app.model;

import app.measure.Measurable;

public class Bounds extends Measure implements Measurable {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public int getLeft() { return this.left; }

    public int getTop() { return this.top; }

    public int getRight() { return this.right; }

    public int getBottom() { return this.bottom; }

    public void setLeft(int left) { this.left = left; }

    public void setTop(int top) { this.top = top; }

    public void setRight(int right) { this.right = right; }

    public void setBottom(int bottom) { this.bottom = bottom; }
}
