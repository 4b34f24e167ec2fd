/*
 * Builds ListParamViewModel instances for Dagger from three providers: the list service, the
 * SelectionCounter and the offline-mode manager. create wraps the providers, newInstance calls the
 * constructor directly, and get pulls one value from each provider on every call.
 */
package app.counter;

import app.barcode.sync.ParamListService;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.res.OfflineModeManager;

public final class CellListFactory implements Factory<ListParamViewModel> {
  private final Provider<ParamListService> serviceProvider;

  private final Provider<SelectionCounter> repositoryProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  public CellListFactory(Provider<ParamListService> serviceProvider,
      Provider<SelectionCounter> repositoryProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
  }

  public static CellListFactory create(Provider<ParamListService> serviceProvider,
      Provider<SelectionCounter> repositoryProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider) {
    return new CellListFactory(serviceProvider, repositoryProvider, offlineModeManagerProvider);
  }

  public static ListParamViewModel newInstance(ParamListService service,
      SelectionCounter repository, OfflineModeManager offlineModeManager) {
    return new ListParamViewModel(service, repository, offlineModeManager);
  }

  @Override
  public ListParamViewModel get() {
    // Each call asks every provider anew and returns a fresh view model, so any reuse of one
    // instance happens in the caller.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), offlineModeManagerProvider.get());
  }
}
