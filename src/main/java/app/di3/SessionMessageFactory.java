/*
 * Dagger factory for the session-expired message String, produced by
 * AppModule2.provideExpiredMessage from the session and Resources; the session's isTablet() flag
 * picks the text.
 */
package app.di3;

import android.content.res.Resources;

public final class SessionMessageFactory implements dagger.internal.Factory<String> {
  private final AppModule2 module;

  /**
   * Supplies the session (app.core2.AppComponent) whose isTablet() selects the text.
   */
  private final javax.inject.Provider<app.core2.AppComponent> accountProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  public SessionMessageFactory(AppModule2 module, javax.inject.Provider<app.core2.AppComponent> accountProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static SessionMessageFactory create(AppModule2 module,
      javax.inject.Provider<app.core2.AppComponent> accountProvider, javax.inject.Provider<Resources> resourcesProvider) {
    return new SessionMessageFactory(module, accountProvider, resourcesProvider);
  }

  public static String provideSessionMessage(AppModule2 instance, app.core2.AppComponent account,
      Resources res) {
    // Both branches of provideExpiredMessage return string literals, so this null check cannot
    // fail.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExpiredMessage(account, res));
  }

  @Override
  public String get() {
    return provideSessionMessage(module, accountProvider.get(), resourcesProvider.get());
  }
}
