/*
 * Holds a user id together with a properties object created fresh for each instance, so replacing
 * the UserInfo also starts with empty properties.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;

public final class UserInfo implements UserProvider {
    /**
     * Package-visible so UserManager2 can compare ids directly.
     */
    final String userId;
    private final UserPropertiesImpl properties;

    public UserInfo(String userId) {
        this.userId = userId;
        this.properties = new UserPropertiesImpl();
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public UserPropertiesImpl getUserProperties() {
        return this.properties;
    }

    @Override
    public String toString() {
        return String.format(SdkIdentity.unscramble(""), this.userId);
    }
}
