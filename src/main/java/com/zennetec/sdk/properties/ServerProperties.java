/*
 * Holds the instance's server properties as one object per block of the server's answer, each
 * nested class exposing its stored values through plain getters. Only instanceProperties has a
 * setter; every other field is package-private and is filled by code in this package. Any group
 * the server left out stays null, so each group getter can return null. Unset primitive fields
 * keep Java's defaults of false or 0, and unset references stay null. Getters return the stored
 * objects and lists themselves, so changes a caller makes to a returned collection show up here
 * too.
 */
package com.zennetec.sdk.properties;

import com.zennetec.custom_properties.CustomProperties;
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;

import java.util.List;
import java.util.Set;

/**
 * The instance's server properties, one group per block of the server's answer. Fields stay
 * visible to this package, so the generated Parcelable wrappers beside this class read and write
 * them directly; GeolocationProperties keeps its fields private and is reached by reflection.
 */
public class ServerProperties {
    /**
     * The only group with a public setter, so code outside the package can replace it after the
     * object is built.
     */
    InstanceProperties instanceProperties;
    ImageRecognitionProperties imageRecognitionProperties;
    MobilePropertiesEntity mobilePropertiesEntity;
    SecurityProperties securityProperties;
    ClientScriptingProperties clientScriptingProperties;
    UniversalLinkProperties universalLinksProperties;
    FilterProperties filterProperties;
    CustomMapProperties customMapProperties;
    GeolocationProperties geolocationProperties;
    MobileChatProperties mobileChatProperties;
    /**
     * Comes from another package, so only its own public members can be used here.
     */
    CustomProperties customProperties;
    FormattingProperties formattingProperties;
    UserProperties userProperties;
    OfflineProperties offlineProperties;
    UiProperties uiProperties;
    DeeplinkProperties deeplinkProperties;
    ClientVersionProperties clientVersionProperties;
    NassProperties nassProperties;
    PaginationProperties paginationProperties;

    public InstanceProperties getInstanceProperties() {
        return instanceProperties;
    }

    public void setInstanceProperties(InstanceProperties instanceProperties) {
        this.instanceProperties = instanceProperties;
    }

    public ImageRecognitionProperties getImageRecognitionProperties() {
        return imageRecognitionProperties;
    }

    public MobilePropertiesEntity getMobileProperties() {
        return mobilePropertiesEntity;
    }

    public SecurityProperties getSecurityProperties() {
        return securityProperties;
    }

    public ClientScriptingProperties getClientScriptingProperties() {
        return clientScriptingProperties;
    }

    public UniversalLinkProperties getUniversalLinksProperties() {
        return universalLinksProperties;
    }

    public FilterProperties getFilterProperties() {
        return filterProperties;
    }

    public CustomMapProperties getCustomMapProperties() {
        return customMapProperties;
    }

    public GeolocationProperties getGeolocationProperties() {
        return geolocationProperties;
    }

    public MobileChatProperties getMobileChatProperties() {
        return mobileChatProperties;
    }

    public CustomProperties getCustomProperties() {
        return customProperties;
    }

    public FormattingProperties getFormattingProperties() {
        return formattingProperties;
    }

    public UserProperties getUserProperties() {
        return userProperties;
    }

    public OfflineProperties getOfflineProperties() {
        return offlineProperties;
    }

    public UiProperties getUiProperties() {
        return uiProperties;
    }

    public DeeplinkProperties getDeeplinkProperties() {
        return deeplinkProperties;
    }

    public ClientVersionProperties getClientVersionProperties() {
        return clientVersionProperties;
    }

    public NassProperties getNassProperties() {
        return nassProperties;
    }

    public PaginationProperties getPaginationProperties() {
        return paginationProperties;
    }

    /** How location may be tracked: on the user's request, or on actions. */
    public enum LocationTrackingOption {
        /**
         * The geolocation checks look these constants up with contains on the server's list. A
         * list holding both constants turns on both manual and action-based tracking.
         */
        Manual,
        ActionBased
    }

