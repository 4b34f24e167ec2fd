package app.di2;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Supplies the system NotificationManager for the context that the provider supplies.
 */
public final class NotificationManagerFactory implements sv.e_2<NotificationManager> {
    private final AppModule component;
    private final jx.a_2<Context> contextProvider;

    public NotificationManagerFactory(AppModule component, jx.a_2<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static NotificationManagerFactory create(AppModule component, jx.a_2<Context> contextProvider) {
        return new NotificationManagerFactory(component, contextProvider);
    }

    public static NotificationManager provideNotificationManager(AppModule component, Context context) {
        // The context is fetched on each get(), and the module's result is passed through sv.j.f.
        return sv.j.f(component.getNotificationManager(context));
    }

    @Override
    public NotificationManager get() {
        return provideNotificationManager(component, contextProvider.get());
    }
}
