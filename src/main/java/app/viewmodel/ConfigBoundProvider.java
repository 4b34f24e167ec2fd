/*
 * Builds a BarcodeSingleScanViewModel on each get() call from four injected providers. The first
 * two dependencies are resolved in get() before every view model is built. The server properties
 * and analytics providers are handed over unresolved, so the view model decides when, or whether,
 * to call them. create and the constructor are interchangeable ways to build the factory.
 */
package app.viewmodel;

import app.barcode.sync.ParameterDocumentRepository;
import app.permission.PermissionHelper2;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigBoundProvider implements Factory<BarcodeSingleScanViewModel> {
  private final Provider<ParameterDocumentRepository> appUserUseCaseProvider;

  private final Provider<PermissionHelper2> resProvider;

  private final Provider<ServerPropertiesPreferences> configProvider;

  private final Provider<AppseeAnalytics> appseeLoggerRepositoryProvider;

  public ConfigBoundProvider(
      Provider<ParameterDocumentRepository> appUserUseCaseProvider,
      Provider<PermissionHelper2> resProvider,
      Provider<ServerPropertiesPreferences> configProvider,
      Provider<AppseeAnalytics> appseeLoggerRepositoryProvider) {
    this.appUserUseCaseProvider = appUserUseCaseProvider;
    this.resProvider = resProvider;
    this.configProvider = configProvider;
    this.appseeLoggerRepositoryProvider = appseeLoggerRepositoryProvider;
  }

  public static ConfigBoundProvider create(
      Provider<ParameterDocumentRepository> appUserUseCaseProvider,
      Provider<PermissionHelper2> resProvider,
      Provider<ServerPropertiesPreferences> configProvider,
      Provider<AppseeAnalytics> appseeLoggerRepositoryProvider) {
    return new ConfigBoundProvider(appUserUseCaseProvider, resProvider, configProvider, appseeLoggerRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the concrete dependencies can build the view model
   * without a factory instance; every call constructs a new object.
   */
  public static BarcodeSingleScanViewModel provideBarcodeTryAgainViewModelSubcomponent(
      ParameterDocumentRepository appUserUseCase,
      PermissionHelper2 res,
      Provider<ServerPropertiesPreferences> config,
      Provider<AppseeAnalytics> appseeLoggerRepository) {
    return new BarcodeSingleScanViewModel(appUserUseCase, res, config, appseeLoggerRepository);
  }

  @Override
  public BarcodeSingleScanViewModel get() {
    // Only the first two providers are called here, and they are asked again on each call, so
    // sharing of those values depends on the providers passed in.
    return provideBarcodeTryAgainViewModelSubcomponent(appUserUseCaseProvider.get(), resProvider.get(), configProvider, appseeLoggerRepositoryProvider);
  }
}