    public static class ImageRecognitionProperties {
        String androidAppId;
        /**
         * The getter has the same name as this field, isImageRecognitionEnabled, so the field and
         * the accessor name match the same server key.
         */
        boolean isImageRecognitionEnabled;
        String apiKey;

        public String getAndroidAppId() {
            return androidAppId;
        }

        public boolean isImageRecognitionEnabled() {
            return isImageRecognitionEnabled;
        }

        public String getApiKey() {
            return apiKey;
        }
    }

    public static class SecurityProperties {
        boolean allowRootedDevice;
        boolean blockingAttachmentSharing;
        boolean blurredInBackground;
        boolean clearingClipboardInBackground;
        /**
         * Read through isEncryptionForced rather than a getter named after the field. Renaming
         * this field leaves callers of that accessor unaffected, but any code that reads the field
         * by name must change with it.
         */
        boolean forceEncryption;
        boolean pinCodeRequired;

        public boolean isAllowRootedDevice() {
            return allowRootedDevice;
        }

        public boolean isBlockingAttachmentSharing() {
            return blockingAttachmentSharing;
        }

        public boolean isBlurredInBackground() {
            return blurredInBackground;
        }

        public boolean isClearingClipboardInBackground() {
            return clearingClipboardInBackground;
        }

        public boolean isEncryptionForced() {
            return forceEncryption;
        }

        public boolean isPinCodeRequired() {
            return pinCodeRequired;
        }
    }

    public static class ClientScriptingProperties {
        boolean veldaVexDebuggingEnabled;

        public boolean getVeldaVexDebuggingEnabled() {
            return veldaVexDebuggingEnabled;
        }
    }

    public static class UniversalLinkProperties {
        boolean isEnabled;

        public boolean isEnabled() {
            return isEnabled;
        }
    }

    public static class FilterProperties {
        boolean serverExecutionEnabled;

        public boolean getServerExecutionEnabled() {
            return serverExecutionEnabled;
        }
    }

    public static class CustomMapProperties {
        boolean showSettings;

        public boolean getShowSettings() {
            return showSettings;
        }
    }

    /**
     * Location tracking as the server allows it: which ways of tracking are offered, how often (in
     * seconds) and from how far (in metres) a position is taken.
     */
    public static class GeolocationProperties {
        /**
         * Null and empty mean different things here. Null makes both should-show checks return
         * null, while an empty list makes both return false.
         */
        private List<LocationTrackingOption> locationTrackingOptions;
        /**
         * A long that reads as 0 when the server sends no value.
         */
        private long proximity;
        /**
         * Boxed so a missing value stays null instead of turning into false.
         */
        private Boolean enabled;
        private long frequency;

        /**
         * Guards against null before unboxing, so a missing value reads as disabled instead of
         * throwing. For example, null gives false, and Boolean.TRUE gives true.
         */
        public boolean isEnabled() {
            return enabled != null && enabled;
        }

        public long getFrequency() {
            return frequency;
        }

        public long getProximity() {
            return proximity;
        }

        /** Null when the server names no tracking options. */
        public Boolean shouldShowActionBasedTracking() {
            // For example, options [Manual] give false here and true from
            // shouldShowManualTracking. A null list gives null from both, so callers can tell "not
            // sent" from "not offered".
            return locationTrackingOptions == null ? null : locationTrackingOptions.contains(LocationTrackingOption.ActionBased);
        }

        /** Null when the server names no tracking options. */
        public Boolean shouldShowManualTracking() {
            return locationTrackingOptions == null ? null : locationTrackingOptions.contains(LocationTrackingOption.Manual);
        }
    }

    public static class MobileChatProperties {
        /**
         * Returned without copying, and null when the server sends no chat block.
         */
        List<ChatChannelConfiguration> channelConfigurations;

        public List<ChatChannelConfiguration> getChannelConfigurations() {
            return channelConfigurations;
        }
    }

    public static class FormattingProperties {
        /**
         * Each time unit has a singular and a plural prefix, read through its own getter.
         */
        String countryCode;
        String dayPrefix;
        String daysPrefix;
        String hourPrefix;
        String hoursPrefix;
        String languageCode;
        String minutePrefix;
        String minutesPrefix;
        String secondPrefix;
        String secondsPrefix;

