/*
 * Builds a ListViewModel for Dagger from ten providers. On each get(), nine dependencies are
 * resolved at once. The InstanceSwitchBannerProvider is instead wrapped so that it is created only
 * when the view model first asks for it. ActivityHostFactory is passed through so the view model
 * can create its own tab controller. A new ListViewModel is built on every call, and nothing here
 * caches it.
 */
package viewmodel2;

import android.app.Application;

import app.activitystream.ActivityHostFactory;
import app.actions.ButtonEventResolver;
import app.barcode.sync.PushNotificationsRepository;
import app.core2.ServiceNowManager;
import app.navigation3.InstanceSwitchBannerProvider;
import app.res.OfflineModeManager;
import app.screen.ScreenChangeRegistry;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ActionViewModelFactory implements Factory<ListViewModel> {
  /**
   * Provider names do not match the types they supply. For example, navigatorProvider supplies
   * OfflineModeManager, tabControllerProvider supplies ActivityHostFactory and sessionProvider
   * supplies InstanceSwitchBannerProvider.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PushNotificationsRepository> actionSourceProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<OfflineModeManager> navigatorProvider;

  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<ServiceNowManager> requestManagerProvider;

  private final Provider<ScreenChangeRegistry> eventBusProvider;

  private final Provider<InstanceSwitchBannerProvider> sessionProvider;

  private final Provider<ButtonEventResolver> analyticsProvider;

  private final Provider<ActivityHostFactory> tabControllerProvider;

  public ActionViewModelFactory(Provider<Application> applicationProvider,
      Provider<PushNotificationsRepository> actionSourceProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<OfflineModeManager> navigatorProvider,
      Provider<ApplicationRepository> repositoryProvider,
      Provider<ServiceNowManager> requestManagerProvider,
      Provider<ScreenChangeRegistry> eventBusProvider,
      Provider<InstanceSwitchBannerProvider> sessionProvider,
      Provider<ButtonEventResolver> analyticsProvider,
      Provider<ActivityHostFactory> tabControllerProvider) {
    // All ten providers are stored without calling get(), so constructing the factory creates no
    // dependencies.
    this.applicationProvider = applicationProvider;
    this.actionSourceProvider = actionSourceProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.tabControllerProvider = tabControllerProvider;
  }

  /**
   * Wraps the providers without resolving any of them; resolution waits until get().
   */
  public static ActionViewModelFactory create(Provider<Application> applicationProvider,
      Provider<PushNotificationsRepository> actionSourceProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<OfflineModeManager> navigatorProvider,
      Provider<ApplicationRepository> repositoryProvider,
      Provider<ServiceNowManager> requestManagerProvider,
      Provider<ScreenChangeRegistry> eventBusProvider,
      Provider<InstanceSwitchBannerProvider> sessionProvider,
      Provider<ButtonEventResolver> analyticsProvider,
      Provider<ActivityHostFactory> tabControllerProvider) {
    return new ActionViewModelFactory(applicationProvider, actionSourceProvider, documentRepositoryProvider, navigatorProvider, repositoryProvider, requestManagerProvider, eventBusProvider, sessionProvider, analyticsProvider, tabControllerProvider);
  }

  /**
   * Takes resolved values, except sessionProvider, which keeps type dagger.Lazy.
   */
  public static ListViewModel newInstance(Application application,
      PushNotificationsRepository actionSource, DocumentRepository documentRepository,
      OfflineModeManager navigator, ApplicationRepository repository,
      ServiceNowManager requestManager, ScreenChangeRegistry eventBus,
      dagger.Lazy<InstanceSwitchBannerProvider> sessionProvider,
      ButtonEventResolver analytics, ActivityHostFactory tabController) {
    // Argument order must match ListViewModel's constructor, which takes the lazy banner provider
    // eighth, between eventBus and analytics.
    return new ListViewModel(application, actionSource, documentRepository, navigator, repository, requestManager, eventBus, sessionProvider, analytics, tabController);
  }

  /**
   * DoubleCheck.lazy makes the first get() on the Lazy create the banner provider, and later calls
   * return that same instance.
   */
  @Override
  public ListViewModel get() {
    // Every dependency is resolved with get() except sessionProvider, which goes through
    // DoubleCheck.lazy instead. ListViewModel calls get() on it only inside getBannerInfo.
    return newInstance(applicationProvider.get(), actionSourceProvider.get(), documentRepositoryProvider.get(), navigatorProvider.get(), repositoryProvider.get(), requestManagerProvider.get(), eventBusProvider.get(), DoubleCheck.lazy(sessionProvider), analyticsProvider.get(), tabControllerProvider.get());
  }
}
