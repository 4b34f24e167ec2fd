/*
 * Tracks the current user and announces changes on the bus. Lifecycle broadcasts supply the
 * session view and the user id kept in its store. Message broadcasts carry a new id, which is
 * written back to that store. Either path posts a UserBroadcast only when the id differs from the
 * current one.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.api.broadcasts.MessageBroadcast;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

import java.util.Objects;

public final class UserManager2 extends BaseComponent {
    private UserInfo currentUser;
    private SdkSessionView session;

    public UserManager2(BroadcastBus bus, Handler handler) {
        super(bus, handler);
        this.subscribe(LifecycleBroadcast.class, broadcast -> this.onSessionBroadcast(broadcast));
        this.subscribe(MessageBroadcast.class, broadcast -> this.onUserIdBroadcast(broadcast));
    }

    private void onSessionBroadcast(LifecycleBroadcast broadcast) {
        this.session = broadcast.getLifecycle();
        String userId = this.session.getStoreAccessor().getUserId();
        // Objects.equals lets a null stored id match a null current id, so a null id is announced
        // once and not again.
        if(this.currentUser == null || !Objects.equals(this.currentUser.userId, userId)) {
            this.updateUser(userId);
        }

    }

    private void onUserIdBroadcast(MessageBroadcast broadcast) {
        if(this.currentUser == null || !Objects.equals(this.currentUser.userId, broadcast.getMessage())) {
            // Writes through the session view saved by onSessionBroadcast, so a LifecycleBroadcast
            // must arrive before the first message.
            this.session.getStoreAccessor().setUserId(broadcast.getMessage());
            this.updateUser(broadcast.getMessage());
        }

    }

    private void updateUser(String userId) {
        // A new UserInfo replaces the old one, so properties set on the earlier user do not carry
        // over.
        this.currentUser = new UserInfo(userId);
        this.post(new UserBroadcast(this.currentUser));
    }
}
