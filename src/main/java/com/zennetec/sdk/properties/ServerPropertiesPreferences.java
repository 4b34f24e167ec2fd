/*
 * Keeps a local copy of server-delivered settings in SharedPreferences and tells listeners which
 * ones changed. A fetch through the auth client yields ServerProperties but stores only the
 * device-without-pin flag. A later syncPropertiesAsync walks every ServerPropertyKey and sends
 * each through syncProperty, which pulls one value out of the nested property groups. A save
 * helper then writes that value and reports whether it differed from the stored one. Keys that
 * changed are gathered and published once on the shared subject that getChanges exposes. Getters
 * read the same keys back with their own defaults, and several setters write directly, outside
 * change detection and without events.
 */
package com.zennetec.sdk.properties;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;

import app.core2.AuthFlow;
import app.barcode.DetectorType;
import instanceinfo.InstanceInfoRepository;
import app.upload2.PreferencesStore;
import app.storage.SharedPreferencesProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static com.zennetec.sdk.properties.ServerPropertiesPreferences.ServerPropertyKey.*;

/**
 * Stores server properties that can be updated during runtime.
 */
public class ServerPropertiesPreferences extends PreferencesStore {
    /**
     * Lives outside ServerPropertyKey, so the sync loop never writes or clears it; only
     * setInstanceUpgraded changes it.
     */
    private static final String INSTANCE_UPGRADED_KEY = "instance_upgraded_key";
    /**
     * No ServerPropertyKey maps to this key, so no sync path in this class writes it; only
     * getAnalyticsASNumber reads it.
     */
    private static final String ANALYTICS_AS_NUMBER_KEY = "analytics_as_number";

    /**
     * Shared event stream: publishChangedKeys pushes at most one PropertyChange per sync into it,
     * and getChanges hands it out. The subject is passed in, so its subscribers and threading are
     * set by whoever builds this store.
     */
    private final io.reactivex.rxjava3.subjects.Subject<PropertyChange> changeSubject;
    /**
     * Used only by fetchServerProperties to request the server properties.
     */
    private final AuthFlow apiClient;
    /**
     * Turns the chat properties into the JSON string stored under MOBILE_CHAT_PROPERTIES, and
     * parses that string back in readMobileChatProperties.
     */
    private final Gson gson;
    private boolean pushSupported;

    /**
     * Package-private, so instances are built inside this package. The base store receives the
     * provider, a fixed store name and the user id; the subject, client and Gson are kept for the
     * sync, fetch and chat paths.
     */
    ServerPropertiesPreferences(SharedPreferencesProvider sharedPreferencesProvider, io.reactivex.rxjava3.subjects.Subject<PropertyChange> changeSubject, AuthFlow apiClient, String userId, Gson gson) {
        super(sharedPreferencesProvider, "ServerPropertiesPreferences", userId);
        this.changeSubject = changeSubject;
        this.apiClient = apiClient;
        this.gson = gson;
    }

    /**
     * Synchronize local storage with freshly fetched data from the server and notify listeners
     *
     * @param properties Server properties.
     */
    public io.reactivex.rxjava3.core.Completable syncPropertiesAsync(ServerProperties properties) {
        // fromAction defers the work until subscription, and each subscription runs the whole key
        // loop again. An exception thrown while saving becomes the Completable's error.
        return io.reactivex.rxjava3.core.Completable.fromAction(() -> publishChangedKeys(properties));
    }

    private void publishChangedKeys(ServerProperties properties) throws Throwable {
        // Filled in enum declaration order, which is also the order listeners see in
        // PropertyChange.keys.
        ArrayList<ServerPropertyKey> changedKeys = new ArrayList<>();

        // Each key is written to preferences as soon as it is compared. If an exception stops the
        // loop part way, the keys already processed stay stored and no event is published.
        for (ServerPropertyKey key: ServerPropertyKey.values()) {
            if (syncProperty(key, properties)) {
                changedKeys.add(key);
            }
        }

        // No event is sent when nothing changed. Syncing the same properties twice in a row
        // publishes on the first run and stays silent on the second, because the save helpers
        // return false when the stored value already matches.
        if (changedKeys.size() > 0) {
            changeSubject.onNext(new PropertyChange(changedKeys));
        }
    }

    /**
     * Only the device-without-pin flag is stored here. The rest of the emitted properties are
     * stored only once a caller passes them on to syncPropertiesAsync.
     */
    public io.reactivex.rxjava3.core.Single<ServerProperties> fetchServerProperties() {
        // observeOn comes before doOnSuccess, so the flag is written on the Android main thread.
        // That write is never published to changeSubject.
        return apiClient.requestServerProperties()
                .map(ServerPropertiesResponse::getServerProperties)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(this::syncDeviceWithoutPin);
    }

    /**
     * Updates two instance keys without publishing a change event. The app version goes through
     * saveString, so a missing client version removes the stored one and
     * getInstanceCurrentAppVersion falls back to its default. A missing script flag leaves the
     * stored flag alone.
     */
    public void syncScriptAndAppVersion(ServerProperties properties) {
        syncProperty(ServerPropertyKey.INSTANCE_CURRENT_SCRIPT_VERSION_FOUND, properties);
        syncProperty(ServerPropertyKey.INSTANCE_CURRENT_APP_VERSION, properties);
    }

    /**
     * Stores only the device-without-pin flag from freshly fetched properties.
     */
    private void syncDeviceWithoutPin(ServerProperties properties) throws Throwable {
        // Runs from the doOnSuccess of fetchServerProperties. It stores the inverse of
        // isEncryptionForced, or false when the security group is absent, and publishes no change.
        syncProperty(ServerPropertyKey.SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN, properties);
    }

