/*
 * Gives access to a user's id and that user's properties.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

public interface UserProvider {
    String getUserId();

    UserProperties getUserProperties();
}
