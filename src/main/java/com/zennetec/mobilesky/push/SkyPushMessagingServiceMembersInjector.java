/*
 * Sets the pushHandler field of a SkyPushMessagingService directly, with no provider involved.
 */
package com.zennetec.mobilesky.push;

import app.notifications2.PushHandler;

public final class SkyPushMessagingServiceMembersInjector {
    public static void injectPushHandler(SkyPushMessagingService instance, PushHandler pushHandler) {
        instance.pushHandler = pushHandler;
    }
}
