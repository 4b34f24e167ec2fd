package ui;

import app.core2.AppComponent;

import app.storage.FileVault2;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.ui.views.ImageLoader2;

import dagger.MembersInjector;

/**
 * Assigns ImageLoader2 fields directly. The AppComponent goes into environment and the FileVault2
 * into fileVault.
 */
public final class ViewFieldInjector implements MembersInjector<ImageLoader2> {
  public static void injectAuth(ImageLoader2 instance,
      AuthenticationManager auth) {
    instance.authenticationManager = auth;
  }

  public static void injectDatabase(ImageLoader2 instance,
      AppComponent environment) {
    instance.environment = environment;
  }

  public static void injectStore(ImageLoader2 instance, FileVault2 store) {
    instance.fileVault = store;
  }
}
