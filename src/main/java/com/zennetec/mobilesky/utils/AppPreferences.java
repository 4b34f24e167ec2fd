/*
 * Stores and reads app-wide settings under fixed string keys in a store named "AppPreferences":
 * environment and login details, app language, offline flags, feedback countdown, notification
 * count, version code and a force-logout message. Setters write either through the base class's
 * put helpers or directly through the prefs editor. Getters read with defaults chosen here, so a
 * missing key has a definite answer. The data/metadata separation flag is kept per environment by
 * appending the environment name to its key. The public analytics field must be set before
 * getAppLanguage is called, and AppPreferencesFactory does this right after construction.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleNameProvider;

import app.storage.SharedPreferencesProvider;

import app.core2.ServerVersion;

import java.util.Locale;

import app.upload2.PreferencesStore;

public class AppPreferences extends PreferencesStore {

    private final static String LAST_APP_START_TIME_KEY = "last_app_start_time";
    private final static String LAST_VERSION_CODE_KEY = "lastVersionCode";
    private final static String PUSH_NOTIFICATIONS_COUNT = "pushNotificationsCount";
    private final static String COUNTDOWN_FOR_FEEDBACK_PROMPT = "countDownForFeedbackPrompt";
    private final static String ENVIRONMENT_STATUS = "key_environment_login_statues";
    private static final String ENVIRONMENT_NAME_KEY = "Environment_name";
    private static final String ENVIRONMENT_URL_KEY = "Environment_url";
    private static final String ENVIRONMENT_API_VERSION_KEY = "environment_api_version";
    private static final String ENVIRONMENT_HOP_TASK_NUMBER_KEY = "environment_hop_task_number";
    private static final String ENVIRONMENT_IS_MOBILE_HOP_KEY = "environment_is_mobile_hop";
    private static final String ENVIRONMENT_IS_READ_WRITE_MODE_KEY = "environment_read_write_mode";
    private static final String APP_LANGUAGE = "app_language";
    private static final String APP_DISPLAY_LANGUAGE = "app_display_language";
    private static final String SWIPE_FROM_EDGE_ENABLED = "swipe_from_edge_enabled";
    private static final String IS_DATA_METADATA_SEPARATION_MODE = "isDataMetadataSeparationModeEnabled";
    private static final String IS_OFFLINE_ENABLED = "isOfflineEnabled";

    private static final String USER_WENT_OFFLINE_MANUALLY = "user_went_offline_manually";
    private static final String USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR = "user_went_offline_manually_from_snackbar";
    private static final String APP_REFERRER_FIRST_INSTALL = "app_referrer_first_install";

    private final static String FORCE_LOGOUT_EXPLANATION_MESSAGE = "forceLogoutExplanationMsg";

    /**
     * Not set by the constructor but injected afterwards by AppPreferencesFactory through
     * AppPreferencesMembersInjector. getAppLanguage dereferences it on every call, even when a
     * language is stored, because Java evaluates the default argument before the lookup runs.
     */
    public LocaleNameProvider analytics;


    public AppPreferences(SharedPreferencesProvider context) {
        super(context, "AppPreferences");
    }


    /**
     * Returns true only for the first call on a store that has no value under this key, because
     * the read defaults to true, and then writes false. Every later call returns false: first call
     * true, second call false.
     */
    public boolean consumeAppReferrerFirstInstall() {
        boolean wasFirst = prefs.getBoolean(APP_REFERRER_FIRST_INSTALL, true);
        prefs.edit().putBoolean(APP_REFERRER_FIRST_INSTALL, false).apply();
        return wasFirst;
    }

    public void setEnvironmentLoginStatus(String status) {
        putString2(ENVIRONMENT_STATUS, status);
    }

    public void setLastAppStartTime(long time) {
        putLong2(LAST_APP_START_TIME_KEY, time);
    }

    public void setAppLanguage(String lang) {
        putString2(APP_LANGUAGE, lang);
    }

    public void setAppDisplayLanguage(String lang) {
        putString2(APP_DISPLAY_LANGUAGE, lang);
    }

    /**
     * Stores the enum's name() so that getEnvironmentApiVersion can turn it back with
     * ServerVersion.fromName. A null version writes null, which resetEnvironment relies on.
     */
    public void setEnvironmentApiVersion(ServerVersion version) {
        putString2(ENVIRONMENT_API_VERSION_KEY, version != null ? version.name() : null);
    }

    public void setEnvironmentHopTaskNumber(String taskNumber) {
        putString2(ENVIRONMENT_HOP_TASK_NUMBER_KEY, taskNumber);
    }

    public void setEnvironmentIsMobileHop(boolean isMobileHop) {
        putBoolean2(ENVIRONMENT_IS_MOBILE_HOP_KEY, isMobileHop);
    }

    public void setEnvironmentReadWriteMode(boolean isReadWriteMode) {
        putBoolean2(ENVIRONMENT_IS_READ_WRITE_MODE_KEY, isReadWriteMode);
    }

    public void setEnvironmentName(String environmentName) {
        putString2(ENVIRONMENT_NAME_KEY, environmentName);
    }

    public void setEnvironmentUrl(String environmentUrl) {
        putString2(ENVIRONMENT_URL_KEY, environmentUrl);
    }

    public void setCountDownForFeedbackPrompt(int value) {
        putInt2(COUNTDOWN_FOR_FEEDBACK_PROMPT, value);
    }

    /**
     * Each environment gets its own key: for an environment named "Prod" the key becomes
     * "isDataMetadataSeparationModeEnabledProd". isDataMetadataSeparationModeEnabled must receive
     * the same name to read the value back.
     */
    public void setDataMetadataSeparationModeEnabled(String environmentName, boolean value) {
        putBoolean2(IS_DATA_METADATA_SEPARATION_MODE + environmentName, value);
    }

    public void setForceLogoutExplanationMsg(String value) {
        putString2(FORCE_LOGOUT_EXPLANATION_MESSAGE, value);
    }

    public void setOfflineEnabled(boolean value) {
        putBoolean2(IS_OFFLINE_ENABLED, value);
    }

    public void setLastVersionCode(int versionCode) {
        prefs.edit().putInt(LAST_VERSION_CODE_KEY, versionCode).apply();
    }

    public void setPushNotificationsCount(int count) {
        putInt2(PUSH_NOTIFICATIONS_COUNT, count);
    }

    public void setSwipeFromEdgeEnabled(boolean value) {
        putBoolean2(SWIPE_FROM_EDGE_ENABLED, value);
    }

    public void setUserWentOfflineManually(boolean value) {
        prefs.edit().putBoolean(USER_WENT_OFFLINE_MANUALLY, value).apply();
    }

    public void setUserWentOfflineManuallyFromSnackbar(boolean value) {
        prefs.edit().putBoolean(USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR, value).apply();
    }

    public boolean isUserWentOfflineManually() {
        return prefs.getBoolean(USER_WENT_OFFLINE_MANUALLY, false);
    }

    public boolean isUserWentOfflineManuallyFromSnackbar() {
        return prefs.getBoolean(USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR, false);
    }

    /**
     * Touches only the six environment keys. Login status, language and the per-environment
     * separation flags keyed by name are kept. The two booleans are written as false, which
     * matches their getter defaults.
     */
    public void resetEnvironment() {
        setEnvironmentApiVersion(null);
        setEnvironmentUrl(null);
        setEnvironmentName(null);
        setEnvironmentIsMobileHop(false);
        setEnvironmentReadWriteMode(false);
        setEnvironmentHopTaskNumber(null);
    }

    /**
     * Removes the three offline keys in one editor commit, so isOfflineEnabled and both
     * went-offline getters fall back to their false defaults.
     */
    public void clearOfflineState() {
        prefs.edit()
                .remove(IS_OFFLINE_ENABLED)
                .remove(USER_WENT_OFFLINE_MANUALLY)
                .remove(USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR)
                .apply();
    }

    public void clearForceLogoutExplanationMsg() {
        remove2(FORCE_LOGOUT_EXPLANATION_MESSAGE);
    }

    public int getCountDownForFeedbackPrompt() {
        return prefs.getInt(COUNTDOWN_FOR_FEEDBACK_PROMPT, 0);
    }

    public boolean isDataMetadataSeparationModeEnabled(String environmentName) {
        return prefs.getBoolean(IS_DATA_METADATA_SEPARATION_MODE + environmentName, false);
    }

    public String getForceLogoutExplanationMsg() {
        return prefs.getString(FORCE_LOGOUT_EXPLANATION_MESSAGE, null);
    }

    public long getLastAppStartTime() {
        return prefs.getLong(LAST_APP_START_TIME_KEY, 0);
    }

    /**
     * Returns -1 when no version code has ever been stored.
     */
    public int getLastVersionCode() {
        return prefs.getInt(LAST_VERSION_CODE_KEY, -1);
    }

    /**
     * Returns -1 when no count has been stored, whereas the feedback countdown defaults to 0.
     */
    public int getPushNotificationsCount() {
        return prefs.getInt(PUSH_NOTIFICATIONS_COUNT, -1);
    }

    public String getEnvironmentLoginStatus() {
        return prefs.getString(ENVIRONMENT_STATUS, "");
    }

    public ServerVersion getEnvironmentApiVersion() {
        // A missing key hands an empty string, not null, to ServerVersion.fromName.
        return ServerVersion.fromName(prefs.getString(ENVIRONMENT_API_VERSION_KEY, ""));
    }

    public String getEnvironmentHopTaskNumber() {
        return prefs.getString(ENVIRONMENT_HOP_TASK_NUMBER_KEY, null);
    }

    public boolean isEnvironmentMobileHop() {
        return prefs.getBoolean(ENVIRONMENT_IS_MOBILE_HOP_KEY, false);
    }

    public boolean isEnvironmentReadWriteMode() {
        return prefs.getBoolean(ENVIRONMENT_IS_READ_WRITE_MODE_KEY, false);
    }

    public String getEnvironmentName() {
        return prefs.getString(ENVIRONMENT_NAME_KEY, "");
    }

    public String getEnvironmentUrl() {
        return prefs.getString(ENVIRONMENT_URL_KEY, "");
    }

    public String getAppLanguage() {
        // If no language is stored, the default is Locale.ENGLISH's language code ("en") when the
        // analytics name equals "English", and the empty string otherwise.
        return prefs.getString(APP_LANGUAGE, analytics.getCurrentAnalyticsName().equals("English") ? Locale.ENGLISH.getLanguage() : "");
    }

    public String getAppDisplayLanguage() {
        return prefs.getString(APP_DISPLAY_LANGUAGE, "");
    }

    public boolean isSwipeFromEdgeEnabled() {
        return prefs.getBoolean(SWIPE_FROM_EDGE_ENABLED, false);
    }

    public boolean isOfflineEnabled() {
        return prefs.getBoolean(IS_OFFLINE_ENABLED, false);
    }
}
