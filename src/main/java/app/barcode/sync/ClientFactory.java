package app.barcode.sync;

import app.core2.AppComponent;
import app.factory.ParamsRepository;

import jx.a_2;

import sv.e_2;

/**
 * Builds a BarcodeParamsSyncer on each get().
 */
public final class ClientFactory implements e_2<BarcodeParamsSyncer> {
  private final a_2<AppComponent> dataSourceProvider;

  private final a_2<ParamsRepository> clientProvider;

  public ClientFactory(a_2<AppComponent> dataSourceProvider,
      a_2<ParamsRepository> clientProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BarcodeParamsSyncer get() {
    // The AppComponent provider is passed unresolved, so the syncer resolves it on demand.
    return newInstance(dataSourceProvider, clientProvider.get());
  }

  public static ClientFactory create(a_2<AppComponent> dataSourceProvider,
      a_2<ParamsRepository> clientProvider) {
    return new ClientFactory(dataSourceProvider, clientProvider);
  }

  public static BarcodeParamsSyncer newInstance(
      a_2<AppComponent> dataSourceProvider, ParamsRepository paramsRepository) {
    return new BarcodeParamsSyncer(dataSourceProvider, paramsRepository);
  }
}
