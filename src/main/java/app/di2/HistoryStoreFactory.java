/*
 * Dagger factory that returns the MobileScriptSync the module builds for the ServiceNowManager
 * resolved on each get().
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.documents.MobileScriptSync;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class HistoryStoreFactory implements Factory<MobileScriptSync> {
  private final AppModule component;

  private final Provider<ServiceNowManager> sessionProvider;

  public HistoryStoreFactory(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MobileScriptSync get() {
    return provideHistoryStore(component, sessionProvider.get());
  }

  public static HistoryStoreFactory create(AppModule component,
      Provider<ServiceNowManager> sessionProvider) {
    return new HistoryStoreFactory(component, sessionProvider);
  }

  public static MobileScriptSync provideHistoryStore(AppModule component,
      ServiceNowManager session) {
    // No null check is applied, so a null MobileScriptSync from the module reaches the injection
    // site.
    return component.provideMobileScriptSync(session);
  }
}
