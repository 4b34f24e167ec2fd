/*
 * Dagger factory for KeyguardGuard: each get call draws a KeyguardManager, Resources, a
 * ServiceNowManager and a RemoteLogoutLogger from its four providers and passes them, in that
 * order, to newInstance, which calls the KeyguardGuard constructor.
 */
package app.lockscreen;

import android.app.KeyguardManager;
import android.content.res.Resources;

import app.core2.ServiceNowManager;
import app.logging.RemoteLogoutLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenSupportFactory implements Factory<KeyguardGuard> {
  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ServiceNowManager> settingsProvider;

  /**
   * Supplies the RemoteLogoutLogger that newInstance passes as the fourth argument, named
   * security.
   */
  private final Provider<RemoteLogoutLogger> securityProvider;

  public LockScreenSupportFactory(Provider<KeyguardManager> keyguardManagerProvider,
      Provider<Resources> resourcesProvider, Provider<ServiceNowManager> settingsProvider,
      Provider<RemoteLogoutLogger> securityProvider) {
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
    this.securityProvider = securityProvider;
  }

  public static LockScreenSupportFactory create(
      Provider<KeyguardManager> keyguardManagerProvider, Provider<Resources> resourcesProvider,
      Provider<ServiceNowManager> settingsProvider,
      Provider<RemoteLogoutLogger> securityProvider) {
    return new LockScreenSupportFactory(keyguardManagerProvider, resourcesProvider, settingsProvider, securityProvider);
  }

  /**
   * Argument order must match the KeyguardGuard constructor; get and outside callers both build
   * through here, so this is the one place to change if that constructor changes.
   */
  public static KeyguardGuard newInstance(KeyguardManager keyguardManager, Resources resources,
      ServiceNowManager settings, RemoteLogoutLogger security) {
    return new KeyguardGuard(keyguardManager, resources, settings, security);
  }

  @Override
  public KeyguardGuard get() {
    return newInstance(keyguardManagerProvider.get(), resourcesProvider.get(), settingsProvider.get(), securityProvider.get());
  }
}
