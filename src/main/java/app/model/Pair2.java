/*
 * Plain holder of two ints, first and second, each 0 until set; Spacing extends it to add a gap.
 */
package app.model;

import app.measure.Measurable;

public class Pair2 implements Measurable {
    private int first;
    private int second;

    public int getSecond() { return this.second; }

    public int getFirst() { return this.first; }

    public void setSecond(int second) { this.second = second; }

    public void setFirst(int first) { this.first = first; }
}
