/*
 * Wraps a single int value, 0 until setValue is called, as a Measurable.
 */
package app.model;

import app.measure.Measurable;

public class Value implements Measurable {
    private int value;

    public int getValue() { return this.value; }

    public void setValue(int value) { this.value = value; }
}
