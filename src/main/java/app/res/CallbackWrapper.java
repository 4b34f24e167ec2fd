package app.res;

import logging.Logger2;

/**
 * The geolocation tracker's notifier, built by DefaultProvider with no dependencies. The tracker
 * has already stopped the session and cleared the user's flags when it calls this, so only the
 * event is recorded.
 */
public class CallbackWrapper implements geolocation.CallbackWrapper {
    @Override
    public void onTrackingDisabled() {
        Logger2.info("Location tracking was turned off by the instance");
    }
}
