package app.callback2;

/**
 * Marker interface without methods.
 */
public interface Tag {
}
