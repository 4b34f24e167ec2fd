// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): owns the engine for its callbacks; the
// engine reports itself ready as soon as it is made.
package com.alrirex.android.sdk._internal.nativesdk;

public class SdkWrapper {
    private Sdk sdk;

    public SdkWrapper(Callbacks callbacks) {
        sdk = new Sdk(callbacks);
        callbacks.onAvailability(Sdk.Availability.AVAILABLE);
    }

    public Sdk getSdk() { return sdk; }

    public void put(Type type, EventUnion event) {
        if (sdk != null) {
            sdk.postEvent(type, event);
        }
    }

    public void destroy() {
        sdk = null;
    }
}
