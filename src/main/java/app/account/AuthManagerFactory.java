/*
 * Dagger factory that builds an AccountRepository from the AuthConfig and AppMetadata its two
 * providers return.
 */
package app.account;

import com.zennetec.sdk.auth.AccountRepository;

import app.core2.AppMetadata;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthManagerFactory implements Factory<AccountRepository> {
  private final Provider<AuthConfig> contextProvider;

  private final Provider<AppMetadata> settingsProvider;

  public AuthManagerFactory(Provider<AuthConfig> contextProvider,
      Provider<AppMetadata> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AccountRepository get() {
    // Each call reads both providers again and constructs a new AccountRepository; any sharing of
    // one instance has to come from scoping outside this class.
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static AuthManagerFactory create(Provider<AuthConfig> contextProvider,
      Provider<AppMetadata> settingsProvider) {
    return new AuthManagerFactory(contextProvider, settingsProvider);
  }

  // Direct path for callers that already hold both values and need no providers.
  public static AccountRepository newInstance(AuthConfig context, AppMetadata settings) {
    return new AccountRepository(context, settings);
  }
}
