package app.measure;

/**
 * Marks the layout value holders (sizes, spacings, bounds) as measurements.
 */
public interface Measurable {
}
