// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a plain stand-in engine. It does no
// indoor positioning: each platform fix posted to it is reported back as the position, on the floor of the last
// ground truth given (0 before any).
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.UUID;

public class Sdk {
    public enum Availability {
        AVAILABLE, LIMITED, OUT_OF_SERVICE, UNKNOWN;

        public int swigValue() { return ordinal(); }
    }

    public static class Config {
        private String backend;
        private String key;
        private boolean useExternalStorage;

        public String getBackend() { return backend; }
        public void setBackend(String backend) { this.backend = backend; }
        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public boolean getUseExternalStorage() { return useExternalStorage; }
        public void setUseExternalStorage(boolean useExternalStorage) { this.useExternalStorage = useExternalStorage; }
    }

    private final Callbacks callbacks;
    private final String traceId = UUID.randomUUID().toString();
    private int floor;

    public Sdk(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public String traceId() { return traceId; }

    public void postEvent(Type type, EventUnion event) {
        if (type == Type.GroundTruth && event.getGroundTruth() != null) {
            floor = event.getGroundTruth().getFloor();
        } else if (type == Type.Location && event.getLocation() != null) {
            LocationInput in = event.getLocation();
            callbacks.onLocation(new Location(in.getCoordinate(), in.getBearing(), in.getAccuracy(), floor, 0.0));
        }
    }
}
