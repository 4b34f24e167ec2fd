/*
 * Dagger factory that builds a ParamListService in two steps. It constructs the service with the
 * manager from clientProvider, then assigns the offline mode manager through
 * ParamListServiceMembersInjector.injectSettings.
 */
package app.barcode.sync;

import javax.inject.Provider;

import app.core2.ServiceNowManager;
import app.res.OfflineModeManager;

import dagger.internal.Factory;

public final class ParamListServiceFactory implements Factory<ParamListService>
{
  private final Provider<ServiceNowManager> clientProvider;
  private final Provider<OfflineModeManager> settingsProvider;

  public ParamListServiceFactory(Provider<ServiceNowManager> clientProvider, Provider<OfflineModeManager> settingsProvider)
  {
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ParamListServiceFactory create(Provider<ServiceNowManager> clientProvider, Provider<OfflineModeManager> settingsProvider) {
    return new ParamListServiceFactory(clientProvider, settingsProvider);
  }
  /**
   * Returns a service whose settings field is still unset, so a caller must inject settings before
   * using fetchParamListViaScript.
   */
  public static ParamListService newInstance(ServiceNowManager serviceNowManager) {
    return new ParamListService(serviceNowManager);
  }
  @Override
  public ParamListService get() {
    ParamListService service = newInstance(this.clientProvider.get());
    // Runs after construction so the service is complete before get returns it, and it uses a
    // settings instance resolved on each call.
    ParamListServiceMembersInjector.injectSettings(service, this.settingsProvider.get());
    return service;
  }
}
