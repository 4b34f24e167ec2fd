/*
 * Builds WorkManagerComponent by hand, in the form Dagger generates: builder() returns a factory,
 * and its create checks the application and constructs the implementation. The WorkManager is
 * built lazily on the first getWorkManager call from the application and a configuration, and that
 * one instance is returned from then on.
 */
package app.work;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the WorkManagerComponent: one WorkManager per component, initialised with the
 * configuration WorkConfigurationFactory makes from the thread count.
 */
public final class WorkManagerComponentBuilder {
  public static WorkManagerComponent.Builder builder() {
    return new Factory();
  }

  private static final class Factory implements WorkManagerComponent.Builder {
    @Override
    public WorkManagerComponent create(Application application) {
      Preconditions.checkNotNull(application);
      return new WorkManagerComponentImpl(application);
    }
  }

  private static final class WorkManagerComponentImpl implements WorkManagerComponent {
    private final WorkManagerComponentImpl workManagerComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<Configuration> configurationProvider;

    private Provider<WorkManager> workManagerProvider;

    private WorkManagerComponentImpl(Application application) {
      initialize(application);
    }

    private void initialize(final Application applicationParam) {
      // InstanceFactory wraps the application already given, so get returns that same object.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // This provider isn't memoized itself; its only reader is the WorkManager provider, which
      // calls it once.
      this.configurationProvider = WorkConfigurationFactory.create(ThreadCountFactory.create());
      // DoubleCheck makes concurrent first calls build a single WorkManager.
      this.workManagerProvider = DoubleCheck.provider(new Provider<WorkManager>() {
        @Override
        public WorkManager get() {
          return WorkManagerFactory.provideWorkManager(applicationProvider.get(), configurationProvider.get());
        }
      });
    }

    @Override
    public WorkManager getWorkManager() {
      return workManagerProvider.get();
    }
  }
}
