package app.viewmodel;

import app.barcode.sync.ParameterDocumentManager;
import app.permission.PermissionHelper2;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import jx.a_2;
import sv.e_2;

/**
 * Factory for BarcodeSingleScanViewModel that builds a new view model on every get.
 */
public final class ConfigBoundProvider implements e_2<BarcodeSingleScanViewModel> {
  private final a_2<ParameterDocumentManager> appUserUseCaseProvider;

  private final a_2<PermissionHelper2> resProvider;

  private final a_2<ServerPropertiesPreferences> configProvider;

  private final a_2<AppseeAnalytics> appseeLoggerRepositoryProvider;

  public ConfigBoundProvider(
      a_2<ParameterDocumentManager> appUserUseCaseProvider,
      a_2<PermissionHelper2> resProvider,
      a_2<ServerPropertiesPreferences> configProvider,
      a_2<AppseeAnalytics> appseeLoggerRepositoryProvider) {
    this.appUserUseCaseProvider = appUserUseCaseProvider;
    this.resProvider = resProvider;
    this.configProvider = configProvider;
    this.appseeLoggerRepositoryProvider = appseeLoggerRepositoryProvider;
  }

  public static ConfigBoundProvider create(
      a_2<ParameterDocumentManager> appUserUseCaseProvider,
      a_2<PermissionHelper2> resProvider,
      a_2<ServerPropertiesPreferences> configProvider,
      a_2<AppseeAnalytics> appseeLoggerRepositoryProvider) {
    return new ConfigBoundProvider(appUserUseCaseProvider, resProvider, configProvider, appseeLoggerRepositoryProvider);
  }

  /**
   * The first two dependencies are passed as resolved instances, while the config and analytics
   * providers are passed unresolved, so the view model can fetch them later or repeatedly.
   */
  public static BarcodeSingleScanViewModel provideBarcodeTryAgainViewModelSubcomponent(
      ParameterDocumentManager appUserUseCase,
      PermissionHelper2 res,
      a_2<ServerPropertiesPreferences> config,
      a_2<AppseeAnalytics> appseeLoggerRepository) {
    return new BarcodeSingleScanViewModel(appUserUseCase, res, config, appseeLoggerRepository);
  }

  @Override
  public BarcodeSingleScanViewModel get() {
    // Only the first two providers are resolved here; the other two are handed over as providers,
    // matching the static method's signature.
    return provideBarcodeTryAgainViewModelSubcomponent(appUserUseCaseProvider.get(), resProvider.get(), configProvider, appseeLoggerRepositoryProvider);
  }
}
