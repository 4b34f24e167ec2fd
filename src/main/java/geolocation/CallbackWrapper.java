package geolocation;

/**
 * Told when location tracking has been switched off because the server turned the feature off.
 */
public interface CallbackWrapper {
    void onTrackingDisabled();
}
