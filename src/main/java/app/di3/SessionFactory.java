package app.di3;

import android.content.Context;
import app.core2.UserSession;

/**
 * This factory takes a builder from another provider, adjusts it, and returns the same builder
 * object.
 */
public final class SessionFactory implements sv.e_2<r10.a0_2.a_2> {
  private final jx.a_2<r10.a0_2.a_2> sessionProvider;

  private final jx.a_2<UserSession> accountProvider;

  private final jx.a_2<Context> contextProvider;

  public SessionFactory(jx.a_2<r10.a0_2.a_2> sessionProvider,
      jx.a_2<UserSession> accountProvider, jx.a_2<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }

  public static SessionFactory create(jx.a_2<r10.a0_2.a_2> sessionProvider,
      jx.a_2<UserSession> accountProvider, jx.a_2<Context> contextProvider) {
    return new SessionFactory(sessionProvider, accountProvider, contextProvider);
  }

  public static r10.a0_2.a_2 provideSessionBuilder(r10.a0_2.a_2 sessionBuilder,
      UserSession account, Context context) {
    // The builder is changed in place and then returned, so the upstream builder itself ends up
    // with the auth handler attached.
    return sv.j.f(AppModule2.attachFirstAuthHandler(sessionBuilder, account, context));
  }

  @Override
  public r10.a0_2.a_2 get() {
    return provideSessionBuilder(sessionProvider.get(), accountProvider.get(), contextProvider.get());
  }
}
