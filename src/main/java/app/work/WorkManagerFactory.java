package app.work;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkManagerFactory implements Factory<WorkManager> {
    /**
     * Builds the WorkManager through WorkManagerSetup from the given application and
     * configuration.
     */
    public static WorkManager provideWorkManager(Application application, Configuration configuration) {
        return Preconditions.checkNotNullFromProvides(WorkManagerSetup.INSTANCE.provideWorkManager(application, configuration));
    }
}