    /**
     * Synchronize local storage with freshly fetched value from the server
     *
     * @param key Selector representing server property entry to be synchronized.
     * @param properties Server properties.
     * @return true if value is was changed, and false otherwise.
     */
    private boolean syncProperty(ServerPropertyKey key, ServerProperties properties) {
        // Guards callers that pass a null key, because switching on a null enum would throw.
        if (key == null) {
            return false;
        }

        // Each case reads one value from the nested groups, falls back when a group is missing,
        // and returns whether storage changed. Keys not listed in a case go to the default branch.
        switch (key) {
            case LOCATION_MANUAL_TRACK_FREQUENCY:
                // -1 is the value saveLong treats as removal. Example: stored 30 and geolocation
                // is omitted, so -1 differs from 30; the entry is removed, true is returned, and
                // getLocationManualTrackFrequency then answers 60.
                long locationFrequency = properties != null && properties.getGeolocationProperties() != null
                        ? properties.getGeolocationProperties().getFrequency()
                        : -1L;

                return saveLong(LOCATION_MANUAL_TRACK_FREQUENCY.name(), locationFrequency);
            case LOCATION_MANUAL_TRACK_PROXIMITY:
                // Uses the same -1 removal as frequency. Once the entry is removed,
                // getLocationManualTrackProximity answers 100.
                long locationProximity = properties != null && properties.getGeolocationProperties() != null
                        ? properties.getGeolocationProperties().getProximity()
                        : -1L;

                return saveLong(LOCATION_MANUAL_TRACK_PROXIMITY.name(), locationProximity);
            case LOCATION_ENABLED:
                // A missing geolocation group stores false rather than clearing the key.
                Boolean isLocationEnabled = properties != null && properties.getGeolocationProperties() != null
                        &&  properties.getGeolocationProperties().isEnabled();

                return saveBoolean(LOCATION_ENABLED.name(), isLocationEnabled);
            case LOCATION_ACTION_BASED_TRACK_ENABLED:
                // && binds tighter than ?:, so the whole chain is the condition. The value is null
                // when any link is missing or the server left the flag unset.
                Boolean isLocationActionBasedTrackEnabled = properties != null && properties.getGeolocationProperties() != null
                        &&  properties.getGeolocationProperties().shouldShowActionBasedTracking() != null? properties.getGeolocationProperties().shouldShowActionBasedTracking() : null;
                // A null keeps whatever was stored before and reports no change, so the getter
                // goes on answering the earlier value.
                if (isLocationActionBasedTrackEnabled != null) {
                    return saveBoolean(LOCATION_ACTION_BASED_TRACK_ENABLED.name(), isLocationActionBasedTrackEnabled);
                }
                return false;
            case LOCATION_MANUAL_TRACK_ENABLED:
                // Handles null the same way as action-based tracking: an unset server flag keeps
                // the previous stored value.
                Boolean isLocationManualTrackEnabled = properties != null && properties.getGeolocationProperties() != null
                        &&  properties.getGeolocationProperties().shouldShowManualTracking() != null? properties.getGeolocationProperties().shouldShowManualTracking() : null;
                if (isLocationManualTrackEnabled != null) {
                    return saveBoolean(LOCATION_MANUAL_TRACK_ENABLED.name(), isLocationManualTrackEnabled);
                }
                return false;
            case USER_IS_LOCATION_TRACKED:
                // Stores false when the user group is absent, so the key then exists with value
                // false.
                Boolean isUserLocationTracked = properties != null && properties.getUserProperties() != null
                        && properties.getUserProperties().isGeolocationTracked();

                return saveBoolean(USER_IS_LOCATION_TRACKED.name(), isUserLocationTracked);
            // Shares its key with setBarcodeScanCameraToggle, so each sync overwrites a value set
            // locally through that setter.
            case BARCODE_SCAN_CAMERA_TOGGLE:
                Boolean isBarcodeScanCameraToggleEnabled = properties != null && properties.getUserProperties() != null
                        && properties.getUserProperties().isBarcodeScanCameraToggleEnabled();

                return saveBoolean(BARCODE_SCAN_CAMERA_TOGGLE.name(), isBarcodeScanCameraToggleEnabled);
            case IMAGE_RECOGNITION_ENABLED:
                Boolean isImageRecognitionEnabled = properties != null && properties.getImageRecognitionProperties() != null
                        &&  properties.getImageRecognitionProperties().isImageRecognitionEnabled();

                return saveBoolean(IMAGE_RECOGNITION_ENABLED.name(), isImageRecognitionEnabled);
            case OFFLINE_IS_ENABLED:
                // Like the other offline flags, this stores false when the offline group is
                // missing instead of removing the key.
                Boolean isOfflineEnabled = properties != null && properties.getOfflineProperties()!= null
                        && properties.getOfflineProperties().isEnabled();

                return saveBoolean(OFFLINE_IS_ENABLED.name(), isOfflineEnabled);
            case SCHEDULED_DOWNLOAD_IS_ENABLED:
                Boolean isScheduledDownloadEnabled = properties != null && properties.getOfflineProperties()!= null
                        && properties.getOfflineProperties().isScheduledDownloadEnabled();
                return saveBoolean(SCHEDULED_DOWNLOAD_IS_ENABLED.name(), isScheduledDownloadEnabled);
            case INCREMENTAL_OFFLINE_IS_ENABLED:
                // Reads a field rather than a getter, and stays false unless both the offline
                // group and its incremental group are present.
                Boolean isIncrementalOfflineEnabled = properties != null && properties.getOfflineProperties()!= null
                        && properties.getOfflineProperties().getIncrementalProperties()!= null
                        && properties.getOfflineProperties().getIncrementalProperties().isIncrementalOfflineEnabled;

                return saveBoolean(INCREMENTAL_OFFLINE_IS_ENABLED.name(), isIncrementalOfflineEnabled);
            case SCHEDULED_DOWNLOAD_FREQUENCY:
                // 0 is the fallback when the offline group is absent. saveInt removes only on -1,
                // so 0 is written as a real value.
                int scheduledDownloadFrequency = properties != null && properties.getOfflineProperties()!= null
                        ? properties.getOfflineProperties().getScheduledDownloadFrequency()
                        : 0;

                return saveInt(SCHEDULED_DOWNLOAD_FREQUENCY.name(), scheduledDownloadFrequency);
            case SCHEDULED_DOWNLOAD_REMINDER_OFFSET:
                int scheduledDownloadReminderOffset = properties != null && properties.getOfflineProperties()!= null
                        ? properties.getOfflineProperties().getScheduledDownloadReminderOffset()
                        : 0;

                return saveInt(SCHEDULED_DOWNLOAD_REMINDER_OFFSET.name(), scheduledDownloadReminderOffset);
            // A null or empty id removes the entry, after which getInstanceId returns null.
            case INSTANCE_ID:
                String instanceId = properties != null && properties.getInstanceProperties() != null
                        ? properties.getInstanceProperties().getId()
                        : null;

                return saveString(INSTANCE_ID.name(), instanceId);
            case PAGINATION_INITIAL_WINDOW_SIZE:
                // 0 is stored, not removed, when the pagination group is absent. The pagination
                // getters also default to 0, so readers see 0 either way.
                int paginationInitialWindowSize = properties != null && properties.getPaginationProperties() != null
                        ? properties.getPaginationProperties().getInitialWindowSize()
                        : 0;

                return saveInt(PAGINATION_INITIAL_WINDOW_SIZE.name(), paginationInitialWindowSize);
           case PAGINATION_WINDOW_SIZE:
                int paginationWindowSize = properties != null && properties.getPaginationProperties() != null
                        ? properties.getPaginationProperties().getWindowSize()
                        : 0;

                return saveInt(PAGINATION_WINDOW_SIZE.name(), paginationWindowSize);

            case POLLING_INTERVAL_IN_MINUTES:
                // Needs both the offline and incremental groups; otherwise 0 is stored.
                int pollingIntervalInMinutes = properties != null && properties.getOfflineProperties() != null
                        && properties.getOfflineProperties().getIncrementalProperties() != null
                        ? properties.getOfflineProperties().getIncrementalProperties().pollingIntervalInMinutes
                        : 0;

                return saveInt(POLLING_INTERVAL_IN_MINUTES.name(), pollingIntervalInMinutes);
            case IMAGE_RECOGNITION_ANDROID_APP_ID:
                // A missing group or an empty id clears the stored id through saveString.
                String imageRecognitionAndroidAppId =  properties != null && properties.getImageRecognitionProperties() != null
                        ? properties.getImageRecognitionProperties().getAndroidAppId()
                        : null;
                return saveString(IMAGE_RECOGNITION_ANDROID_APP_ID.name(), imageRecognitionAndroidAppId);
            case IMAGE_RECOGNITION_API_KEY:
                String imageRecognitionApiKey =  properties != null && properties.getImageRecognitionProperties() != null
                        ? properties.getImageRecognitionProperties().getApiKey()
                        : null;
                return saveString(IMAGE_RECOGNITION_API_KEY.name(), imageRecognitionApiKey);
            case INSTANCE_NAME:
                String instanceName = properties != null && properties.getInstanceProperties() != null
                        ? properties.getInstanceProperties().getName()
                        : null;
                return saveString(INSTANCE_NAME.name(), instanceName);
            case INSTANCE_CURRENT_SCRIPT_VERSION_FOUND:
                // Short-circuits: when any link is missing, saveBoolean is never called and false
                // is returned. The previous flag, or its absence, stays;
                // getInstanceCurrentScriptVersionFound reports an absent flag as null.
                return properties != null
                        && properties.getInstanceProperties() != null
                        && properties.getInstanceProperties().getRequiredBundleScriptsAvailable() != null
                        && saveBoolean(
                                    INSTANCE_CURRENT_SCRIPT_VERSION_FOUND.name(),
                                    properties.getInstanceProperties().getRequiredBundleScriptsAvailable()
                            );
            case INSTANCE_CURRENT_APP_VERSION:
                // Takes the minimum Android version from the client version group. null clears the
                // key through saveString.
                String instanceCurrentAppVersion = properties != null
                        && properties.getClientVersionProperties() != null
                        && properties.getClientVersionProperties().getAndroidProperties() != null
                        ? properties.getClientVersionProperties().getAndroidProperties().getMinVersion()
                        : null;
                return saveString(INSTANCE_CURRENT_APP_VERSION.name(), instanceCurrentAppVersion);
            case SECURITY_IS_PIN_CODE_REQUIRED:
                // Each security flag below stores false when the security group is absent. The key
                // then exists, so a getter default such as true for rooted devices no longer
                // applies after the first sync.
                Boolean isSecurityPinCodeRequired = properties != null && properties.getSecurityProperties() != null
                        && properties.getSecurityProperties().isPinCodeRequired();
                return saveBoolean(SECURITY_IS_PIN_CODE_REQUIRED.name(), isSecurityPinCodeRequired);
            case SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND:
                Boolean isSecurityClearingClipboardInBackground = properties != null && properties.getSecurityProperties() != null
                        && properties.getSecurityProperties().isClearingClipboardInBackground();
                return saveBoolean(SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND.name(), isSecurityClearingClipboardInBackground);
            case SECURITY_IS_BLURRED_IN_BACKGROUND:
                Boolean isSecurityBlurredInBackground = properties != null && properties.getSecurityProperties() != null
                        && properties.getSecurityProperties().isBlurredInBackground();
                return saveBoolean(SECURITY_IS_BLURRED_IN_BACKGROUND.name(), isSecurityBlurredInBackground);
            case SECURITY_IS_BLOCK_ATTACHMENT_SHARING:
                Boolean isSecurityBlockAttachmentSharing = properties != null && properties.getSecurityProperties() != null
                        && properties.getSecurityProperties().isBlockingAttachmentSharing();
                return saveBoolean(SECURITY_IS_BLOCK_ATTACHMENT_SHARING.name(), isSecurityBlockAttachmentSharing);
            case SECURITY_IS_ALLOW_ROOTED_DEVICE:
                Boolean isSecurityAllowRootedDevice = properties != null && properties.getSecurityProperties() != null
                        && properties.getSecurityProperties().isAllowRootedDevice();
                return saveBoolean(SECURITY_IS_ALLOW_ROOTED_DEVICE.name(), isSecurityAllowRootedDevice);

            case SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN:
                // Stored as the negation of isEncryptionForced. Example: forced true stores false.
                // A missing security group also stores false, although the getter answers true for
                // an absent key.
                Boolean isSecurityAllowDeviceWithoutPin = properties != null && properties.getSecurityProperties() != null
                        && !properties.getSecurityProperties().isEncryptionForced();
                return saveBoolean(SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN.name(), isSecurityAllowDeviceWithoutPin);

            case UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE:
                // A missing UI group stores false for this flag, while the label cases below clear
                // their keys instead.
                Boolean isUiHideApplicationsScreenImage = properties != null && properties.getUiProperties() != null
                        && properties.getUiProperties().isHideApplicationsScreenImage();
                return saveBoolean(UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE.name(), isUiHideApplicationsScreenImage);
            case UI_WRITEBACK_SUBMIT_LABEL:
                String writebackSubmitLabel = properties != null && properties.getUiProperties() != null
                        ? properties.getUiProperties().getWritebackSubmitLabel()
                        : null;
                return saveString(UI_WRITEBACK_SUBMIT_LABEL.name(), writebackSubmitLabel);
            case UI_DOCUMENT_SUBMIT_LABEL:
                String documentSubmitLabel = properties != null && properties.getUiProperties() != null
                        ? properties.getUiProperties().getDocumentSubmitLabel()
                        : null;
                return saveString(UI_DOCUMENT_SUBMIT_LABEL.name(), documentSubmitLabel);
            case UI_IS_CHART_ACCESSIBILITY_REQUIRED:
                // Kept tri-state: a null value clears the key through saveNullableBoolean, so
                // hasUiIsChartAccessibilityRequired can tell unset from false.
                Boolean isChartAccessibilityRequired = properties != null && properties.getUiProperties() != null
                        ? properties.getUiProperties().getIsChartAccessibilityEnabled()
                        : null;
                return saveNullableBoolean(UI_IS_CHART_ACCESSIBILITY_REQUIRED.name(), isChartAccessibilityRequired);
            case UI_NO_DATA_AVAILIBLE_LABEL:
                String noDataAvaiblelLabel = properties != null && properties.getUiProperties() != null
                        ? properties.getUiProperties().getNoDataAvailable()
                        : null;
                return saveString(UI_NO_DATA_AVAILIBLE_LABEL.name(), noDataAvaiblelLabel);
            case FILTER_SERVER_EXECUTION_ENABLED:
                // Stores false when the filter group is absent.
                Boolean filterServerExecutionEnabled = properties != null && properties.getFilterProperties() != null
                        && properties.getFilterProperties().getServerExecutionEnabled();
                return saveBoolean(FILTER_SERVER_EXECUTION_ENABLED.name(), filterServerExecutionEnabled);
            case CLIENT_SCRIPT_DEBUGGING_ENABLED:
                // Absent scripting properties leave the stored debugging flag untouched and report
                // false.
                ServerProperties.ClientScriptingProperties clientScriptingProperties =
                        properties != null ? properties.getClientScriptingProperties() : null;
                return clientScriptingProperties != null && saveBoolean(CLIENT_SCRIPT_DEBUGGING_ENABLED.name(),
                        clientScriptingProperties.getVeldaVexDebuggingEnabled());
            case FORMATTING_DAY_PREFIX:
            case FORMATTING_HOUR_PREFIX:
            case FORMATTING_MINUTE_PREFIX:
            case FORMATTING_DAYS_PREFIX:
            case FORMATTING_HOURS_PREFIX:
            case FORMATTING_MINUTES_PREFIX:
            case FORMATTING_LOCALE_COUNTRY_CODE:
            case FORMATTING_LOCALE_LANGUAGE_CODE:
                // syncFormattingProperty handles every key in this group, so its result is never
                // null here; the check only guards the unboxing.
                Boolean syncResult = syncFormattingProperty(key, properties);
                return syncResult != null && syncResult;

            case IS_NASS_LLM_ENABLED:
                // syncNassProperty returns a non-null value for this key. When the NASS group is
                // absent that value is false.
                Boolean syncNassLlmResult = syncNassProperty(key, properties);
                return syncNassLlmResult != null && syncNassLlmResult;

            case MOBILE_CHAT_PROPERTIES:
                // The chat group is stored as one JSON string. Change detection compares whole
                // strings, so any difference in the serialised form counts as a change.
                Boolean syncMobileChatPropertiesResult = syncMobileChatProperty(key, properties);
                return syncMobileChatPropertiesResult != null && syncMobileChatPropertiesResult;

            case DEEPLINK_WHITELIST:
                // null when the deeplink group or its app set is missing. saveStringSet then
                // removes a stored set, or reports no change if none was stored.
                Set<String> whitelist = properties != null
                                && properties.getDeeplinkProperties() != null
                                && properties.getDeeplinkProperties().getWhitelistedApps() != null
                        ? properties.getDeeplinkProperties().getWhitelistedApps()
                        : null;
                return saveStringSet(key.name(), whitelist);
            case CUSTOM_MAP_SHOW_SETTINGS:
                // A plain boolean that is false when the custom map group is absent.
                boolean showSettings = properties != null && properties.getCustomMapProperties() != null
                        && properties.getCustomMapProperties().getShowSettings();
                return saveBoolean(CUSTOM_MAP_SHOW_SETTINGS.name(), showSettings);
            case IMAGE_ANNOTATION_ENABLED:
                // Defaults the opposite way to most flags: it stays true when the properties or
                // the mobile group are missing. False is stored only when the mobile group itself
                // reports false.
                boolean imageAnnotationEnabled = properties == null
                        || properties.getMobileProperties() == null
                        || properties.getMobileProperties().isImageAnnotationEnabled();
                return saveBoolean(IMAGE_ANNOTATION_ENABLED.name(), imageAnnotationEnabled);
            default:
                // With the current enum, every key reaching this branch belongs to the mobile
                // group. The NASS, chat, security, UI and formatting helpers all return null for
                // these keys, so syncMobileProperty decides. A null from it too ends in false with
                // nothing written.
                Boolean nassSyncResult = syncNassProperty(key, properties);
                if (nassSyncResult != null) {
                    return nassSyncResult;
                }
                Boolean mobileChatSyncResult = syncMobileChatProperty(key, properties);
                if (mobileChatSyncResult != null) {
                    return mobileChatSyncResult;
                }
                Boolean securitySyncResult = syncSecurityProperty(key, properties);
                if (securitySyncResult != null) {
                    return securitySyncResult;
                }
                Boolean uiSyncResult = syncUiProperty(key, properties);
                if (uiSyncResult != null) {
                    return uiSyncResult;
                }
                Boolean formattingSyncResult = syncFormattingProperty(key, properties);
                if (formattingSyncResult != null) {
                    return formattingSyncResult;
                }
                Boolean mobileSyncResult = syncMobileProperty(key, properties);
                if (mobileSyncResult != null) {
                    return mobileSyncResult;
                }
                return false;
        }
    }

