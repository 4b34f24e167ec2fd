/*
 * Contract for one analytics session: timing, identity, settings, SDK user id and end reason. In
 * SessionImpl, isActive is derived solely from whether the end reason is ACTIVE.
 */
package com.zennetec.analytics.valk.layers.lifecycle.session;

import com.zennetec.analytics.valk.layers.lifecycle.sdk.AuthProviderHolder;

public interface Session {

    Long getStartTime();

    String getSessionId();

    com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings getSdkConfig();

    void setEndReason(SessionEndReason reason);

    boolean isActive();

    AuthProviderHolder getSdkInfo();

    SessionEndReason getEndReason();

    long getDuration();

    String getSdkId();

    void setSdkUserId(String id);
}
