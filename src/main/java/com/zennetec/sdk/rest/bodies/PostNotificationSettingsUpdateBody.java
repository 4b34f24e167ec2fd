/*
 * Builds the body that switches one notification channel on or off, shaped as {"channel":
 * {"sys_id": ..., "active": ...}}.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public class PostNotificationSettingsUpdateBody {
    @SerializedName("channel")
    NotificationSettingsChannelUpdateBody channelUpdateBody;

    public PostNotificationSettingsUpdateBody(String sysId, boolean isActive) {
        this.channelUpdateBody = new NotificationSettingsChannelUpdateBody(sysId, isActive);
    }

    /**
     * Private inner class created only by the enclosing constructor; it holds the channel ID and
     * the requested active flag.
     */
    private class NotificationSettingsChannelUpdateBody {
        @SerializedName("sys_id")
        String sysId;

        @SerializedName("active")
        boolean isActive;

        public NotificationSettingsChannelUpdateBody(String sysId, boolean isActive) {
            this.sysId = sysId;
            this.isActive = isActive;
        }
    }
}
