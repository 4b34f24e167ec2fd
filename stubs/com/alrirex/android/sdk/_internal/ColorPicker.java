// Stand-in for the indoor-positioning SDK's client internals (com.alrirex, no registry serves it): the client's AR session: keeps the latest AR data
// and the accuracy of the latest location.
package com.alrirex.android.sdk._internal;

public class ColorPicker {
    public final Engine engine = new Engine();
    public volatile byte[] arData;

    public void apply(byte[] data) {
        arData = data;
    }

    public static class Engine {
        public volatile double locationAccuracy = Double.NaN;

        public void updateLocationAccuracy(double accuracy) {
            locationAccuracy = accuracy;
        }
    }
}
