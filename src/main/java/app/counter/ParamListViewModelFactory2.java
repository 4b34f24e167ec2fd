/*
 * Creates ParamListViewModel2 instances for Dagger from a ParamListService provider and a
 * SelectionCounter provider.
 */
package app.counter;

import app.barcode.sync.ParamListService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ParamListViewModelFactory2 implements Factory<ParamListViewModel2> {
  private final Provider<ParamListService> serviceProvider;

  private final Provider<SelectionCounter> repositoryProvider;

  public ParamListViewModelFactory2(Provider<ParamListService> serviceProvider,
      Provider<SelectionCounter> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ParamListViewModelFactory2 create(Provider<ParamListService> serviceProvider,
      Provider<SelectionCounter> repositoryProvider) {
    return new ParamListViewModelFactory2(serviceProvider, repositoryProvider);
  }

  public static ParamListViewModel2 newInstance(ParamListService service,
      SelectionCounter repository) {
    return new ParamListViewModel2(service, repository);
  }

  @Override
  public ParamListViewModel2 get() {
    // Each call fetches a service and a counter from the providers and builds a new view model;
    // whether counters are shared depends on the scope behind the provider.
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }
}
