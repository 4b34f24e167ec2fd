/*
 * Creates a new LocaleCallbacks around the AppPreferences its provider returns, resolving the
 * provider on every get(). newInstance builds the same object from a ready AppPreferences, without
 * a provider.
 */
package app.lifecycle;

import com.zennetec.mobilesky.utils.AppPreferences;

public final class TokenStoreFactory implements dagger.internal.Factory<LocaleCallbacks> {
  private final javax.inject.Provider<AppPreferences> tokenProvider;

  public TokenStoreFactory(javax.inject.Provider<AppPreferences> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  public static TokenStoreFactory create(javax.inject.Provider<AppPreferences> tokenProvider) {
    return new TokenStoreFactory(tokenProvider);
  }

  public static LocaleCallbacks newInstance(AppPreferences tokenStore) {
    return new LocaleCallbacks(tokenStore);
  }

  @Override
  public LocaleCallbacks get() {
    return newInstance(tokenProvider.get());
  }
}
