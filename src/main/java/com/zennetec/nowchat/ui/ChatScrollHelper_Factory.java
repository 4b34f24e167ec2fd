/*
 * Builds ChatScrollHelper objects for Dagger. get() draws a ScrollToBottomBroadcaster from its
 * provider and passes it to newInstance, which calls the constructor, so every get() yields a new
 * helper.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatScrollHelper_Factory implements Factory<ChatScrollHelper> {
    private final Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

    public ChatScrollHelper_Factory(Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
        this.scrollToBottomBroadcasterProvider = scrollToBottomBroadcasterProvider;
    }

    @Override
    public ChatScrollHelper get() {
        return newInstance(this.scrollToBottomBroadcasterProvider.get());
    }

    public static ChatScrollHelper_Factory create(
            Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
        return new ChatScrollHelper_Factory(scrollToBottomBroadcasterProvider);
    }

    /**
     * Lets callers build a helper from a broadcaster they already hold, with no provider involved.
     */
    public static ChatScrollHelper newInstance(ScrollToBottomBroadcaster scrollToBottomBroadcaster) {
        return new ChatScrollHelper(scrollToBottomBroadcaster);
    }
}
