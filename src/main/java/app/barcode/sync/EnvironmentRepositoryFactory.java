package app.barcode.sync;

import android.content.Context;

import app.browser.ConfigSource;
import app.environment.LocalDataStore;
import app.environments.DeviceTrustUIManager;

import com.zennetec.mobilesky.utils.AppPreferences;

import environment.EnvironmentStatusRepository;

import jx.a_2;

import sv.d;
import sv.e_2;

import app.upload2.Hashes;

/**
 * Builds a new EnvironmentRepository on every get(); nothing is cached here.
 */
public final class EnvironmentRepositoryFactory implements e_2<EnvironmentRepository> {
  private final a_2<Context> contextProvider;

  private final a_2<LocalDataStore> storeProvider;

  private final a_2<ConfigSource> sessionProvider;

  private final a_2<DeviceTrustUIManager> hopTrackerProvider;

  private final a_2<Hashes> taskProvider;

  private final a_2<EnvironmentStatusRepository> accessPolicyProvider;

  private final a_2<AppPreferences> instanceSelectorProvider;

  public EnvironmentRepositoryFactory(a_2<Context> contextProvider,
      a_2<LocalDataStore> storeProvider, a_2<ConfigSource> sessionProvider,
      a_2<DeviceTrustUIManager> hopTrackerProvider, a_2<Hashes> taskProvider,
      a_2<EnvironmentStatusRepository> accessPolicyProvider,
      a_2<AppPreferences> instanceSelectorProvider) {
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
    // The access policy and preferences are wrapped by d.a rather than resolved now, so the
    // repository gets them only when it first calls get().
    return newInstance(contextProvider.get(), storeProvider.get(), sessionProvider.get(), hopTrackerProvider.get(), taskProvider.get(), d.a(accessPolicyProvider), d.a(instanceSelectorProvider));
  }

  /**
   * Wraps the providers; no dependency is resolved until get().
   */
  public static EnvironmentRepositoryFactory create(a_2<Context> contextProvider,
      a_2<LocalDataStore> storeProvider, a_2<ConfigSource> sessionProvider,
      a_2<DeviceTrustUIManager> hopTrackerProvider, a_2<Hashes> taskProvider,
      a_2<EnvironmentStatusRepository> accessPolicyProvider,
      a_2<AppPreferences> instanceSelectorProvider) {
    return new EnvironmentRepositoryFactory(contextProvider, storeProvider, sessionProvider, hopTrackerProvider, taskProvider, accessPolicyProvider, instanceSelectorProvider);
  }

  public static EnvironmentRepository newInstance(Context context, LocalDataStore store,
      ConfigSource session, DeviceTrustUIManager hopTracker, Hashes urlNormalizer,
      qv.a_2<EnvironmentStatusRepository> accessPolicy,
      qv.a_2<AppPreferences> instanceSelector) {
    return new EnvironmentRepository(context, store, session, hopTracker, urlNormalizer, accessPolicy, instanceSelector);
  }
}
