/*
 * Offers only a static method, so callers supply both module and Context; a null result throws
 * NullPointerException.
 */
package app.di2;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationManagerCompatFactory {
    public static NotificationManagerCompat provideNotificationManagerCompat(AppModule component, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                component.getNotificationManagerCompat(context)
        );
    }
}