    /**
     * Writes directly, skipping change detection and events. A null or empty version keeps the old
     * value, whereas syncScriptAndAppVersion removes it.
     */
    private void saveAppVersion(String appVersion) {
        if (appVersion != null && !appVersion.isEmpty()) {
            prefs.edit()
                    .putString(INSTANCE_CURRENT_APP_VERSION.name(), appVersion)
                    .apply();
        }
    }

    /**
     * A null flag removes the key, so the getter reports null. Otherwise the flag is wrapped in a
     * ServerProperties that carries only instance properties and sent through syncProperty. That
     * reuses the same save rule and publishes nothing.
     */
    private void saveScriptVersionFound(Boolean scriptVersionFound) {
        if (scriptVersionFound == null) {
            remove2(INSTANCE_CURRENT_SCRIPT_VERSION_FOUND.name());
        } else {
            ServerProperties serverProperties = new ServerProperties();
            serverProperties.setInstanceProperties(new InstanceProperties("", "", scriptVersionFound));
            syncProperty(INSTANCE_CURRENT_SCRIPT_VERSION_FOUND, serverProperties);
        }
    }

    /**
     * Returns the save result for the eight formatting keys and null for any other key, so the
     * default branch of syncProperty can try the next helper. A missing group passes null, and
     * saveString then removes the stored prefix or code.
     */
    private Boolean syncFormattingProperty(ServerPropertyKey key, ServerProperties properties) {
        boolean hasFormattingProperties = properties != null && properties.getFormattingProperties() != null;
        ServerProperties.FormattingProperties formattingProperties = hasFormattingProperties
                ? properties.getFormattingProperties()
                : null;

        switch (key) {
            case FORMATTING_DAY_PREFIX:
                String dayPrefix = hasFormattingProperties ? formattingProperties.getDayPrefix() : null;

                return saveString(FORMATTING_DAY_PREFIX.name(), dayPrefix);
            case FORMATTING_HOUR_PREFIX:
                String hourPrefix = hasFormattingProperties ? formattingProperties.getHourPrefix() : null;

                return saveString(FORMATTING_HOUR_PREFIX.name(), hourPrefix);
            case FORMATTING_MINUTE_PREFIX:
                String minutePrefix = hasFormattingProperties ? formattingProperties.getMinutePrefix() : null;

                return saveString(FORMATTING_MINUTE_PREFIX.name(), minutePrefix);
            case FORMATTING_DAYS_PREFIX:
                String daysPrefix = hasFormattingProperties ? formattingProperties.getDaysPrefix() : null;

                return saveString(FORMATTING_DAYS_PREFIX.name(), daysPrefix);
            case FORMATTING_HOURS_PREFIX:
                String hoursPrefix = hasFormattingProperties ? formattingProperties.getHoursPrefix() : null;

                return saveString(FORMATTING_HOURS_PREFIX.name(), hoursPrefix);
            case FORMATTING_MINUTES_PREFIX:
                String minutesPrefix = hasFormattingProperties ? formattingProperties.getMinutesPrefix() : null;

                return saveString(FORMATTING_MINUTES_PREFIX.name(), minutesPrefix);

            case FORMATTING_LOCALE_LANGUAGE_CODE:
                String languageCode = hasFormattingProperties ? formattingProperties.getLanguageCode() : null;

                return saveString(FORMATTING_LOCALE_LANGUAGE_CODE.name(), languageCode);

            case FORMATTING_LOCALE_COUNTRY_CODE:
                String countryCode = hasFormattingProperties ? formattingProperties.getCountryCode() : null;

                return saveString(FORMATTING_LOCALE_COUNTRY_CODE.name(), countryCode);
        }

        return null;
    }
    /**
     * Null for every key except MOBILE_CHAT_PROPERTIES. A missing group gives null and saveString
     * removes the stored JSON. After that, readMobileChatProperties returns null and the chat
     * checks fall back to the NASS flag.
     */
    private Boolean syncMobileChatProperty(ServerPropertyKey key, ServerProperties properties) {
        boolean hasMobileChatProperties = properties != null && properties.getMobileChatProperties() != null;
        ServerProperties.MobileChatProperties mobileChatProperties = hasMobileChatProperties
                ? properties.getMobileChatProperties()
                : null;
        if (key.equals(ServerPropertyKey.MOBILE_CHAT_PROPERTIES)) {
            boolean result = saveString(ServerPropertyKey.MOBILE_CHAT_PROPERTIES.name(),
                    mobileChatProperties != null ? gson.toJson(mobileChatProperties) : null);
            return result;
        }
        return null;
    }
    /**
     * Returns null for keys outside the mobile group, so the caller can tell an unhandled key from
     * an unchanged one. Most flags here store false when the group is missing; a few cases below
     * keep or clear the previous value instead.
     */
    private Boolean syncMobileProperty(ServerPropertyKey key, ServerProperties properties) {
        boolean hasMobileProperties = properties != null && properties.getMobileProperties() != null;
        MobilePropertiesEntity mobileProperties = hasMobileProperties
                ? properties.getMobileProperties()
                : null;

        switch (key) {
            case DATA_METADATA_ENABLE:
                // Only a non-null server value is stored. Otherwise this returns null, nothing is
                // written, and getDataMetadataEnable keeps returning the earlier value.
                boolean hasMobilePropertiesDataMetadata = hasMobileProperties && mobileProperties.getDataMetadataEnable() != null;
                boolean dataMetadata = hasMobilePropertiesDataMetadata && mobileProperties.getDataMetadataEnable();
                if (hasMobilePropertiesDataMetadata) {
                    return saveBoolean(ServerPropertyKey.DATA_METADATA_ENABLE.name(), dataMetadata);
                } else {
                    return null;
                }
            case PERFORMANCE_MONITORING_ENABLE:
                // Writes false when the mobile group is missing, so the getter default of true
                // applies only before the first sync.
                boolean isPerformanceMonitoringEnabled = hasMobileProperties && mobileProperties.isPerformanceMonitoringEnabled();
                return saveBoolean(PERFORMANCE_MONITORING_ENABLE.name(), isPerformanceMonitoringEnabled);
            case RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN:
                boolean restartManualLocationTrackingOnLogin = hasMobileProperties && mobileProperties.isRestartManualLocationTrackingOnLogin();
                return saveBoolean(RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN.name(),
                        restartManualLocationTrackingOnLogin);
            case CALENDAR_PAGINATION_DEBOUNCE_MILLISECONDS:
                // 0 is the fallback when the group is missing. saveLong removes only on -1, so 0
                // is written.
                long calendarPaginationDebounceMilliseconds = hasMobileProperties ? mobileProperties.getCalendarPaginationDebounceMilliseconds() : 0L;
                return saveLong(CALENDAR_PAGINATION_DEBOUNCE_MILLISECONDS.name(),
                        calendarPaginationDebounceMilliseconds);
            case CALENDAR_MINIMUM_ITEM_COUNT:
                int calendarMinimumItemCount = hasMobileProperties ? mobileProperties.getCalendarMinimumItemCount() : 0;
                return saveInt(CALENDAR_MINIMUM_ITEM_COUNT.name(), calendarMinimumItemCount);
            case IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED:
                // An unset server value returns null and writes nothing, so a flag stored earlier
                // survives. syncCriticalNotifications follows the same rule.
                if (hasMobileProperties
                        && mobileProperties.getCriticalNotificationsFeatureEnabled() != null) {
                    return saveBoolean(IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED.name(),
                            mobileProperties.getCriticalNotificationsFeatureEnabled());
                }
                return null;
            case IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED:
                if (hasMobileProperties
                        && mobileProperties.getCriticalNotificationsRepromptEnabled() != null) {
                    return saveBoolean(IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED.name(),
                            mobileProperties.getCriticalNotificationsRepromptEnabled());
                }
                return null;
            case IS_OFFLINE_DATA_DEDUPLICATION_ENABLED:
                boolean isOfflineDeduplicationEnabled = hasMobileProperties && mobileProperties.isOfflineDataDeduplicationEnabled();
                return saveBoolean(IS_OFFLINE_DATA_DEDUPLICATION_ENABLED.name(), isOfflineDeduplicationEnabled);
            case IS_EXTEND_WEB_SESSION_ENABLED:
                // A missing group writes false, which replaces the getter default of true from
                // then on.
                boolean isExtendWebSessionEnabled = hasMobileProperties && mobileProperties.isExtendWebSessionEnabled();
                return saveBoolean(IS_EXTEND_WEB_SESSION_ENABLED.name(), isExtendWebSessionEnabled);
            case IS_SIDEBAR_ENABLED:
                boolean isSidebarEnabled = hasMobileProperties && mobileProperties.isSidebarEnabled();
                return saveBoolean(IS_SIDEBAR_ENABLED.name(), isSidebarEnabled);
            case HANDLE_APP_LINK_WITH_INTENT:
                boolean handleAppLinkWithIntent = hasMobileProperties && mobileProperties.shouldHandleAppLinkWithIntent();
                return saveBoolean(HANDLE_APP_LINK_WITH_INTENT.name(), handleAppLinkWithIntent);
            case IS_CAMERA_ZOOM_RATIO_ENABLED:
                boolean isCameraZoomRatioEnabled = hasMobileProperties && mobileProperties.isCameraZoomRatioEnabled();
                return saveBoolean(key.name(), isCameraZoomRatioEnabled);
            case IS_MAX_CAMERA_RESOLUTION_ENABLED:
                boolean isMaxCameraResolutionEnabled = hasMobileProperties && mobileProperties.isMaxCameraResolutionEnabled();
                return saveBoolean(key.name(), isMaxCameraResolutionEnabled);
            case BARCODE_DETECTOR_TYPE:
                String barcodeDetectorType = hasMobileProperties ? mobileProperties.getBarcodeDetectorType() : null;
                return saveString(key.name(), barcodeDetectorType);
            case TALREREN_BARCODE_DETECTOR_LICENSE_KEY:
                String license = hasMobileProperties ? mobileProperties.getTalrerenBarcodeDetectorLicenseKey() : null;
                return saveString(key.name(), license);
            case EXTERNAL_SCAN_ENABLED:
                boolean isExternalScanEnabled = hasMobileProperties && mobileProperties.isExternalScanEnabled();
                return saveBoolean(key.name(), isExternalScanEnabled);
            case IS_OFFLINE_BYPASS_CACHE_ENABLED:
                boolean isOfflineBypassCacheEnabled = hasMobileProperties && mobileProperties.isOfflineBypassCacheEnabled();
                return saveBoolean(key.name(), isOfflineBypassCacheEnabled);
            case IS_OFFLINE_SCRIPT_FILTERS_ENABLED:
                // The value is null when the group is missing or the flag is unset, and the branch
                // below then clears any stored flag.
                Boolean isOfflineListsFiltersEnabled = hasMobileProperties && mobileProperties != null ? mobileProperties.getOfflineScriptFiltersEnabled() : null;
                if (isOfflineListsFiltersEnabled != null) {
                    return saveBoolean(key.name(), isOfflineListsFiltersEnabled);
                }
                // Clearing counts as a change only if a value was stored. Afterwards the getter
                // answers false.
                if (prefs.contains(key.name())) {
                    remove2(key.name());
                    return true;
                }
                return false;
            case IS_GO_OFFLINE_AUTOMATICALLY_ENABLED:
                boolean isGoOfflineAutomaticallyEnabled = hasMobileProperties && mobileProperties.isGoOfflineAutomaticallyEnabled();
                return saveBoolean(key.name(), isGoOfflineAutomaticallyEnabled);
            case IS_REMOVE_EMBEDDED_FORM:
                boolean isRemoveEmbeddedForm = hasMobileProperties && mobileProperties.isRemoveEmbeddedForm();
                return saveBoolean(key.name(), isRemoveEmbeddedForm);
            case MOBILE_CARDS_SHOW_SECONDS:
                boolean isMobileCardsShowSeconds = hasMobileProperties && mobileProperties.isMobileCardsShowSeconds();
                return saveBoolean(key.name(), isMobileCardsShowSeconds);
            case ACTIVITY_STREAM_SHOW_SECONDS:
                boolean isActivityStreamShowSeconds = hasMobileProperties && mobileProperties.isActivityStreamShowSeconds();
                return saveBoolean(key.name(), isActivityStreamShowSeconds);
            case RECORD_SCREEN_DETAILS_SHOW_SECONDS:
                boolean isRecordScreenDetailsShowSeconds = hasMobileProperties && mobileProperties.isRecordScreenDetailsShowSeconds();
                return saveBoolean(key.name(), isRecordScreenDetailsShowSeconds);
            case USE_DEVICE_SETTINGS_FOR_DATE_TIME_FORMATS:
                boolean isUseDeviceSettingsForDateTimeFormats = hasMobileProperties && mobileProperties.isUseDeviceSettingsForDateTimeFormats();
                return saveBoolean(key.name(), isUseDeviceSettingsForDateTimeFormats);
            case INSTANCE_MANAGEMENT_SETTING_FOR_SINGLE_INSTANCE_ENABLED:
                boolean isInstanceManagementSettingForSingleInstanceEnabled = hasMobileProperties && mobileProperties.isInstanceManagementSettingForSingleInstanceEnabled();
                return saveBoolean(key.name(), isInstanceManagementSettingForSingleInstanceEnabled);
            case DISABLE_ZTA_BANNER:
                boolean disableZtaBanner = hasMobileProperties && mobileProperties.isDisableZtaBanner();
                return saveBoolean(key.name(), disableZtaBanner);
            case UNIVERSAL_LINKS_DEFAULT_DOCUMENT_ENABLED:
                boolean isUniversalLinksDefaultDocumentEnabled = hasMobileProperties && mobileProperties.isUniversalLinksDefaultDocumentEnabled();
                return saveBoolean(key.name(), isUniversalLinksDefaultDocumentEnabled);
            case ATTACHMENT_ACCESS_ALLOWED_FOR_EXT_USERS:
                boolean allowExternalUsersAttachmentAccess = hasMobileProperties && mobileProperties.isAttachmentAccessAllowedForExtUsers();
                return saveBoolean(key.name(), allowExternalUsersAttachmentAccess);
            case DATA_VISUALIZATION_X_AXIS_THRESHOLD:
                // Keeps the boxed Integer, which is null when the group is missing or the value is
                // unset.
                Integer dataVisualizationXAxisThreshold = mobileProperties != null? mobileProperties.getDataVisualizationXAxisThreshold() : null;
                if (dataVisualizationXAxisThreshold != null) {
                    // Unboxed into saveInt, so a server value of -1 removes the key just as null
                    // does.
                    return saveInt(key.name(), dataVisualizationXAxisThreshold);
                }
                // Removal reports a change only when a value existed;
                // getDataVisualizationXAxisThreshold then returns null.
                if (prefs.contains(key.name())) {
                    remove2(key.name());
                    return true;
                }
                return false;
        }

        return null;
    }

