/*
 * Dagger factory that decorates an OkHttpClient.Builder: it passes a builder, the session and a
 * Context to AppModule2.attachFirstAuthHandler, which feeds the session's config into the first
 * TransactionSourceInterceptor on the builder. The same builder object comes back, so the hand-off
 * happens on it in place, and Dagger's null check guards the result.
 */
package app.di3;

import android.content.Context;

public final class SessionFactory implements dagger.internal.Factory<okhttp3.OkHttpClient.Builder> {
  /**
   * Supplies the builder that is inspected and returned; its interceptors list must already hold a
   * TransactionSourceInterceptor for the hand-off to happen.
   */
  private final javax.inject.Provider<okhttp3.OkHttpClient.Builder> sessionProvider;

  private final javax.inject.Provider<app.core2.AppComponent> accountProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public SessionFactory(javax.inject.Provider<okhttp3.OkHttpClient.Builder> sessionProvider,
      javax.inject.Provider<app.core2.AppComponent> accountProvider, javax.inject.Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }

  public static SessionFactory create(javax.inject.Provider<okhttp3.OkHttpClient.Builder> sessionProvider,
      javax.inject.Provider<app.core2.AppComponent> accountProvider, javax.inject.Provider<Context> contextProvider) {
    return new SessionFactory(sessionProvider, accountProvider, contextProvider);
  }

  public static okhttp3.OkHttpClient.Builder provideSessionBuilder(okhttp3.OkHttpClient.Builder sessionBuilder,
      app.core2.AppComponent account, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule2.attachFirstAuthHandler(sessionBuilder, account, context));
  }

  @Override
  public okhttp3.OkHttpClient.Builder get() {
    return provideSessionBuilder(sessionProvider.get(), accountProvider.get(), contextProvider.get());
  }
}
