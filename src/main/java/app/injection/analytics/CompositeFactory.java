/*
 * Bundles three adapter providers into one AdapterProviders object. get() resolves all three
 * providers on each call and hands them to newInstance, so every result is a new bundle whose
 * parts come from whatever those providers return.
 */
package app.injection.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeFactory implements Factory<AdapterProviders> {
  private final Provider<MultiSelectReferenceListAdapterProvider> viewModelProvider;

  private final Provider<SelectedReferenceListItemViewsAdapterProvider> repositoryProvider;

  private final Provider<SelectedReferenceListDisplayValueAdapterProvider> configProvider;

  public CompositeFactory(Provider<MultiSelectReferenceListAdapterProvider> viewModelProvider,
      Provider<SelectedReferenceListItemViewsAdapterProvider> repositoryProvider,
      Provider<SelectedReferenceListDisplayValueAdapterProvider> configProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AdapterProviders get() {
    return newInstance(viewModelProvider.get(), repositoryProvider.get(), configProvider.get());
  }

  public static CompositeFactory create(
      Provider<MultiSelectReferenceListAdapterProvider> viewModelProvider,
      Provider<SelectedReferenceListItemViewsAdapterProvider> repositoryProvider,
      Provider<SelectedReferenceListDisplayValueAdapterProvider> configProvider) {
    return new CompositeFactory(viewModelProvider, repositoryProvider, configProvider);
  }

  public static AdapterProviders newInstance(
      MultiSelectReferenceListAdapterProvider viewModel,
      SelectedReferenceListItemViewsAdapterProvider repository,
      SelectedReferenceListDisplayValueAdapterProvider config) {
    return new AdapterProviders(viewModel, repository, config);
  }
}
