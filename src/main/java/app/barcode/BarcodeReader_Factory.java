/*
 * Dagger factory for MlKitBarcodeDetector, whose only dependency is a ParamsRepository. create
 * wraps a provider, and newInstance builds the detector directly.
 */
package app.barcode;

import com.zennetec.barcode.MlKitBarcodeDetector;

import app.factory.ParamsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Returns a new MlKitBarcodeDetector on every get call, each built with the repository current at that
 * moment.
 */
public final class BarcodeReader_Factory implements Factory<MlKitBarcodeDetector> {
  private final Provider<ParamsRepository> repositoryProvider;

  public BarcodeReader_Factory(Provider<ParamsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MlKitBarcodeDetector get() {
    return newInstance(repositoryProvider.get());
  }

  public static BarcodeReader_Factory create(Provider<ParamsRepository> repositoryProvider) {
    return new BarcodeReader_Factory(repositoryProvider);
  }

  /**
   * Used by get, and callable on its own when a repository is already at hand, with no provider
   * involved.
   */
  public static MlKitBarcodeDetector newInstance(ParamsRepository repository) {
    return new MlKitBarcodeDetector(repository);
  }
}
