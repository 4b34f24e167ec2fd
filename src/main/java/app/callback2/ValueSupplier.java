package app.callback2;

/**
 * The objects of the implementing classes supply values.
 */
public interface ValueSupplier {
    /**
     * Supplies a value.
     *
     * @return The supplied value.
     */
    Object get();

    /**
     * Marker interface without methods.
     */
    interface Marker {
    }

}
