/*
 * Dagger factory for TalrerenBarcodeDetector, which needs the Application and a ParamsRepository.
 * get pulls both from their providers and passes them to newInstance, which calls the constructor.
 */
package app.barcode;

import android.app.Application;

import com.zennetec.barcode.TalrerenBarcodeDetector;

import app.factory.ParamsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new TalrerenBarcodeDetector on every get call; nothing is cached here.
 */
public final class BarcodeSession_Factory implements Factory<TalrerenBarcodeDetector> {
  private final Provider<Application> applicationProvider;

  private final Provider<ParamsRepository> repositoryProvider;

  public BarcodeSession_Factory(Provider<Application> applicationProvider,
      Provider<ParamsRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TalrerenBarcodeDetector get() {
    // The argument order matches the constructor, application first and then repository; both
    // providers are read on every call.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static BarcodeSession_Factory create(Provider<Application> applicationProvider,
      Provider<ParamsRepository> repositoryProvider) {
    return new BarcodeSession_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Static builder for callers that already hold both values; no provider is involved.
   */
  public static TalrerenBarcodeDetector newInstance(Application application,
      ParamsRepository repository) {
    return new TalrerenBarcodeDetector(application, repository);
  }
}
