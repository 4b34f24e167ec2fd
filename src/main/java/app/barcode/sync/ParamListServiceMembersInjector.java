/*
 * Sets the package-private settings field of an existing ParamListService. The instance method
 * resolves the provider on each call, while the static injectSettings takes a ready value;
 * ParamListServiceFactory calls injectSettings directly.
 */
package app.barcode.sync;

import app.res.OfflineModeManager;

import dagger.MembersInjector;

public final class ParamListServiceMembersInjector
  implements MembersInjector<ParamListService>
{
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;

  public ParamListServiceMembersInjector(javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider) {
    this.offlineModeManagerProvider = offlineModeManagerProvider;
  }

  public static MembersInjector<ParamListService> create(javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider) {
    return new ParamListServiceMembersInjector(offlineModeManagerProvider);
  }

  @Override
  public void injectMembers(ParamListService instance) {
    // Calls the provider once for each instance injected.
    injectSettings(instance, offlineModeManagerProvider.get());
  }

  public static void injectSettings(ParamListService service, OfflineModeManager offlineModeManager)
  {
    service.settings = offlineModeManager;
  }
}
