/*
 * Sets three fields on an existing ImageLoader2 for Dagger: the AuthenticationManager, the
 * AppComponent and the FileVault2. injectMembers resolves each provider once per call and hands
 * the values to the static setters, which can also be used to set one field at a time.
 */
package ui;

import app.core2.AppComponent;

import app.storage.FileVault2;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.ui.views.ImageLoader2;

import dagger.MembersInjector;

public final class ViewFieldInjector implements MembersInjector<ImageLoader2> {
  private final javax.inject.Provider<AuthenticationManager> authProvider;
  private final javax.inject.Provider<AppComponent> environmentProvider;
  private final javax.inject.Provider<FileVault2> storeProvider;

  public ViewFieldInjector(javax.inject.Provider<AuthenticationManager> authProvider, javax.inject.Provider<AppComponent> environmentProvider, javax.inject.Provider<FileVault2> storeProvider) {
    this.authProvider = authProvider;
    this.environmentProvider = environmentProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ImageLoader2> create(javax.inject.Provider<AuthenticationManager> authProvider, javax.inject.Provider<AppComponent> environmentProvider, javax.inject.Provider<FileVault2> storeProvider) {
    return new ViewFieldInjector(authProvider, environmentProvider, storeProvider);
  }

  @Override
  public void injectMembers(ImageLoader2 instance) {
    injectAuth(instance, authProvider.get());
    // injectDatabase stores the AppComponent in the field named environment.
    injectDatabase(instance, environmentProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectAuth(ImageLoader2 instance,
      AuthenticationManager auth) {
    instance.authenticationManager = auth;
  }

  public static void injectDatabase(ImageLoader2 instance,
      AppComponent environment) {
    instance.environment = environment;
  }

  /**
   * Writes fileVault directly, so that field must stay accessible from this package.
   */
  public static void injectStore(ImageLoader2 instance, FileVault2 store) {
    instance.fileVault = store;
  }
}
