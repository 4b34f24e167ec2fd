package app.work;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import sv.e_2;
import sv.j;

public final class WorkManagerFactory implements e_2<WorkManager> {
    /**
     * Builds the WorkManager through WorkManagerSetup from the given application and
     * configuration.
     */
    public static WorkManager provideWorkManager(Application application, Configuration configuration) {
        return j.f(WorkManagerSetup.INSTANCE.provideWorkManager(application, configuration));
    }
}