    /**
     * Null for every key except IS_NASS_LLM_ENABLED, whose value is false when the NASS group is
     * missing.
     */
    private Boolean syncNassProperty(ServerPropertyKey key, ServerProperties properties) {
        boolean hasNassProperties = properties != null && properties.getNassProperties() != null;
        ServerProperties.NassProperties nassProperties = hasNassProperties ? properties.getNassProperties() : null;

        if (key == IS_NASS_LLM_ENABLED) {
            Boolean isEnabled = hasNassProperties && nassProperties.getIsNassLlmEnabled();
            return saveBoolean(key.name(), isEnabled);
        }

        return null;
    }

    /**
     * Maps the security keys as the security cases of syncProperty do: an absent group stores
     * false, and the device-without-pin flag is the inverse of isEncryptionForced. Returns null
     * for any other key.
     */
    private Boolean syncSecurityProperty(ServerPropertyKey key, ServerProperties properties) {
        boolean hasSecurityProperties = properties != null && properties.getSecurityProperties() != null;
        ServerProperties.SecurityProperties securityProperties = hasSecurityProperties
                ? properties.getSecurityProperties()
                : null;

        switch (key) {
            case SECURITY_IS_PIN_CODE_REQUIRED:
                boolean isPinCodeRequired = hasSecurityProperties && securityProperties.isPinCodeRequired();
                return saveBoolean(key.name(), isPinCodeRequired);
            case SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND:
                boolean isClearingClipboardInBackground = hasSecurityProperties && securityProperties.isClearingClipboardInBackground();
                return saveBoolean(key.name(), isClearingClipboardInBackground);
            case SECURITY_IS_BLURRED_IN_BACKGROUND:
                boolean isBlurredInBackground = hasSecurityProperties && securityProperties.isBlurredInBackground();
                return saveBoolean(key.name(), isBlurredInBackground);
            case SECURITY_IS_BLOCK_ATTACHMENT_SHARING:
                boolean isBlockAttachmentSharing = hasSecurityProperties && securityProperties.isBlockingAttachmentSharing();
                return saveBoolean(key.name(), isBlockAttachmentSharing);
            case SECURITY_IS_ALLOW_ROOTED_DEVICE:
                boolean isAllowRootedDevice = hasSecurityProperties && securityProperties.isAllowRootedDevice();
                return saveBoolean(key.name(), isAllowRootedDevice);
            case SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN:
                boolean isAllowDeviceWithoutPin = hasSecurityProperties && !securityProperties.isEncryptionForced();
                return saveBoolean(key.name(), isAllowDeviceWithoutPin);
        }

        return null;
    }

