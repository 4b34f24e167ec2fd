/*
 * Builds a new EnvironmentRepository for Dagger on every get(). Each repository has its own
 * LiveData and its own subscription to the store's observeAll(). Five dependencies are resolved at
 * once, while the access policy and preferences go in as Lazy wrappers. create only stores the
 * providers, and newInstance builds from ready values, taking the Lazy wrappers as they are.
 */
package app.barcode.sync;

import android.content.Context;

import app.browser.ConfigSource;
import app.environment.LocalDataStore;
import app.environments.DeviceTrustUIManager;

import com.zennetec.mobilesky.utils.AppPreferences;

import environment.EnvironmentStatusRepository;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.upload2.Hashes;

public final class EnvironmentRepositoryFactory implements Factory<EnvironmentRepository> {
  /**
   * Resolved once per get(); the repository only reads its default title string from it, in the
   * constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocalDataStore> storeProvider;

  private final Provider<ConfigSource> sessionProvider;

  private final Provider<DeviceTrustUIManager> hopTrackerProvider;

  /**
   * Supplies the Hashes that the repository receives as urlNormalizer.
   */
  private final Provider<Hashes> taskProvider;

  private final Provider<EnvironmentStatusRepository> accessPolicyProvider;

  private final Provider<AppPreferences> instanceSelectorProvider;

  public EnvironmentRepositoryFactory(Provider<Context> contextProvider,
      Provider<LocalDataStore> storeProvider, Provider<ConfigSource> sessionProvider,
      Provider<DeviceTrustUIManager> hopTrackerProvider, Provider<Hashes> taskProvider,
      Provider<EnvironmentStatusRepository> accessPolicyProvider,
      Provider<AppPreferences> instanceSelectorProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.hopTrackerProvider = hopTrackerProvider;
    this.taskProvider = taskProvider;
    this.accessPolicyProvider = accessPolicyProvider;
    this.instanceSelectorProvider = instanceSelectorProvider;
  }

  @Override
  public EnvironmentRepository get() {
    // The access policy and preferences are wrapped by DoubleCheck.lazy rather than resolved now,
    // so the repository gets them only when it first calls get().
    return newInstance(contextProvider.get(), storeProvider.get(), sessionProvider.get(), hopTrackerProvider.get(), taskProvider.get(), DoubleCheck.lazy(accessPolicyProvider), DoubleCheck.lazy(instanceSelectorProvider));
  }

  public static EnvironmentRepositoryFactory create(Provider<Context> contextProvider,
      Provider<LocalDataStore> storeProvider, Provider<ConfigSource> sessionProvider,
      Provider<DeviceTrustUIManager> hopTrackerProvider, Provider<Hashes> taskProvider,
      Provider<EnvironmentStatusRepository> accessPolicyProvider,
      Provider<AppPreferences> instanceSelectorProvider) {
    return new EnvironmentRepositoryFactory(contextProvider, storeProvider, sessionProvider, hopTrackerProvider, taskProvider, accessPolicyProvider, instanceSelectorProvider);
  }

  /**
   * A caller building the repository directly must pass Lazy wrappers. Each wrapper resolves its
   * value at most once and then returns the same object.
   */
  public static EnvironmentRepository newInstance(Context context, LocalDataStore store,
      ConfigSource session, DeviceTrustUIManager hopTracker, Hashes urlNormalizer,
      dagger.Lazy<EnvironmentStatusRepository> accessPolicy,
      dagger.Lazy<AppPreferences> instanceSelector) {
    return new EnvironmentRepository(context, store, session, hopTracker, urlNormalizer, accessPolicy, instanceSelector);
  }
}
