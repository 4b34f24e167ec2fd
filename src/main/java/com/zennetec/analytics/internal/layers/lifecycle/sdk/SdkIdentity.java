package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.utils.JsonUtils;

import java.util.Objects;

/**
 * Immutable model that binds an app ID to a specific device Id.
 */
@SuppressWarnings("unused")
public final class SdkIdentity {
    /**
     * Immutable app ID for the current runtime.
     */
    public final String appId;

    /**
     * Immutable device Id for the current device (unique to the appId.)
     */
    public final String deviceId;

    public SdkIdentity(String appId, String deviceId) {
        this.appId = appId;
        this.deviceId = deviceId;
    }

    @SuppressWarnings("ControlFlowStatement")
    public static String unscramble(Object o) {
        String x = (String)o; // input string
        char[] s = new char[x.length()]; // output buffer
        for (int h=x.length()-1, l=h-1; h >= 0; h-=2, l-=2) {
            char ch = x.charAt(h);
            s[h] = (char) (ch ^ 33);
            if (l < 0) break;
            char cl = x.charAt(l);
            s[l] = (char) (cl ^ 27);
        }
        return new String(s);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SdkIdentity)) return false;
        SdkIdentity that = (SdkIdentity) o;
        return appId.equals(that.appId) &&
                deviceId.equals(that.deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, deviceId);
    }

    @Override
    public String toString() {
        return JsonUtils.decodeString("") +
                appId +
                '\'' +
                JsonUtils.decodeString("") +
                deviceId +
                '\'' +
                '}';
    }
}
