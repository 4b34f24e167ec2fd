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

import jx.a_2;

import sv.d;
import sv.e_2;

/**
 * Builds a ListViewModel from ten dependencies, resolving them again on every get().
 */
public final class ActionViewModelFactory implements e_2<ListViewModel> {
  private final a_2<Application> applicationProvider;

  private final a_2<PushNotificationsRepository> actionSourceProvider;

  private final a_2<DocumentRepository> documentRepositoryProvider;

  private final a_2<OfflineModeManager> navigatorProvider;

  private final a_2<ApplicationRepository> repositoryProvider;

  private final a_2<ServiceNowManager> requestManagerProvider;

  private final a_2<ScreenChangeRegistry> eventBusProvider;

  private final a_2<InstanceSwitchBannerProvider> sessionProvider;

  private final a_2<ButtonEventResolver> analyticsProvider;

  /**
   * Supplies the ActivityHostFactory that ListViewModel uses to create its PopupManager.
   */
  private final a_2<ActivityHostFactory> tabControllerProvider;

  public ActionViewModelFactory(a_2<Application> applicationProvider,
      a_2<PushNotificationsRepository> actionSourceProvider,
      a_2<DocumentRepository> documentRepositoryProvider,
      a_2<OfflineModeManager> navigatorProvider,
      a_2<ApplicationRepository> repositoryProvider,
      a_2<ServiceNowManager> requestManagerProvider,
      a_2<ScreenChangeRegistry> eventBusProvider,
      a_2<InstanceSwitchBannerProvider> sessionProvider,
      a_2<ButtonEventResolver> analyticsProvider,
      a_2<ActivityHostFactory> tabControllerProvider) {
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

  public static ActionViewModelFactory create(a_2<Application> applicationProvider,
      a_2<PushNotificationsRepository> actionSourceProvider,
      a_2<DocumentRepository> documentRepositoryProvider,
      a_2<OfflineModeManager> navigatorProvider,
      a_2<ApplicationRepository> repositoryProvider,
      a_2<ServiceNowManager> requestManagerProvider,
      a_2<ScreenChangeRegistry> eventBusProvider,
      a_2<InstanceSwitchBannerProvider> sessionProvider,
      a_2<ButtonEventResolver> analyticsProvider,
      a_2<ActivityHostFactory> tabControllerProvider) {
    return new ActionViewModelFactory(applicationProvider, actionSourceProvider, documentRepositoryProvider, navigatorProvider, repositoryProvider, requestManagerProvider, eventBusProvider, sessionProvider, analyticsProvider, tabControllerProvider);
  }

  /**
   * Takes resolved values, except sessionProvider, which keeps type qv.a_2.
   */
  public static ListViewModel newInstance(Application application,
      PushNotificationsRepository actionSource, DocumentRepository documentRepository,
      OfflineModeManager navigator, ApplicationRepository repository,
      ServiceNowManager requestManager, ScreenChangeRegistry eventBus,
      qv.a_2<InstanceSwitchBannerProvider> sessionProvider,
      ButtonEventResolver analytics, ActivityHostFactory tabController) {
    // Argument order must match the ListViewModel constructor exactly. Several neighbouring
    // parameters share no type, so a swap fails to compile, but keep the order anyway.
    return new ListViewModel(application, actionSource, documentRepository, navigator, repository, requestManager, eventBus, sessionProvider, analytics, tabController);
  }

  @Override
  public ListViewModel get() {
    // Every dependency is resolved with get() except sessionProvider, which goes through d.a
    // instead. ListViewModel calls get() on it only inside getBannerInfo.
    return newInstance(applicationProvider.get(), actionSourceProvider.get(), documentRepositoryProvider.get(), navigatorProvider.get(), repositoryProvider.get(), requestManagerProvider.get(), eventBusProvider.get(), d.a(sessionProvider), analyticsProvider.get(), tabControllerProvider.get());
  }
}