    /**
     * Maps the UI keys as the UI cases of syncProperty do, and returns null for any other key.
     * Labels are cleared on null or empty, and the chart flag stays tri-state.
     */
    private Boolean syncUiProperty(ServerPropertyKey key, ServerProperties properties) {
        boolean hasUiProperties = properties != null && properties.getUiProperties() != null;
        ServerProperties.UiProperties uiProperties = hasUiProperties ? properties.getUiProperties() : null;

        switch (key) {
            case UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE:
                boolean isHideApplicationsScreenImage = hasUiProperties && uiProperties.isHideApplicationsScreenImage();
                return saveBoolean(key.name(), isHideApplicationsScreenImage);
            case UI_WRITEBACK_SUBMIT_LABEL:
                String writebackSubmitLabel = hasUiProperties ? uiProperties.getWritebackSubmitLabel() : null;
                return saveString(key.name(), writebackSubmitLabel);
            case UI_DOCUMENT_SUBMIT_LABEL:
                String documentSubmitLabel = hasUiProperties ? uiProperties.getDocumentSubmitLabel() : null;
                return saveString(key.name(), documentSubmitLabel);
            case UI_IS_CHART_ACCESSIBILITY_REQUIRED:
                Boolean isChartAccessibilityRequired = hasUiProperties ? uiProperties.getIsChartAccessibilityEnabled() : null;
                return saveNullableBoolean(key.name(), isChartAccessibilityRequired);
            case UI_NO_DATA_AVAILIBLE_LABEL:
                String noDataAvailableLabel = hasUiProperties ? uiProperties.getNoDataAvailable() : null;
                return saveString(key.name(), noDataAvailableLabel);
        }

        return null;
    }

    /**
     * A missing value clears the stored chart accessibility flag.
     */
    private boolean saveNullableBoolean(String key, Boolean value) {
        // Example: stored true and value null, so the key is removed and true returned. With the
        // key absent and value null, the result is false and nothing is written.
        if (value == null) {
            if (!prefs.contains(key)) {
                return false;
            }
            remove2(key);
            return true;
        }
        return saveBoolean(key, value);
    }

    /**
     * Stores the value, or removes the entry when it is -1.
     *
     * @return true if the stored value changed.
     */
    private boolean saveInt(String key, int value) {
        // An absent key reads as -1, so absent and -1 compare equal. Example: absent and 5 means
        // changed and 5 stored; stored 5 and -1 means changed and the key removed; absent and -1
        // means no change.
        boolean changed = value != prefs.getInt(key, -1);
        if (changed) {
            if (value == -1) {
                remove2(key);
            } else {
                putInt2(key, value);
            }
        }
        return changed;
    }

    private boolean saveBoolean(String key, Boolean value) {
        // The contains check makes a first write of false count as a change, even though
        // getBoolean would already answer false. Example: absent and false means stored and true
        // returned; stored false and false returns false.
        if (prefs.contains(key) && value.booleanValue() == prefs.getBoolean(key, false)) {
            return false;
        }
        putBoolean2(key, value);
        return true;
    }

