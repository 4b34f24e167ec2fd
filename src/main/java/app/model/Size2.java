/*
 * Holds an int width and height, 0 by default and stored as given with no sign check; it extends
 * Measure and implements Measurable.
 */
package app.model;

import app.measure.Measurable;

public class Size2 extends Measure implements Measurable {

    private int width;
    private int height;

    public int getWidth() { return this.width; }

    public int getHeight() { return this.height; }

    public void setWidth(int width) { this.width = width; }

    public void setHeight(int height) { this.height = height; }
}
