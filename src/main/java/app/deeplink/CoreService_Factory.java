/*
 * Dagger factory that builds a DeepLinkActionLauncher around an AuthFlow, which it reads from
 * coreProvider on each get call.
 */
package app.deeplink;

import javax.inject.Provider;

import app.core2.AuthFlow;

import dagger.internal.Factory;

public final class CoreService_Factory implements Factory<DeepLinkActionLauncher> {
  private final Provider<AuthFlow> coreProvider;

  public CoreService_Factory(Provider<AuthFlow> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public DeepLinkActionLauncher get() {
    return newInstance(coreProvider.get());
  }

  public static CoreService_Factory create(Provider<AuthFlow> coreProvider) {
    return new CoreService_Factory(coreProvider);
  }

  /**
   * Static path for callers that already hold an AuthFlow; no provider is read.
   */
  public static DeepLinkActionLauncher newInstance(AuthFlow core) {
    return new DeepLinkActionLauncher(core);
  }
}
