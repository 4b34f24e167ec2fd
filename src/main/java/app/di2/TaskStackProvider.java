/*
 * Static helper returning the TaskStackBuilder that NotificationModule creates for a Context,
 * turning a null result into a NullPointerException.
 */
package app.di2;

import android.app.TaskStackBuilder;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskStackProvider {
    public static TaskStackBuilder provideTaskStack(Context context) {
        return Preconditions.checkNotNullFromProvides(NotificationModule.provideTaskStackBuilder(context));
    }
}
