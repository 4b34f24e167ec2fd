/*
 * Dagger MembersInjector for DocumentBaseFragment that fills its four package-private fields. The
 * constructor stores one provider per field. On each injectMembers call, it takes one instance
 * from each provider and assigns it through a static inject method. The mapping is:
 * featureFlagsProvider to featureFlags, navigatorProvider to offlineNavigator, rendererProvider to
 * emptyStateRenderer, and networkMonitorProvider to networkMonitor. The static methods can also
 * set a single field without building an injector.
 */
package app.docviewer;

import app.res.OfflineModeManager;
import app.ui2.EmptyStateViewFactory;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars;

import dagger.MembersInjector;

public final class DocumentMembersInjector implements MembersInjector<DocumentBaseFragment> {
  /**
   * get() is called once per injectMembers call, so whether fragments share an instance depends on
   * how the binding is scoped.
   */
  private final javax.inject.Provider<OfflineModeManager> featureFlagsProvider;
  private final javax.inject.Provider<OfflineStatusSnackbars> navigatorProvider;
  private final javax.inject.Provider<EmptyStateViewFactory> rendererProvider;
  private final javax.inject.Provider<AttachmentFeatureGate> networkMonitorProvider;

  /**
   * Argument order must match create's order; swapping two providers of different types would not
   * compile, but the mapping to fields is fixed by which provider each inject call uses.
   */
  public DocumentMembersInjector(javax.inject.Provider<OfflineModeManager> featureFlagsProvider, javax.inject.Provider<OfflineStatusSnackbars> navigatorProvider, javax.inject.Provider<EmptyStateViewFactory> rendererProvider, javax.inject.Provider<AttachmentFeatureGate> networkMonitorProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.navigatorProvider = navigatorProvider;
    this.rendererProvider = rendererProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<DocumentBaseFragment> create(javax.inject.Provider<OfflineModeManager> featureFlagsProvider, javax.inject.Provider<OfflineStatusSnackbars> navigatorProvider, javax.inject.Provider<EmptyStateViewFactory> rendererProvider, javax.inject.Provider<AttachmentFeatureGate> networkMonitorProvider) {
    return new DocumentMembersInjector(featureFlagsProvider, navigatorProvider, rendererProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(DocumentBaseFragment instance) {
    // The four assignments touch independent fields, so their order has no effect on the result.
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRenderer(instance, rendererProvider.get());
    injectConnectivity(instance, networkMonitorProvider.get());
  }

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
   * Writes the networkMonitor field, which showError reads whenever an ERROR status arrives.
   */
  public static void injectConnectivity(DocumentBaseFragment instance,
      AttachmentFeatureGate networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
