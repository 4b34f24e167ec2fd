/*
 * Supplies a NotificationManager that the module obtains for a Context. get() takes a Context from
 * contextProvider and passes it, with the module, to the static provideNotificationManager, which
 * callers holding a Context can use directly.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerFactory implements dagger.internal.Factory<NotificationManager> {
    private final AppModule component;
    /**
     * The factory keeps no Context of its own; only this provider supplies one.
     */
    private final javax.inject.Provider<Context> contextProvider;

    public NotificationManagerFactory(AppModule component, javax.inject.Provider<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static NotificationManagerFactory create(AppModule component, javax.inject.Provider<Context> contextProvider) {
        return new NotificationManagerFactory(component, contextProvider);
    }

    /**
     * A null manager throws NullPointerException instead of being returned.
     */
    public static NotificationManager provideNotificationManager(AppModule component, Context context) {
        // The context is fetched on each get(), and the module's result is passed through
        // Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getNotificationManager(context));
    }

    @Override
    public NotificationManager get() {
        return provideNotificationManager(component, contextProvider.get());
    }
}