    /**
     * Stores the value, or removes the entry when it is -1.
     *
     * @return true if the stored value changed.
     */
    private boolean saveLong(String key, Long value) {
        // Applies the same -1 removal rule as saveInt, to longs; the boxed value is unboxed for
        // the comparison.
        boolean changed = value.longValue() != prefs.getLong(key, -1L);
        if (changed) {
            if (value.longValue() == -1L) {
                remove2(key);
            } else {
                putLong2(key, value);
            }
        }
        return changed;
    }

    /**
     * Stores the value, or removes the entry when it is empty.
     *
     * @return true if the stored value changed.
     */
    private boolean saveString(String key, String value) {
        // null and empty both compare as empty, and an absent key reads as empty. Example: stored
        // "abc" and null means changed and the key removed; absent and "" means unchanged and
        // nothing written.
        boolean changed = !TextUtils.equals(prefs.getString(key, ""), value == null ? "" : value);
        if (changed) {
            if (TextUtils.isEmpty(value)) {
                remove2(key);
            } else {
                putString2(key, value);
            }
        }
        return changed;
    }

    /**
     * Stores the set, or removes the entry when it is null or empty.
     *
     * @return true if the stored set changed.
     */
    private boolean saveStringSet(String key, Set<String> values) {
        // An absent key reads as null, so null against absent is unchanged. Set equality ignores
        // order. A non-empty set that differs from the stored one is written; null or empty
        // removes the key.
        boolean changed = !java.util.Objects.equals(prefs.getStringSet(key, null), values);
        if (changed) {
            if (values == null || values.isEmpty()) {
                remove2(key);
            } else {
                putStringSet2(key, values);
            }
        }
        return changed;
    }

    /**
     * Counts every key in this store, including those written outside ServerPropertyKey, such as
     * the upgrade flag.
     */
    public boolean isPreferencesEmpty() {
        return prefs.getAll().isEmpty();
    }

    /**
     * Screens call this when their view goes away. The properties live per user in shared
     * preferences and this class holds no static state, so nothing is freed.
     */
    public static void release() {
    }

    /**
     * No synced server property carries push support, so this reads a field that nothing sets
     * yet: false.
     */
    public boolean isPushSupported() {
        return pushSupported;
    }

    public boolean isInstanceUpgraded() {
        // false until setInstanceUpgraded stores a value.
        return prefs.getBoolean(INSTANCE_UPGRADED_KEY, false);
    }

    public void setInstanceUpgraded(boolean upgraded) {
        // apply() updates the in-memory value at once, so the next isInstanceUpgraded call sees it
        // while the disk write finishes in the background.
        prefs.edit().putBoolean(INSTANCE_UPGRADED_KEY, upgraded).apply();
    }

    public boolean isScheduledDownloadEnabled() {
        return prefs.getBoolean(SCHEDULED_DOWNLOAD_IS_ENABLED.name(), false);
    }

    public int getScheduledDownloadReminderOffset() {
        return prefs.getInt(SCHEDULED_DOWNLOAD_REMINDER_OFFSET.name(), 0);
    }

    public int getPollingIntervalInMinutes() {
        return prefs.getInt(ServerPropertyKey.POLLING_INTERVAL_IN_MINUTES.name(), 0);
    }

    public boolean isOfflineEnabled() {
        return prefs.getBoolean(OFFLINE_IS_ENABLED.name(), false);
    }

    public boolean isExtendWebSessionEnabled() {
        // Defaults to true when absent, but a sync with no mobile group writes false, so the
        // default matters only before the first sync.
        return prefs.getBoolean(IS_EXTEND_WEB_SESSION_ENABLED.name(), true);
    }

    public boolean isLocationEnabled() {
        return prefs.getBoolean(LOCATION_ENABLED.name(), false);
    }

    public boolean isLocationActionBasedTrackEnabled() {
        return prefs.getBoolean(LOCATION_ACTION_BASED_TRACK_ENABLED.name(), false);
    }

    public boolean isLocationManualTrackEnabled() {
        return prefs.getBoolean(LOCATION_MANUAL_TRACK_ENABLED.name(), false);
    }

    public boolean isIncrementalOfflineEnabled() {
        return prefs.getBoolean(INCREMENTAL_OFFLINE_IS_ENABLED.name(), false);
    }

    public boolean isSecurityPinCodeRequired() {
        return prefs.getBoolean(SECURITY_IS_PIN_CODE_REQUIRED.name(), false);
    }

    public boolean isSecurityBlockAttachmentSharing() {
        return prefs.getBoolean(SECURITY_IS_BLOCK_ATTACHMENT_SHARING.name(), false);
    }
    public boolean isImageAnnotationEnabled() {
        // The default of true matches the sync rule, which also stores true when the mobile group
        // is missing.
        return prefs.getBoolean(IMAGE_ANNOTATION_ENABLED.name(), true);
    }

    public boolean isImageRecognitionEnabled() {
        return prefs.getBoolean(IMAGE_RECOGNITION_ENABLED.name(), false);
    }

    public String getImageRecognitionApiKey() {
        // null when absent; sync removes the entry when the server sends a null or empty key.
        return prefs.getString(IMAGE_RECOGNITION_API_KEY.name(), null);
    }

    public boolean isSecurityBlurredInBackground() {
        return prefs.getBoolean(SECURITY_IS_BLURRED_IN_BACKGROUND.name(), false);
    }

    public boolean isSecurityClearingClipboardInBackground() {
        return prefs.getBoolean(SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND.name(), false);
    }

    /**
     * Whether text may be selected (and copied) in documents. No server property writes this key
     * yet, so selection stays allowed.
     */
    public boolean isTextSelectionDisabled() {
        return prefs.getBoolean("TEXT_SELECTION_DISABLED", false);
    }

    /** Whether search fields show the text selection (cut/copy/paste) menu. */
    public boolean isSuggestionMenuEnabled() {
        // Plain negation, so both methods read the same stored key.
        return !isTextSelectionDisabled();
    }

    public boolean isSecurityAllowRootedDevice() {
        // true applies only while no sync has run, because sync writes false when the security
        // group is missing.
        return prefs.getBoolean(SECURITY_IS_ALLOW_ROOTED_DEVICE.name(), true);
    }

    public boolean isSecurityAllowDeviceWithoutPin() {
        // Same default caveat as rooted devices: the first sync stores a value even without a
        // security group.
        return prefs.getBoolean(SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN.name(), true);
    }

    public boolean isFilterServerExecutionEnabled() {
        return prefs.getBoolean(FILTER_SERVER_EXECUTION_ENABLED.name(), false);
    }

    public boolean isClientScriptDebuggingEnabled() {
        return prefs.getBoolean(CLIENT_SCRIPT_DEBUGGING_ENABLED.name(), false);
    }

    public boolean isUniversalLinksDefaultDocumentEnabled() {
        return prefs.getBoolean(UNIVERSAL_LINKS_DEFAULT_DOCUMENT_ENABLED.name(), false);
    }

    public boolean isAttachmentAccessAllowedForExtUsers() {
        return prefs.getBoolean(ATTACHMENT_ACCESS_ALLOWED_FOR_EXT_USERS.name(), false);
    }

    public boolean isPerformanceMonitoringEnabled() {
        // The true default gives way to false once a sync runs without a mobile group.
        return prefs.getBoolean(PERFORMANCE_MONITORING_ENABLE.name(), true);
    }

    public boolean isRestartManualLocationTrackingOnLogin() {
        return prefs.getBoolean(RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN.name(), false);
    }

    public boolean shouldHandleAppLinkWithIntent() {
        return prefs.getBoolean(HANDLE_APP_LINK_WITH_INTENT.name(), false);
    }

    public void setAppVersion(String appVersionName) {
        prefs.edit().putString(INSTANCE_CURRENT_APP_VERSION.name(), appVersionName).apply();
    }

    /**
     * Three writes, all outside the change stream. A null script flag or metadata flag clears its
     * key, while a null or empty app version keeps the stored one.
     */
    public void syncInstanceInfo(InstanceInfoRepository.Result.Info info) {
        saveScriptVersionFound(info.getScriptVersionFound());
        setDataMetadataEnable(info.getDataMetadataEnabled());
        saveAppVersion(info.getAppVersion());
    }

    /**
     * Stores a refresh snapshot's values under the same keys as {@link #syncInstanceInfo}, so the
     * next snapshotFromPreferences reads them back.
     */
    public void saveInstanceInfo(app.refresh3.RefreshPolicy.RefreshReason.Properties snapshot) {
        saveScriptVersionFound(snapshot.getRequireBundleScriptsAvailable());
        setDataMetadataEnable(snapshot.getEffectiveMetadataEnabled());
        saveAppVersion(snapshot.getMinAppVersion());
    }

    /**
     * Stores the inverse of the given flag as the script-version-found value.
     */
    public void setScriptVersionNotFound(Boolean scriptVersionNotFound) {
        // Example: not-found true stores found false. null clears the key, so
        // getInstanceCurrentScriptVersionFound returns null.
        if (scriptVersionNotFound != null) {
            saveScriptVersionFound(!scriptVersionNotFound);
        } else {
            saveScriptVersionFound(null);
        }
    }

