/*
 * Builds a BarcodeParamsSyncer for Dagger. get() resolves the ParamsRepository provider at once
 * but passes the AppComponent provider through unresolved. create wraps both providers, and
 * newInstance builds the syncer directly.
 */
package app.barcode.sync;

import app.core2.AppComponent;
import app.factory.ParamsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<BarcodeParamsSyncer> {
  private final Provider<AppComponent> dataSourceProvider;

  private final Provider<ParamsRepository> clientProvider;

  public ClientFactory(Provider<AppComponent> dataSourceProvider,
      Provider<ParamsRepository> clientProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BarcodeParamsSyncer get() {
    // Because dataSourceProvider goes in as a Provider, the syncer chooses when to call get() on
    // it. Every call here still makes a new syncer.
    return newInstance(dataSourceProvider, clientProvider.get());
  }

  public static ClientFactory create(Provider<AppComponent> dataSourceProvider,
      Provider<ParamsRepository> clientProvider) {
    return new ClientFactory(dataSourceProvider, clientProvider);
  }

  public static BarcodeParamsSyncer newInstance(
      Provider<AppComponent> dataSourceProvider, ParamsRepository paramsRepository) {
    return new BarcodeParamsSyncer(dataSourceProvider, paramsRepository);
  }
}
