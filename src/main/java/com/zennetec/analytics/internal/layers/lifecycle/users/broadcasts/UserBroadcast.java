/*
 * Bus event that carries the current user with SINGLE stickiness; UserManager2 posts one each time
 * the user id changes.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

@Subscribe
public final class UserBroadcast extends Event2 {
    public static final Stickiness STICKINESS = Stickiness.SINGLE;
    private final UserProvider user;

    public UserBroadcast(UserProvider user) {
        this.user = user;
    }

    public UserProvider getUser() {
        return this.user;
    }

    @Override
    public String toString() {
        // Wraps the user's string form between a decoded prefix and a closing brace.
        return com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("") + this.user + "}";
    }
}
