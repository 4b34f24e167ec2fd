/*
 * Describes the device and app that the client sends to the server, using the snake_case keys
 * given by @SerializedName. The constructor fills the identity and locale fields, and setLocation
 * adds an optional position. The auth status fields use the nested enum, whose constants are
 * written under their annotated names.
 */
package com.zennetec.sdk.rest.bodies;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MobileDeviceInfoRequest {

    @SerializedName("app_build_number")
    String appBuildNumber;

    @SerializedName("app_id")
    String appId;

    @SerializedName("app_version")
    String appVersion;

    @SerializedName("calendar_auth_status")
    MobileDeviceAuthStatus calendarAuthStatus;

    @SerializedName("camera_auth_status")
    MobileDeviceAuthStatus cameraAuthStatus;

    @SerializedName("contacts_auth_status")
    MobileDeviceAuthStatus contactsAuthStatus;

    @SerializedName("device_id")
    String deviceId;

    @SerializedName("device_model")
    String deviceModel;

    @SerializedName("device_name")
    String deviceName;

    @SerializedName("facebook_auth_status")
    MobileDeviceAuthStatus facebookAuthStatus;

    @SerializedName("health_auth_status")
    MobileDeviceAuthStatus healthAuthStatus;

    @SerializedName("home_kit_auth_status")
    MobileDeviceAuthStatus homeKitAuthStatus;

    @SerializedName("locale")
    String locale;

    @SerializedName("location_auth_status")
    MobileDeviceAuthStatus locationAuthStatus;

    /**
     * Boxed Double and Long let latitude, longitude and timestamp be null when no location is set.
     */
    @SerializedName("location_lat")
    Double locationLatitiude;

    @SerializedName("location_long")
    Double locationLongitude;

    @SerializedName("location_timestamp")
    Long locationTimestamp;

    @SerializedName("microphone_auth_status")
    MobileDeviceAuthStatus microphoneAuthStatus;

    @SerializedName("motion_activity_auth_status")
    MobileDeviceAuthStatus motionActivityAuthStatus;

    @SerializedName("notification_auth_status")
    MobileDeviceAuthStatus notificationAuthStatus;

    @SerializedName("photos_auth_status")
    MobileDeviceAuthStatus photosAuthStatus;

    @SerializedName("reminder_auth_status")
    MobileDeviceAuthStatus reminderAuthStatus;

    /**
     * Preset to "Android"; no constructor or setter in this class changes it.
     */
    @SerializedName("system_name")
    String systemName = "Android";

    @SerializedName("system_version")
    String systemVersion;

    @SerializedName("twitter_auth_status")
    MobileDeviceAuthStatus twitterAuthStatus;

    String language;
    String timezone;

    public MobileDeviceInfoRequest(String systemVersion, String deviceName, String deviceModel, String deviceId, String appVersion, String appId, String appBuildNumber, String locale, String language, String timezone) {
        this.systemVersion = systemVersion;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.appId = appId;
        this.appBuildNumber = appBuildNumber;
        this.locale = locale;
        this.language = language;
        this.timezone = timezone;
    }

    /**
     * Stores the timestamp as epoch milliseconds from Date.getTime(), so a Date one second after
     * the epoch becomes 1000. A null Date clears the timestamp rather than keeping an earlier one.
     */
    public void setLocation(Double locationLatitiude, Double locationLongitude, Date locationTimestamp) {
        this.locationLatitiude = locationLatitiude;
        this.locationLongitude = locationLongitude;
        if (locationTimestamp != null) {
            this.locationTimestamp = locationTimestamp.getTime();
        } else {
            this.locationTimestamp = null;
        }
    }

    /**
     * Permission states for the auth status fields; Gson writes each constant by its annotated
     * name, so AUTHORIZED_ALWAYS is sent as "AuthorizedAlways".
     */
    public enum MobileDeviceAuthStatus {
        @SerializedName("Authorized")AUTHORIZED,
        @SerializedName("Denied")DENIED,
        @SerializedName("AuthorizedAlways")AUTHORIZED_ALWAYS,
        @SerializedName("NotDetermined")NOT_DETERMINED
    }
}
