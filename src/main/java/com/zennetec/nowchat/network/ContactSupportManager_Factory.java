/*
 * Creates ContactSupportManager objects for Dagger. get() resolves all five providers
 * (SessionInformationDao, AMBClient, ThemingManager and the Android Resources and Context) and
 * passes them straight to newInstance. Nothing is deferred, so every dependency must be resolvable
 * when a manager is requested.
 */
package com.zennetec.nowchat.network;

import android.content.Context;
import android.content.res.Resources;

import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionInformationDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContactSupportManager_Factory implements Factory<ContactSupportManager> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  public ContactSupportManager_Factory(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<AMBClient> ambClientProvider, Provider<ThemingManager> themingManagerProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.ambClientProvider = ambClientProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactSupportManager get() {
    // A new manager is built on every call. Whether the five objects are shared between managers
    // depends on the bindings behind the providers, not on this factory.
    return newInstance(sessionInformationDaoProvider.get(), ambClientProvider.get(), themingManagerProvider.get(), resourcesProvider.get(), contextProvider.get());
  }

  public static ContactSupportManager_Factory create(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<AMBClient> ambClientProvider, Provider<ThemingManager> themingManagerProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    return new ContactSupportManager_Factory(sessionInformationDaoProvider, ambClientProvider, themingManagerProvider, resourcesProvider, contextProvider);
  }

  /**
   * Lets a caller build the manager from objects it already holds, such as a Context and a
   * Resources, without going through providers.
   */
  public static ContactSupportManager newInstance(SessionInformationDao sessionInformationDao,
      AMBClient ambClient, ThemingManager themingManager, Resources resources, Context context) {
    return new ContactSupportManager(sessionInformationDao, ambClient, themingManager, resources, context);
  }
}
