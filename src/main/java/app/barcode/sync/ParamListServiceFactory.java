package app.barcode.sync;

import jx.a_2;

import app.core2.ServiceNowManager;
import app.res.OfflineModeManager;

import sv.e_2;

/**
 * The offline setting is injected as a member instead of passed to the constructor, so newInstance
 * takes only the ServiceNowManager.
 */
public final class ParamListServiceFactory implements e_2<ParamListService>
{
  private final a_2<ServiceNowManager> clientProvider;
  private final a_2<OfflineModeManager> settingsProvider;

  public ParamListServiceFactory(a_2<ServiceNowManager> clientProvider, a_2<OfflineModeManager> settingsProvider)
  {
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ParamListServiceFactory create(a_2<ServiceNowManager> clientProvider, a_2<OfflineModeManager> settingsProvider) {
    return new ParamListServiceFactory(clientProvider, settingsProvider);
  }
  public static ParamListService newInstance(ServiceNowManager serviceNowManager) {
    return new ParamListService(serviceNowManager);
  }
  @Override
  public ParamListService get() {
    ParamListService service = newInstance(this.clientProvider.get());
    // This must run before the service is returned, or fetchParamListViaScript reads a null
    // settings field.
    ParamListServiceMembersInjector.injectSettings(service, this.settingsProvider.get());
    return service;
  }
}
