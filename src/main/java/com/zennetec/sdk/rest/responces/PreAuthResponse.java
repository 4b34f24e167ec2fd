/*
 * Holds pre-authentication settings from the server, filled by Gson from the named JSON keys and
 * marked for Parceler so the companion wrappers can carry it through a Parcel. Most getters return
 * fields as parsed. The derived getters split the allowed-apps string into a list and resolve
 * pre-login settings by preferring mobileProperties and falling back to customProperties. The
 * nested Android class holds only the minimum version.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.torvivex.domain.preauth.model.DeviceTrustPreAuth;
import com.zennetec.custom_properties.CustomProperties;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class PreAuthResponse {

    @SerializedName("android")
    private Android android;
    @SerializedName("allowed_mobile_apps")
    private String allowedMobileApps;
    @SerializedName("themeId")
    private String themeId;
    @SerializedName("mobileProperties")
    private PreAuthMobileProperties mobileProperties;
    @SerializedName("dataMetadataSeparationModeEnabled")
    private boolean isDataMetadataSeparationModeEnabled;
    @SerializedName("isMobileHopEnabled")
    private boolean isMobileHopEnabled;
    /**
     * Without SerializedName, Gson matches this field by its own name, forceLocalLogin.
     */
    private boolean forceLocalLogin;
    @SerializedName("custom_properties")
    private CustomProperties customProperties;
    @SerializedName("DeviceTrust")
    private DeviceTrustPreAuth deviceTrust;

    public PreAuthResponse() {

    }

    public PreAuthResponse(Android android, boolean forceLocalLogin, String allowedMobileApps, CustomProperties customProperties) {

        this.android = android;
        this.forceLocalLogin = forceLocalLogin;
        this.allowedMobileApps = allowedMobileApps;
        this.customProperties = customProperties;
    }

    /**
     * Checks both levels for null: it returns null rather than throwing when the response or its
     * android block is missing.
     */
    public static String minVersionFrom(PreAuthResponse preAuthResponse) {

        return preAuthResponse != null && preAuthResponse.android != null ? preAuthResponse.android.minVersion : null;
    }

    /**
     * Splits on commas and trims each part, so "one, two" yields [one, two]. It returns null, not
     * an empty list, when the key was absent.
     */
    public List<String> getAllowedMobileApps() {

        return allowedMobileApps != null
                ? Arrays.stream(allowedMobileApps.split(",")).map(String::trim).collect(Collectors.toList())
                : null;
    }

    public Android getAndroid() {

        return android;
    }

    /**
     * Takes the label key from mobileProperties first. A missing block or a null key there falls
     * through to customProperties, and null comes back only when neither supplies one.
     */
    public String getConfiguredPreLoginLabelKey() {

        if (mobileProperties != null && mobileProperties.getPreLoginProperties() != null) {
            String preLoginLabelKey = mobileProperties.getPreLoginProperties().getLoginLabelTranslationKey();
            if (preLoginLabelKey != null) {
                return preLoginLabelKey;
            }
        }

        if (customProperties != null && customProperties.getPreLoginProperties() != null) {
            String preLoginLabelKey = customProperties.getPreLoginProperties().getLoginLabelTranslationKey();
            if (preLoginLabelKey != null) {
                return preLoginLabelKey;
            }
        }

        return null;
    }

    public CustomProperties getCustomProperties() {

        return customProperties;
    }

    public DeviceTrustPreAuth getDeviceTrust() {

        return deviceTrust;
    }

    public boolean getForceLocalLogin() {

        return forceLocalLogin;
    }

    public PreAuthMobileProperties getMobileProperties() {

        return mobileProperties;
    }

    /**
     * Resolves the URL with the same precedence as the label key: mobileProperties, then
     * customProperties, then null.
     */
    public String getPreLoginUrl() {

        if (mobileProperties != null && mobileProperties.getPreLoginProperties() != null) {
            String preLoginUrl = mobileProperties.getPreLoginProperties().getUrl();
            if (preLoginUrl != null) {
                return preLoginUrl;
            }
        }

        if (customProperties != null && customProperties.getPreLoginProperties() != null) {
            String preLoginUrl = customProperties.getPreLoginProperties().getUrl();
            if (preLoginUrl != null) {
                return preLoginUrl;
            }
        }

        return null;
    }

    public String getThemeId() {

        return themeId;
    }

    public boolean isDataMetadataSeparationModeEnabled() {

        return isDataMetadataSeparationModeEnabled;
    }

    public boolean isMobileHopEnabled() {

        return isMobileHopEnabled;
    }

    @Parcel
    public static class Android {

        @SerializedName("min_version")
        private String minVersion;

        /**
         * The parcel reader uses this no-argument constructor before it sets minVersion by
         * reflection.
         */
        public Android() {

        }

        public Android(String minVersion) {

            this.minVersion = minVersion;
        }

        public String getMinVersion() {

            return minVersion;
        }
    }
}