        public String getCountryCode() {
            return countryCode;
        }

        public String getDayPrefix() {
            return dayPrefix;
        }

        public String getDaysPrefix() {
            return daysPrefix;
        }

        public String getHourPrefix() {
            return hourPrefix;
        }

        public String getHoursPrefix() {
            return hoursPrefix;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getMinutePrefix() {
            return minutePrefix;
        }

        public String getMinutesPrefix() {
            return minutesPrefix;
        }
    }

    public static class UserProperties {
        boolean geolocationTracked;
        boolean barcodeScanCameraToggle;

        public boolean isGeolocationTracked() {
            return geolocationTracked;
        }

        public boolean isBarcodeScanCameraToggleEnabled() {
            return barcodeScanCameraToggle;
        }
    }

    /** Incremental offline download: whether it is on and how often it polls. */
    public static class IncrementalProperties {
        /**
         * Public fields with no getters, so other code reads and writes them directly.
         */
        public int pollingIntervalInMinutes;
        public boolean isIncrementalOfflineEnabled;
    }

    public static class OfflineProperties {
        int scheduledDownloadFrequency;
        /**
         * Null when the server's offline block has no incremental part, and
         * getIncrementalProperties then returns null. Callers must check for null before reading
         * the public fields.
         */
        IncrementalProperties incrementalProperties;
        boolean isScheduledDownloadEnabled;
        boolean isEnabled;
        /**
         * An int that reads as 0 when absent. Its unit is not fixed by this class.
         */
        int scheduledDownloadReminderOffset;

        public int getScheduledDownloadFrequency() {
            return scheduledDownloadFrequency;
        }

        public IncrementalProperties getIncrementalProperties() {
            return incrementalProperties;
        }

        public boolean isScheduledDownloadEnabled() {
            return isScheduledDownloadEnabled;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public int getScheduledDownloadReminderOffset() {
            return scheduledDownloadReminderOffset;
        }
    }

    public static class UiProperties {
        /**
         * The capitalised field name is kept as it stands, and getNoDataAvailable reads it.
         */
        String NoDataAvailable;
        String documentSubmitLabel;
        String writebackSubmitLabel;
        /** Sent by the server as text, "true" or "false"; absent when the server says nothing. */
        String isChartAccessibilityEnabled;
        boolean isHideApplicationsScreenImage;
        boolean isNotificationsManagementEnabled;

        public String getNoDataAvailable() {
            return NoDataAvailable;
        }

        public String getDocumentSubmitLabel() {
            return documentSubmitLabel;
        }

        public String getWritebackSubmitLabel() {
            return writebackSubmitLabel;
        }

        public Boolean getIsChartAccessibilityEnabled() {
            // Boolean.valueOf on a string is true only for "true" in any letter case, so "TRUE"
            // gives true while "yes" or "1" gives false. A null field stays null, which keeps "not
            // sent" apart from "false".
            return isChartAccessibilityEnabled == null ? null : Boolean.valueOf(isChartAccessibilityEnabled);
        }

        public boolean isHideApplicationsScreenImage() {
            return isHideApplicationsScreenImage;
        }

        public boolean isNotificationsManagementEnabled() {
            return isNotificationsManagementEnabled;
        }
    }

    public static class DeeplinkProperties {
        /**
         * Returned as stored. It is null when the server sends no deeplink block, and callers
         * check membership on the set themselves.
         */
        Set<String> whitelistedApps;

        public Set<String> getWhitelistedApps() {
            return whitelistedApps;
        }
    }

    public static class NassProperties {
        /**
         * Reads false when the server's block omits it.
         */
        boolean isNassLlmEnabled;

        public boolean getIsNassLlmEnabled() {
            return isNassLlmEnabled;
        }
    }

    public static class PaginationProperties {
        /**
         * The initial window and the later window sizes are kept apart so a first load can differ
         * from the loads after it. Both read as 0 when absent.
         */
        int initialWindowSize;
        int windowSize;

        public int getInitialWindowSize() {
            return initialWindowSize;
        }

        public int getWindowSize() {
            return windowSize;
        }
    }
}
