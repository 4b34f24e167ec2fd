package app.model;

import app.measure.Measurable;

/**
 * Base of the measurements that span more than one value, such as sizes and bounds.
 */
public abstract class Measure implements Measurable {
}
