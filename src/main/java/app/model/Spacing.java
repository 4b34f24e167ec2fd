/*
 * Adds an int gap, 0 by default, to the first and second values inherited from Pair2.
 */
package app.model;

import app.measure.Measurable;

public class Spacing extends Pair2 implements Measurable {
    private int gap;

    public int getGap() {  return this.gap; }

    public void setGap(int gap) { this.gap = gap; }
}
