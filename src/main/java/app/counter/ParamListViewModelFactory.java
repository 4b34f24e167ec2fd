/*
 * Builds ParamListViewModel instances for dependency injection. get() reads the service and the
 * counter from their providers on every call and passes them to newInstance, so each call gives a
 * new view model, built the same way the static helpers build it.
 */
package app.counter;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.barcode.sync.ParamListService;

public final class ParamListViewModelFactory implements Factory<ParamListViewModel> {
  private final Provider<ParamListService> repositoryProvider;

  private final Provider<SelectionCounter> analyticsProvider;

  public ParamListViewModelFactory(Provider<ParamListService> repositoryProvider,
      Provider<SelectionCounter> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ParamListViewModel get() {
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  public static ParamListViewModelFactory create(Provider<ParamListService> repositoryProvider,
      Provider<SelectionCounter> analyticsProvider) {
    return new ParamListViewModelFactory(repositoryProvider, analyticsProvider);
  }

  public static ParamListViewModel newInstance(ParamListService repository,
      SelectionCounter analytics) {
    return new ParamListViewModel(repository, analytics);
  }
}
