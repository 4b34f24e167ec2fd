/*
 * Gson model of a push notification channel whose string getters turn a missing name or sys_id
 * into an empty string, so callers never receive null, while absent flags stay false.
 */
package com.zennetec.sdk.rest.models.push;

import com.google.gson.annotations.SerializedName;

/**
 * Notification channel config for push notifications.
 */
public class NotificationSettingsChannelModel {

    String name;

    @SerializedName("sys_id")
    String sysId;

    @SerializedName("readonly")
    boolean isReadOnly;

    @SerializedName("active")
    boolean isActive;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSysId() {
        return sysId == null ? "" : sysId;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

}
