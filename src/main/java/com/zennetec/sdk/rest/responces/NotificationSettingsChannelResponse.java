/*
 * Reads notification settings: a global enable flag and the list of per-channel settings. The
 * fields are package-private and read through getters; the list is null and the flag false when
 * the reply omits them.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.sdk.rest.models.push.NotificationSettingsChannelModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationSettingsChannelResponse {

    @SerializedName("enable_notifications")
    boolean isNotificationsEnabled;
    @SerializedName("channels")
    List<NotificationSettingsChannelModel> channelList;

    public List<NotificationSettingsChannelModel> getChannelList() {

        return channelList;
    }

    public boolean isNotificationsEnabled() {

        return isNotificationsEnabled;
    }
}
