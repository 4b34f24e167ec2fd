/*
 * Supplies new NotificationActionService.InlineReplyTimer objects: get delegates to createBuilder,
 * which constructs a fresh timer on each call, and getInstance returns one shared factory.
 */
package com.zennetec.mobilesky.push;

public final class NotificationActionBuilderFactory implements dagger.internal.Factory<NotificationActionService.InlineReplyTimer> {
    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and because class
     * initialization runs once, every caller gets the same factory.
     */
    private static final class InstanceHolder {
        private static final NotificationActionBuilderFactory INSTANCE = new NotificationActionBuilderFactory();
    }

    public static NotificationActionBuilderFactory getInstance() {
        return NotificationActionBuilderFactory.InstanceHolder.INSTANCE;
    }

    public static NotificationActionService.InlineReplyTimer createBuilder() {
        return new NotificationActionService.InlineReplyTimer();
    }

    @Override
    public NotificationActionService.InlineReplyTimer get() {
        return createBuilder();
    }
}
