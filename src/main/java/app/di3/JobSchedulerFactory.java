/*
 * Supplies Android's JobScheduler from a Context through the static AppModule.provideJobScheduler,
 * so no module instance is stored or needed.
 */
package app.di3;

import android.app.job.JobScheduler;
import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobSchedulerFactory implements Factory<JobScheduler> {
    private final Provider<Context> contextProvider;

    public JobSchedulerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static JobSchedulerFactory create(Provider<Context> contextProvider) {
        return new JobSchedulerFactory(contextProvider);
    }

    public static JobScheduler provideJobScheduler(Context context) {
        // A null JobScheduler from provideJobScheduler makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.provideJobScheduler(context));
    }

    @Override
    public JobScheduler get() {
        // The Context is fetched from its provider on each call.
        return provideJobScheduler(contextProvider.get());
    }
}