    @Nullable
    public Boolean getInstanceCurrentScriptVersionFound() {
        // contains separates unset, returned as null, from a stored false.
        if (prefs.contains(INSTANCE_CURRENT_SCRIPT_VERSION_FOUND.name())) {
            return prefs.getBoolean(INSTANCE_CURRENT_SCRIPT_VERSION_FOUND.name(), false);
        } else {
            return null;
        }
    }

    public String getInstanceId() {
        return prefs.getString(INSTANCE_ID.name(), null);
    }

    public int getPaginationInitialWindowSize() {
        return prefs.getInt(PAGINATION_INITIAL_WINDOW_SIZE.name(), 0);
    }

    public int getPaginationWindowSize() {
        return prefs.getInt(PAGINATION_WINDOW_SIZE.name(), 0);
    }

    /**
     * Autonomous system number sent to the analytics SDK at start; null when none is stored.
     */
    public String getAnalyticsASNumber() {
        // null whenever nothing has been written under this key.
        return prefs.getString(ANALYTICS_AS_NUMBER_KEY, null);
    }

    public String getInstanceName() {
        return prefs.getString(INSTANCE_NAME.name(), null);
    }

    public String getInstanceCurrentAppVersion() {
        // The default applies when no version was stored, or when a sync removed it because no
        // minimum version was sent.
        return prefs.getString(INSTANCE_CURRENT_APP_VERSION.name(), "7.0.0");
    }

    public long getCalendarPaginationDebounceMilliseconds() {
        return prefs.getLong(CALENDAR_PAGINATION_DEBOUNCE_MILLISECONDS.name(), 0L);
    }

    public int getCalendarMinimumItemCount() {
        return prefs.getInt(CALENDAR_MINIMUM_ITEM_COUNT.name(), 0);
    }

    @Nullable
    public Boolean isCriticalNotificationsFeatureEnabled() {
        // getBoolean supplies false when the key is absent, so an unset flag reads as false here
        // rather than null.
        return prefs.getBoolean(IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED.name(), false);
    }

    @Nullable
    public Boolean isCriticalNotificationsRepromptEnabled() {
        return prefs.getBoolean(IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED.name(), false);
    }

    public void syncCriticalNotifications(ServerProperties serverProperties) {
        // Calls the mobile-group helper directly, bypassing syncProperty and the change event.
        // Unset server values leave the stored flags as they are.
        syncMobileProperty(IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED, serverProperties);
        syncMobileProperty(IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED, serverProperties);
    }

    @Nullable
    public Boolean getDataMetadataEnable() {
        // Tri-state read: null means nothing stored, which happens after
        // setDataMetadataEnable(null) or before any value was written.
        if (prefs.contains(DATA_METADATA_ENABLE.name())) {
            return prefs.getBoolean(DATA_METADATA_ENABLE.name(), false);
        } else {
            return null;
        }
    }

    public void setDataMetadataEnable(Boolean dataMetadataEnable) {
        // Direct write without change detection. null removes the key, so getDataMetadataEnable
        // reports null.
        if (dataMetadataEnable == null) {
            remove2(DATA_METADATA_ENABLE.name());
        } else {
            prefs.edit().putBoolean(DATA_METADATA_ENABLE.name(), dataMetadataEnable).apply();
        }
    }

    public boolean isBarcodeScanCameraToggle() {
        return prefs.getBoolean(BARCODE_SCAN_CAMERA_TOGGLE.name(), false);
    }

    public boolean setBarcodeScanCameraToggle(Boolean value) {
        // Goes through saveBoolean, so the return value says whether the stored toggle changed.
        // The next sync of this key overwrites it with the server value.
        return saveBoolean(BARCODE_SCAN_CAMERA_TOGGLE.name(), value);
    }

    public boolean hasCameraScanPreference() {
        // True once any value exists, whether written by sync or by the setter.
        return prefs.contains(BARCODE_SCAN_CAMERA_TOGGLE.name());
    }

    @Nullable
    public Integer getDataVisualizationXAxisThreshold() {
        // -1 stands for unset, and saveInt removes the key instead of storing -1. Example: stored
        // 0 returns 0, absent returns null, and a stored -5 also returns null.
        int threshold = prefs.getInt(DATA_VISUALIZATION_X_AXIS_THRESHOLD.name(), -1);
        return threshold > -1 ? threshold : null;
    }

    public boolean isCameraZoomRatioEnabled() {
        return prefs.getBoolean(ServerPropertyKey.IS_CAMERA_ZOOM_RATIO_ENABLED.name(), false);
    }

    public boolean isMaxCameraResolutionEnabled() {
        return prefs.getBoolean(ServerPropertyKey.IS_MAX_CAMERA_RESOLUTION_ENABLED.name(), false);
    }

    public boolean isSidebarEnabled() {
        return prefs.getBoolean(ServerPropertyKey.IS_SIDEBAR_ENABLED.name(), false);
    }

    public String getBarcodeDetectorType() {
        // When sync removes the entry because of a null or empty type, the detector's default name
        // is returned.
        return prefs.getString(ServerPropertyKey.BARCODE_DETECTOR_TYPE.name(), DetectorType.DEFAULT.name());
    }

    public String getTalrerenBarcodeDetectorLicenseKey() {
        // Empty when absent, which is also what saveString treats as no value.
        return prefs.getString(ServerPropertyKey.TALREREN_BARCODE_DETECTOR_LICENSE_KEY.name(), "");
    }

    public boolean isExternalScanEnabled() {
        return prefs.getBoolean(ServerPropertyKey.EXTERNAL_SCAN_ENABLED.name(), false);
    }

    public boolean isOfflineBypassCacheEnabled() {
        // true only before the first sync; a sync without a mobile group writes false.
        return prefs.getBoolean(IS_OFFLINE_BYPASS_CACHE_ENABLED.name(), true);
    }

    public boolean isOfflineDataDeduplicationEnabled() {
        return prefs.getBoolean(IS_OFFLINE_DATA_DEDUPLICATION_ENABLED.name(), false);
    }

    public boolean isUseDeviceSettingsForDateTimeFormats() {
        return prefs.getBoolean(USE_DEVICE_SETTINGS_FOR_DATE_TIME_FORMATS.name(), false);
    }

    public boolean isInstanceManagementSettingForSingleInstanceEnabled() {
        return prefs.getBoolean(ServerPropertyKey.INSTANCE_MANAGEMENT_SETTING_FOR_SINGLE_INSTANCE_ENABLED.name(), false);
    }
    public boolean isDisableZtaBanner() {
        return prefs.getBoolean(ServerPropertyKey.DISABLE_ZTA_BANNER.name(), false);
    }

    public boolean isOfflineScriptFiltersEnabled() {
        // Answers false after sync has cleared the key for an unset server value.
        return prefs.getBoolean(IS_OFFLINE_SCRIPT_FILTERS_ENABLED.name(), false);
    }

    public boolean isGoOfflineAutomaticallyEnabled() {
        // Like the other true-default mobile flags, a sync with no mobile group replaces this
        // default with false.
        return prefs.getBoolean(IS_GO_OFFLINE_AUTOMATICALLY_ENABLED.name(), true);
    }

    public boolean isRemoveEmbeddedForm() {
        return prefs.getBoolean(IS_REMOVE_EMBEDDED_FORM.name(), false);
    }

    public Set<String> getDeeplinkWhitelist() {
        // null when no set is stored. saveStringSet removes the key rather than storing an empty
        // set, so sync never leaves an empty set here.
        return prefs.getStringSet(DEEPLINK_WHITELIST.name(), null);
    }

    public String getUiWritebackSubmitLabel() {
        // Empty when absent. Sync removes null or empty labels, so absent and empty read the same.
        return prefs.getString(ServerPropertyKey.UI_WRITEBACK_SUBMIT_LABEL.name(), "");
    }

    public String getUiNoDataAvailableLabel() {
        return prefs.getString(ServerPropertyKey.UI_NO_DATA_AVAILIBLE_LABEL.name(), "");
    }

    public Boolean hasUiIsChartAccessibilityRequired() {
        // Pairs with getUiIsChartAccessibilityRequired, which answers false for an unset flag;
        // check this first to tell unset from false.
        return prefs.contains(ServerPropertyKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED.name());
    }

    public Boolean getUiIsChartAccessibilityRequired() {
        return prefs.getBoolean(ServerPropertyKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED.name(), false);
    }

    public boolean isUiHideApplicationsScreenImage() {
        return prefs.getBoolean(ServerPropertyKey.UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE.name(), false);
    }
    public String getFormattingDayPrefix() {
        // null when the server sent no prefix, since saveString removes null or empty values.
        return prefs.getString(ServerPropertyKey.FORMATTING_DAY_PREFIX.name(), null);
    }

    public String getFormattingHourPrefix() {
        return prefs.getString(ServerPropertyKey.FORMATTING_HOUR_PREFIX.name(), null);
    }

    public String getFormattingMinutePrefix() {
        return prefs.getString(ServerPropertyKey.FORMATTING_MINUTE_PREFIX.name(), null);
    }

    public String getFormattingDaysPrefix() {
        return prefs.getString(ServerPropertyKey.FORMATTING_DAYS_PREFIX.name(), null);
    }

    public String getFormattingHoursPrefix() {
        return prefs.getString(ServerPropertyKey.FORMATTING_HOURS_PREFIX.name(), null);
    }

