// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the device's build properties.
package com.alrirex.android.sdk._internal;

import android.os.Build;

public class DeviceInfo {
    public enum Property { VERSION_RELEASE, DEVICE, MANUFACTURER, PRODUCT, MODEL }

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo get() { return INSTANCE; }

    public String getProperty(Property property) {
        switch (property) {
            case VERSION_RELEASE: return Build.VERSION.RELEASE;
            case DEVICE: return Build.DEVICE;
            case MANUFACTURER: return Build.MANUFACTURER;
            case PRODUCT: return Build.PRODUCT;
            default: return Build.MODEL;
        }
    }
}
