/*
 * Fills the fields of an attachment fragment from ten injected providers. injectMembers calls
 * get() on each provider once, in constructor-parameter order, and hands each value to a static
 * helper that assigns one fragment field. The static helpers can also be called alone to set a
 * single field. The provider names do not match the fields they fill; for example, configProvider
 * fills alertFormatter and networkClientProvider fills viewBinding, so read the helper bodies for
 * the real mapping.
 */
package app.attachment;

import android.app.Application;

import app.alert.AlertMessageFormatter;
import app.res.OfflineModeManager;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ThemeColorsLiveData;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.NetworkHelper;

import app.di.debug.DebugPreferences;

import dagger.MembersInjector;

import java.io.File;

/**
 * T is bounded by UploadViewModel, so this injector serves every BaseAttachmentFragment variant
 * regardless of which upload view model subtype it uses.
 */
public final class UploadMembersInjector<T extends UploadViewModel> implements MembersInjector<BaseAttachmentFragment<T>> {
  /**
   * Each provider field pairs with one inject helper below and is read only inside injectMembers,
   * so adding a dependency needs a field, a constructor and create parameter, a get() call and a
   * helper.
   */
  private final javax.inject.Provider<AlertMessageFormatter> configProvider;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<NetworkHelper> fileUtilsProvider;
  private final javax.inject.Provider<File> cacheDirProvider;
  private final javax.inject.Provider<DebugPreferences> networkClientProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<SnackbarAlertGrouper> filePickerProvider;
  private final javax.inject.Provider<OfflineModeManager> connectivityProvider;
  private final javax.inject.Provider<ThemeColorsLiveData> eventTrackerProvider;
  private final javax.inject.Provider<AttachmentValidator> stringProviderProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public UploadMembersInjector(javax.inject.Provider<AlertMessageFormatter> configProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<NetworkHelper> fileUtilsProvider, javax.inject.Provider<File> cacheDirProvider, javax.inject.Provider<DebugPreferences> networkClientProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<SnackbarAlertGrouper> filePickerProvider, javax.inject.Provider<OfflineModeManager> connectivityProvider, javax.inject.Provider<ThemeColorsLiveData> eventTrackerProvider, javax.inject.Provider<AttachmentValidator> stringProviderProvider) {
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.networkClientProvider = networkClientProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.filePickerProvider = filePickerProvider;
    this.connectivityProvider = connectivityProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Static entry point equivalent to the constructor; T is inferred at the call site, and the ten
   * arguments must keep this exact order because every type is a distinct Provider.
   */
  public static <T extends UploadViewModel> MembersInjector<BaseAttachmentFragment<T>> create(javax.inject.Provider<AlertMessageFormatter> configProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<NetworkHelper> fileUtilsProvider, javax.inject.Provider<File> cacheDirProvider, javax.inject.Provider<DebugPreferences> networkClientProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<SnackbarAlertGrouper> filePickerProvider, javax.inject.Provider<OfflineModeManager> connectivityProvider, javax.inject.Provider<ThemeColorsLiveData> eventTrackerProvider, javax.inject.Provider<AttachmentValidator> stringProviderProvider) {
    return new UploadMembersInjector<T>(configProvider, applicationProvider, fileUtilsProvider, cacheDirProvider, networkClientProvider, intentFactoryProvider, filePickerProvider, connectivityProvider, eventTrackerProvider, stringProviderProvider);
  }

  @Override
  public void injectMembers(BaseAttachmentFragment<T> instance) {
    injectUploadConfig(instance, configProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectCacheDir(instance, cacheDirProvider.get());
    injectNetworkClient(instance, networkClientProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectFilePicker(instance, filePickerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectStringProvider(instance, stringProviderProvider.get());
  }

  /**
   * The AlertMessageFormatter ends up in the fragment's alertFormatter field, despite the config
   * name used here.
   */
  public static <T extends UploadViewModel> void injectUploadConfig(BaseAttachmentFragment<T> instance,
      AlertMessageFormatter config) {
    instance.alertFormatter = config;
  }

  public static <T extends UploadViewModel> void injectApplication(BaseAttachmentFragment<T> instance,
      Application application) {
    instance.application = application;
  }

  /**
   * The NetworkHelper value is stored as connectivityChecker and the File value as tempDirectory,
   * so both names here differ from the fragment's own.
   */
  public static <T extends UploadViewModel> void injectFileUtils(BaseAttachmentFragment<T> instance,
      NetworkHelper fileUtils) {
    instance.connectivityChecker = fileUtils;
  }

  public static <T extends UploadViewModel> void injectCacheDir(BaseAttachmentFragment<T> instance,
      File cacheDir) {
    instance.tempDirectory = cacheDir;
  }

  /**
   * Stores a DebugPreferences object into the fragment's viewBinding field; the parameter name
   * follows neither type nor field.
   */
  public static <T extends UploadViewModel> void injectNetworkClient(
      BaseAttachmentFragment<T> instance, DebugPreferences networkClient) {
    instance.viewBinding = networkClient;
  }

  public static <T extends UploadViewModel> void injectIntentFactory(
      BaseAttachmentFragment<T> instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * The SnackbarAlertGrouper goes into messenger, and the next two helpers put the
   * OfflineModeManager into networkState and the ThemeColorsLiveData into themeSource.
   */
  public static <T extends UploadViewModel> void injectFilePicker(
      BaseAttachmentFragment<T> instance, SnackbarAlertGrouper filePicker) {
    instance.messenger = filePicker;
  }

  public static <T extends UploadViewModel> void injectConnectivity(
      BaseAttachmentFragment<T> instance, OfflineModeManager connectivity) {
    instance.networkState = connectivity;
  }

  public static <T extends UploadViewModel> void injectEventTracker(
      BaseAttachmentFragment<T> instance, ThemeColorsLiveData eventTracker) {
    instance.themeSource = eventTracker;
  }

  /**
   * Last helper in the injection order; the AttachmentValidator is stored as attachmentValidator.
   */
  public static <T extends UploadViewModel> void injectStringProvider(
      BaseAttachmentFragment<T> instance, AttachmentValidator stringProvider) {
    instance.attachmentValidator = stringProvider;
  }
}
