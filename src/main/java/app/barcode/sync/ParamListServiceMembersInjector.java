package app.barcode.sync;

import app.res.OfflineModeManager;

import dagger.MembersInjector;

public final class ParamListServiceMembersInjector
  implements MembersInjector<ParamListService>
{
  /**
   * This writes the package-visible field directly, so the injector must stay in the same package
   * as ParamListService.
   */
  public static void injectSettings(ParamListService service, OfflineModeManager offlineModeManager)
  {
    service.settings = offlineModeManager;
  }
}