    public String getFormattingMinutesPrefix() {
        return prefs.getString(ServerPropertyKey.FORMATTING_MINUTES_PREFIX.name(), null);
    }

    public String getFormattingLocaleLanguageCode() {
        // null after a sync that carried no formatting group, because the code is then removed.
        return prefs.getString(ServerPropertyKey.FORMATTING_LOCALE_LANGUAGE_CODE.name(), null);
    }

    public String getFormattingLocaleCountryCode() {
        return prefs.getString(ServerPropertyKey.FORMATTING_LOCALE_COUNTRY_CODE.name(), null);
    }

    public long getLocationManualTrackFrequency() {
        // 60 applies when the server sent no geolocation group, because sync then removes the key
        // through the -1 rule.
        return prefs.getLong(ServerPropertyKey.LOCATION_MANUAL_TRACK_FREQUENCY.name(), 60);
    }

    public long getLocationManualTrackProximity() {
        // 100 is used under the same removal rule as frequency.
        return prefs.getLong(ServerPropertyKey.LOCATION_MANUAL_TRACK_PROXIMITY.name(), 100);
    }

    public boolean isUserLocationTracked() {
        return prefs.getBoolean(ServerPropertyKey.USER_IS_LOCATION_TRACKED.name(), false);
    }

    public boolean isCustomMapShowSettings() {
        return prefs.getBoolean(ServerPropertyKey.CUSTOM_MAP_SHOW_SETTINGS.name(), false);
    }

    public boolean hasMobileChatProperties() {
        // Parses the stored JSON on each call, and is true whenever the chat key holds a string.
        return readMobileChatProperties() != null;
    }

    private boolean isNassLlmEnabled() {
        // Stays private; it serves as the chat fallback when no chat group is stored.
        return prefs.getBoolean(IS_NASS_LLM_ENABLED.name(), false);
    }

    public boolean isChatChannelEnabled(String channelId) {
        // With no stored chat group, the NASS flag decides for every channel. Once chat JSON
        // exists, only a matching channel with NASS enabled returns true, and an unknown id
        // returns false.
        if (readMobileChatProperties() == null ) {
            return isNassLlmEnabled();
        }

        ChatChannelConfiguration channelConfig = getChannelConfiguration(channelId);
        return channelConfig != null
                ? channelConfig.getNassEnabled()
                : false;
    }

    public boolean hasAnyChatChannelEnabled() {
        ServerProperties.MobileChatProperties mobileChatProperties = readMobileChatProperties();
        if (mobileChatProperties == null) {
            return isNassLlmEnabled();
        }

        boolean enabled = false;
        // Stops at the first channel with NASS enabled; an empty channel list yields false.
        for (ChatChannelConfiguration configuration : mobileChatProperties.getChannelConfigurations()) {
            if (configuration.getNassEnabled()) {
                enabled = true;
                break;
            }
        }

        return enabled;
    }

    @Nullable
    public ChatChannelConfiguration getChannelConfiguration(String channelId) {
        ServerProperties.MobileChatProperties mobileChatProperties = readMobileChatProperties();
        if (mobileChatProperties != null) {
            // Linear search by id that parses the stored JSON on every call. The first match wins,
            // so duplicate ids resolve to the earliest channel.
            for (ChatChannelConfiguration configuration : mobileChatProperties.getChannelConfigurations()) {
                if (configuration.getId().equals(channelId)) {
                    return configuration;
                }
            }
        }
        return null;
    }

    private ServerProperties.MobileChatProperties readMobileChatProperties() {
        // Each call deserialises afresh, so edits to the returned object are never written back to
        // preferences.
        String value = prefs.getString(ServerPropertyKey.MOBILE_CHAT_PROPERTIES.name(), null);
        return value == null
                ? null
                : gson.fromJson(value, ServerProperties.MobileChatProperties.class);
    }

    public io.reactivex.rxjava3.core.Observable<PropertyChange> getChanges() {
        // Events come only from publishChangedKeys; the fetch, setter and instance-info paths
        // write without notifying.
        return changeSubject;
    }

    /**
     * Carries the non-empty list of keys that one sync changed, in enum order; the list is the one
     * built in publishChangedKeys.
     */
    public static class PropertyChange {
        public List<ServerPropertyKey> keys;

        public PropertyChange(List<ServerPropertyKey> keys) {
            this.keys = keys;
        }
    }

    /**
     * Each constant's name() is its preferences key, so renaming a constant leaves the stored
     * value under the old name. The declaration order is the order in which publishChangedKeys
     * syncs and reports keys.
     */
    public enum ServerPropertyKey {
        LOCATION_MANUAL_TRACK_FREQUENCY,
        LOCATION_MANUAL_TRACK_PROXIMITY,
        LOCATION_ENABLED,
        LOCATION_ACTION_BASED_TRACK_ENABLED,
        LOCATION_MANUAL_TRACK_ENABLED,
        IMAGE_RECOGNITION_ENABLED,
        IMAGE_RECOGNITION_ANDROID_APP_ID,
        IMAGE_RECOGNITION_API_KEY,
        USER_IS_LOCATION_TRACKED,
        OFFLINE_IS_ENABLED,
        SCHEDULED_DOWNLOAD_IS_ENABLED,
        SCHEDULED_DOWNLOAD_FREQUENCY,
        SCHEDULED_DOWNLOAD_REMINDER_OFFSET,
        INCREMENTAL_OFFLINE_IS_ENABLED,
        POLLING_INTERVAL_IN_MINUTES,
        SECURITY_IS_PIN_CODE_REQUIRED,
        SECURITY_IS_BLOCK_ATTACHMENT_SHARING,
        IMAGE_ANNOTATION_ENABLED,
        SECURITY_IS_BLURRED_IN_BACKGROUND,
        SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND,
        IS_NASS_LLM_ENABLED,
        SECURITY_IS_ALLOW_ROOTED_DEVICE,
        SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN,
        UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE,
        UI_WRITEBACK_SUBMIT_LABEL,
        UI_DOCUMENT_SUBMIT_LABEL,
        UI_NO_DATA_AVAILIBLE_LABEL,
        UI_IS_CHART_ACCESSIBILITY_REQUIRED,
        PAGINATION_INITIAL_WINDOW_SIZE,
        PAGINATION_WINDOW_SIZE,
        INSTANCE_ID,
        INSTANCE_CURRENT_SCRIPT_VERSION_FOUND,
        INSTANCE_NAME,
        INSTANCE_CURRENT_APP_VERSION,
        FILTER_SERVER_EXECUTION_ENABLED,
        CLIENT_SCRIPT_DEBUGGING_ENABLED,
        FORMATTING_DAY_PREFIX,
        FORMATTING_HOUR_PREFIX,
        FORMATTING_MINUTE_PREFIX,
        FORMATTING_DAYS_PREFIX,
        FORMATTING_HOURS_PREFIX,
        FORMATTING_MINUTES_PREFIX,
        FORMATTING_LOCALE_LANGUAGE_CODE,
        FORMATTING_LOCALE_COUNTRY_CODE,
        DEEPLINK_WHITELIST,
        CUSTOM_MAP_SHOW_SETTINGS,
        ATTACHMENT_ACCESS_ALLOWED_FOR_EXT_USERS,
        PERFORMANCE_MONITORING_ENABLE,
        DATA_METADATA_ENABLE,
        RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN,
        CALENDAR_PAGINATION_DEBOUNCE_MILLISECONDS,
        CALENDAR_MINIMUM_ITEM_COUNT,
        IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED,
        IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED,
        IS_OFFLINE_DATA_DEDUPLICATION_ENABLED,
        IS_EXTEND_WEB_SESSION_ENABLED,
        DATA_VISUALIZATION_X_AXIS_THRESHOLD,
        IS_CAMERA_ZOOM_RATIO_ENABLED,
        IS_MAX_CAMERA_RESOLUTION_ENABLED,
        IS_SIDEBAR_ENABLED,
        BARCODE_DETECTOR_TYPE,
        TALREREN_BARCODE_DETECTOR_LICENSE_KEY,
        HANDLE_APP_LINK_WITH_INTENT,
        IS_OFFLINE_BYPASS_CACHE_ENABLED,
        IS_OFFLINE_SCRIPT_FILTERS_ENABLED,
        IS_GO_OFFLINE_AUTOMATICALLY_ENABLED,
        IS_REMOVE_EMBEDDED_FORM,
        MOBILE_CARDS_SHOW_SECONDS,
        ACTIVITY_STREAM_SHOW_SECONDS,
        RECORD_SCREEN_DETAILS_SHOW_SECONDS,
        USE_DEVICE_SETTINGS_FOR_DATE_TIME_FORMATS,
        EXTERNAL_SCAN_ENABLED,
        BARCODE_SCAN_CAMERA_TOGGLE,
        INSTANCE_MANAGEMENT_SETTING_FOR_SINGLE_INSTANCE_ENABLED,
        MOBILE_CHAT_PROPERTIES,
        DISABLE_ZTA_BANNER,
        UNIVERSAL_LINKS_DEFAULT_DOCUMENT_ENABLED
    }
}
