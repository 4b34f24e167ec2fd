package app.di3;

import android.content.res.Resources;
import app.core2.UserSession;

/**
 * This factory supplies the message shown when a session has expired. The wording depends on the
 * session.
 */
public final class SessionMessageFactory implements sv.e_2<String> {
  private final AppModule2 module;

  private final jx.a_2<UserSession> accountProvider;

  private final jx.a_2<Resources> resourcesProvider;

  public SessionMessageFactory(AppModule2 module, jx.a_2<UserSession> accountProvider,
      jx.a_2<Resources> resourcesProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static SessionMessageFactory create(AppModule2 module,
      jx.a_2<UserSession> accountProvider, jx.a_2<Resources> resourcesProvider) {
    return new SessionMessageFactory(module, accountProvider, resourcesProvider);
  }

  public static String provideSessionMessage(AppModule2 instance, UserSession account,
      Resources res) {
    // The text comes from provideExpiredMessage, which picks one of two fixed strings.
    return sv.j.f(instance.provideExpiredMessage(account, res));
  }

  @Override
  public String get() {
    return provideSessionMessage(module, accountProvider.get(), resourcesProvider.get());
  }
}
