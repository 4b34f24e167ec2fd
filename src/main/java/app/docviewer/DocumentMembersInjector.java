package app.docviewer;

import app.res.OfflineModeManager;
import app.ui2.EmptyStateViewFactory;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars;

import dagger.MembersInjector;

/**
 * Sets the injected fields of DocumentBaseFragment; these must be set before onViewCreated uses
 * them.
 */
public final class DocumentMembersInjector implements MembersInjector<DocumentBaseFragment> {
  public static void injectFeatureFlags(DocumentBaseFragment instance, OfflineModeManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectNavigator(DocumentBaseFragment instance,
      OfflineStatusSnackbars navigator) {
    instance.offlineNavigator = navigator;
  }

  public static void injectRenderer(DocumentBaseFragment instance, EmptyStateViewFactory renderer) {
    instance.emptyStateRenderer = renderer;
  }

  /**
   * The gate is stored in the field checked before showing the offline snackbar.
   */
  public static void injectConnectivity(DocumentBaseFragment instance,
      AttachmentFeatureGate networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
