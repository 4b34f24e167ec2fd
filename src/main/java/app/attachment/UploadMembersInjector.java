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
 * Each static setter writes one field of the fragment directly, with no null check and no copy;
 * the caller decides the order.
 */
public final class UploadMembersInjector<T extends UploadViewModel> implements MembersInjector<BaseAttachmentFragment<T>> {
  public static <T extends UploadViewModel> void injectUploadConfig(BaseAttachmentFragment<T> instance,
      AlertMessageFormatter config) {
    instance.config = config;
  }

  public static <T extends UploadViewModel> void injectApplication(BaseAttachmentFragment<T> instance,
      Application application) {
    instance.application = application;
  }

  public static <T extends UploadViewModel> void injectFileUtils(BaseAttachmentFragment<T> instance,
      NetworkHelper fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static <T extends UploadViewModel> void injectCacheDir(BaseAttachmentFragment<T> instance,
      File cacheDir) {
    instance.tempDirectory = cacheDir;
  }

  public static <T extends UploadViewModel> void injectNetworkClient(
      BaseAttachmentFragment<T> instance, DebugPreferences networkClient) {
    // The DebugPreferences argument lands in the viewBinding field, so the parameter name and the
    // field name differ.
    instance.viewBinding = networkClient;
  }

  public static <T extends UploadViewModel> void injectIntentFactory(
      BaseAttachmentFragment<T> instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static <T extends UploadViewModel> void injectFilePicker(
      BaseAttachmentFragment<T> instance, SnackbarAlertGrouper filePicker) {
    // The SnackbarAlertGrouper passed as filePicker is stored in messenger.
    instance.messenger = filePicker;
  }

  public static <T extends UploadViewModel> void injectConnectivity(
      BaseAttachmentFragment<T> instance, OfflineModeManager connectivity) {
    instance.networkState = connectivity;
  }

  public static <T extends UploadViewModel> void injectEventTracker(
      BaseAttachmentFragment<T> instance, ThemeColorsLiveData eventTracker) {
    // The ThemeColorsLiveData passed as eventTracker is stored in themeSource.
    instance.themeSource = eventTracker;
  }

  public static <T extends UploadViewModel> void injectStringProvider(
      BaseAttachmentFragment<T> instance, AttachmentValidator stringProvider) {
    // The AttachmentValidator passed as stringProvider is stored in attachmentValidator.
    instance.attachmentValidator = stringProvider;
  }
}
