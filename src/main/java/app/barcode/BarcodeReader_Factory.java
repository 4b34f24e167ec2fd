package app.barcode;

import com.zennetec.barcode.BarcodeReader;

import app.factory.ParamsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Returns a new BarcodeReader on every get call, each built with the repository current at that
 * moment.
 */
public final class BarcodeReader_Factory implements Factory<BarcodeReader> {
  private final Provider<ParamsRepository> repositoryProvider;

  public BarcodeReader_Factory(Provider<ParamsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BarcodeReader get() {
    return newInstance(repositoryProvider.get());
  }

  public static BarcodeReader_Factory create(Provider<ParamsRepository> repositoryProvider) {
    return new BarcodeReader_Factory(repositoryProvider);
  }

  /**
   * Lets code build a reader directly with a repository of its own choosing.
   */
  public static BarcodeReader newInstance(ParamsRepository repository) {
    return new BarcodeReader(repository);
  }
}
