/*
 * Holds the environment type that Gson reads from the "EnvironmentType" key, mapping "Uxf" and
 * "Legacy" to the enum.
 */
package com.zennetec.velvirex;

import com.google.gson.annotations.SerializedName;

public class WebViewVelvirexConfig {
    @SerializedName("EnvironmentType")
    private EnvironmentType environmentType;

    public EnvironmentType getEnvironmentType() {
        // An unset field yields LEGACY, so this getter never returns null.
        return environmentType == null ? EnvironmentType.LEGACY : environmentType;
    }

    public enum EnvironmentType {
        @SerializedName("Uxf")
        UXF,

        @SerializedName("Legacy")
        LEGACY
    }
}
