/*
 * Dagger factory for the AccountRepository. Each get() pulls the ServiceNowManager its provider
 * returns at that moment and passes it to the module's provideAuth, then checks the result for
 * null.
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import com.zennetec.sdk.auth.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthProviderFactory implements Factory<AccountRepository> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public AuthProviderFactory(AppModule component, Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AccountRepository get() {
    // The session is fetched on every call, not captured at construction, so each repository is
    // built from whatever session the provider yields then.
    return provideAuthProvider(component, sessionProvider.get());
  }

  public static AuthProviderFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new AuthProviderFactory(component, sessionProvider);
  }

  public static AccountRepository provideAuthProvider(AppModule component,
      ServiceNowManager session) {
    return Preconditions.checkNotNullFromProvides(component.provideAuth(session));
  }
}
