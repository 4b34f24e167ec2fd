/*
 * Supplies a fully wired IndoorMapFentelinViewModel to a dependency graph through the Factory
 * interface. The constructor and create only store providers, and no dependency is resolved until
 * get is called. Each get call first resolves the constructor providers and builds the instance
 * through newInstance. It then resolves the remaining providers one by one and hands each value to
 * a static UploadViewModelInjector method before returning the instance. newInstance can also be
 * called on its own with values already resolved, and in that case the post-construction step is
 * skipped.
 */
package app.di7;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import app.indoormap.fentelin.HandleShowLocationPermissionUseCase;
import app.indoormap.fentelin.HandleFentelinDispatchUseCase;
import app.indoormap.fentelin.HandleFentelinMoreActionSelectableItemClickedUseCase;
import app.indoormap.fentelin.InitializeFentelinViewModelUseCase;
import app.indoormap.fentelin.LaunchStartLocationHandler;
import app.indoormap.fentelin.StartLocationActionHandler;
import app.indoormap.fentelin.StartLocationProviderHandler;
import app.indoormap.fentelin.FentelinActionDispatcher;
import app.indoormap.fentelin.FentelinResultHandler;
import app.bravimex.FentelinBraviMex;
import app.moreactions2.FentelinMoreActions;
import app.res.OfflineModeManager;
import app.storage.FileVault2;
import javax.inject.Provider;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import map.performance.FentelinPerformanceTracker;
import download.AttachmentDownloader;
import io.reactivex.rxjava3.core.Scheduler;
import map.logging.MapEventHandler;
import dagger.internal.Factory;
import fentelin.directions.DirectionsViewModel;

import java.io.File;

/**
 * Builds IndoorMapFentelinViewModel from 29 providers. The first 21 go to the constructor; the
 * last 8 are set on the new instance afterwards.
 */
public final class ServiceProviderFactory implements Factory<IndoorMapFentelinViewModel> {
  /**
   * Provider fields are read only inside get, once per built view model. Whether the view model
   * receives a shared object or a fresh one depends on how each provider is scoped, not on this
   * factory.
   */
  private final Provider<Application> application;

  private final Provider<DirectionsViewModel> directionsViewModel;

  private final Provider<InitializeFentelinViewModelUseCase> initializeFentelinViewModelUseCase;

  private final Provider<HandleFentelinMoreActionSelectableItemClickedUseCase> handleFentelinMoreActionUseCase;

  private final Provider<FentelinResultHandler> fentelinResultHandler;

  private final Provider<StartLocationProviderHandler> startLocationProviderHandler;

  private final Provider<HandleShowLocationPermissionUseCase> handleShowLocationPermissionUseCase;

  private final Provider<StartLocationActionHandler> startLocationActionHandler;

  private final Provider<LaunchStartLocationHandler> launchStartLocationHandler;

  private final Provider<FentelinActionDispatcher> fentelinActionDispatcher;

  private final Provider<HandleFentelinDispatchUseCase> handleFentelinDispatchUseCase;

  private final Provider<HandleLaunchStartLocationSelectionUseCase> handleLaunchStartLocationSelectionUseCase;

  private final Provider<MapEventHandler> mapEventHandler;

  private final Provider<FentelinMoreActions> fentelinMoreActions;

  private final Provider<FentelinBraviMex> fentelinBraviMex;

  private final Provider<FentelinPerformanceTracker> fentelinPerformanceTracker;

  private final Provider<ServiceNowManager> serviceNowManager;

  private final Provider<ButtonEventResolver> buttonEventResolver;

  private final Provider<OfflineModeManager> offlineModeManager;

  /**
   * scheduler and secondaryScheduler share the Scheduler type, so only position tells them apart.
   * scheduler fills the first Scheduler parameter of the view model constructor and
   * secondaryScheduler the second; swapping them still compiles but hands each role the other
   * scheduler.
   */
  private final Provider<Scheduler> scheduler;

  private final Provider<Scheduler> secondaryScheduler;

  private final Provider<AttachmentDownloader> attachmentDownloader;

  private final Provider<File> file;

  private final Provider<AttachmentOptionsManager> attachmentOptionsManager;

  private final Provider<FileVault2> fileVault2;

  private final Provider<AttachmentUploader> attachmentUploader;

  /**
   * Shares the OfflineModeManager type with offlineModeManager but is a separate provider.
   * offlineModeManager goes into the constructor, while this one is resolved after construction
   * and handed to injectNetworkMonitor, so the two may or may not be the same object.
   */
  private final Provider<OfflineModeManager> networkMonitor;

  private final Provider<FieldType> fileList;

  /**
   * Same pairing as networkMonitor, for ServiceNowManager: serviceNowManager feeds the constructor
   * and this provider feeds injectSessionManager after construction.
   */
  private final Provider<ServiceNowManager> sessionManager;

  /**
   * Only stores the providers; none is resolved or checked here. A null provider goes unnoticed
   * until get calls it and throws NullPointerException.
   */
  public ServiceProviderFactory(Provider<Application> application,
      Provider<DirectionsViewModel> directionsViewModel,
      Provider<InitializeFentelinViewModelUseCase> initializeFentelinViewModelUseCase,
      Provider<HandleFentelinMoreActionSelectableItemClickedUseCase> handleFentelinMoreActionUseCase,
      Provider<FentelinResultHandler> fentelinResultHandler,
      Provider<StartLocationProviderHandler> startLocationProviderHandler,
      Provider<HandleShowLocationPermissionUseCase> handleShowLocationPermissionUseCase,
      Provider<StartLocationActionHandler> startLocationActionHandler,
      Provider<LaunchStartLocationHandler> launchStartLocationHandler,
      Provider<FentelinActionDispatcher> fentelinActionDispatcher,
      Provider<HandleFentelinDispatchUseCase> handleFentelinDispatchUseCase,
      Provider<HandleLaunchStartLocationSelectionUseCase> handleLaunchStartLocationSelectionUseCase,
      Provider<MapEventHandler> mapEventHandler,
      Provider<FentelinMoreActions> fentelinMoreActions,
      Provider<FentelinBraviMex> fentelinBraviMex,
      Provider<FentelinPerformanceTracker> fentelinPerformanceTracker,
      Provider<ServiceNowManager> serviceNowManager,
      Provider<ButtonEventResolver> buttonEventResolver,
      Provider<OfflineModeManager> offlineModeManager, Provider<Scheduler> scheduler,
      Provider<Scheduler> secondaryScheduler,
      Provider<AttachmentDownloader> attachmentDownloader, Provider<File> file,
      Provider<AttachmentOptionsManager> attachmentOptionsManager,
      Provider<FileVault2> fileVault2, Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> networkMonitor, Provider<FieldType> fileList,
      Provider<ServiceNowManager> sessionManager) {
    this.application = application;
    this.directionsViewModel = directionsViewModel;
    this.initializeFentelinViewModelUseCase = initializeFentelinViewModelUseCase;
    this.handleFentelinMoreActionUseCase = handleFentelinMoreActionUseCase;
    this.fentelinResultHandler = fentelinResultHandler;
    this.startLocationProviderHandler = startLocationProviderHandler;
    this.handleShowLocationPermissionUseCase = handleShowLocationPermissionUseCase;
    this.startLocationActionHandler = startLocationActionHandler;
    this.launchStartLocationHandler = launchStartLocationHandler;
    this.fentelinActionDispatcher = fentelinActionDispatcher;
    this.handleFentelinDispatchUseCase = handleFentelinDispatchUseCase;
    this.handleLaunchStartLocationSelectionUseCase = handleLaunchStartLocationSelectionUseCase;
    this.mapEventHandler = mapEventHandler;
    this.fentelinMoreActions = fentelinMoreActions;
    this.fentelinBraviMex = fentelinBraviMex;
    this.fentelinPerformanceTracker = fentelinPerformanceTracker;
    this.serviceNowManager = serviceNowManager;
    this.buttonEventResolver = buttonEventResolver;
    this.offlineModeManager = offlineModeManager;
    this.scheduler = scheduler;
    this.secondaryScheduler = secondaryScheduler;
    this.attachmentDownloader = attachmentDownloader;
    this.file = file;
    this.attachmentOptionsManager = attachmentOptionsManager;
    this.fileVault2 = fileVault2;
    this.attachmentUploader = attachmentUploader;
    this.networkMonitor = networkMonitor;
    this.fileList = fileList;
    this.sessionManager = sessionManager;
  }

  /**
   * Forwards every argument unchanged and in the same order to the constructor. Adding a
   * dependency therefore means inserting it at the same position in create, the constructor, the
   * field list and get.
   */
  public static ServiceProviderFactory create(Provider<Application> application,
      Provider<DirectionsViewModel> directionsViewModel,
      Provider<InitializeFentelinViewModelUseCase> initializeFentelinViewModelUseCase,
      Provider<HandleFentelinMoreActionSelectableItemClickedUseCase> handleFentelinMoreActionUseCase,
      Provider<FentelinResultHandler> fentelinResultHandler,
      Provider<StartLocationProviderHandler> startLocationProviderHandler,
      Provider<HandleShowLocationPermissionUseCase> handleShowLocationPermissionUseCase,
      Provider<StartLocationActionHandler> startLocationActionHandler,
      Provider<LaunchStartLocationHandler> launchStartLocationHandler,
      Provider<FentelinActionDispatcher> fentelinActionDispatcher,
      Provider<HandleFentelinDispatchUseCase> handleFentelinDispatchUseCase,
      Provider<HandleLaunchStartLocationSelectionUseCase> handleLaunchStartLocationSelectionUseCase,
      Provider<MapEventHandler> mapEventHandler,
      Provider<FentelinMoreActions> fentelinMoreActions,
      Provider<FentelinBraviMex> fentelinBraviMex,
      Provider<FentelinPerformanceTracker> fentelinPerformanceTracker,
      Provider<ServiceNowManager> serviceNowManager,
      Provider<ButtonEventResolver> buttonEventResolver,
      Provider<OfflineModeManager> offlineModeManager, Provider<Scheduler> scheduler,
      Provider<Scheduler> secondaryScheduler,
      Provider<AttachmentDownloader> attachmentDownloader, Provider<File> file,
      Provider<AttachmentOptionsManager> attachmentOptionsManager,
      Provider<FileVault2> fileVault2, Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> networkMonitor, Provider<FieldType> fileList,
      Provider<ServiceNowManager> sessionManager) {
    return new ServiceProviderFactory(application, directionsViewModel,
        initializeFentelinViewModelUseCase, handleFentelinMoreActionUseCase, fentelinResultHandler,
        startLocationProviderHandler, handleShowLocationPermissionUseCase, startLocationActionHandler,
        launchStartLocationHandler, fentelinActionDispatcher, handleFentelinDispatchUseCase,
        handleLaunchStartLocationSelectionUseCase, mapEventHandler, fentelinMoreActions,
        fentelinBraviMex, fentelinPerformanceTracker, serviceNowManager, buttonEventResolver,
        offlineModeManager, scheduler, secondaryScheduler, attachmentDownloader, file,
        attachmentOptionsManager, fileVault2, attachmentUploader, networkMonitor, fileList,
        sessionManager);
  }

  /**
   * Takes resolved values rather than providers and covers only the constructor arguments. A view
   * model made by calling this directly has none of the UploadViewModelInjector values, and the
   * caller must supply them itself.
   */
  public static IndoorMapFentelinViewModel newInstance(Application application,
      DirectionsViewModel directionsViewModel,
      InitializeFentelinViewModelUseCase initializeFentelinViewModelUseCase,
      HandleFentelinMoreActionSelectableItemClickedUseCase handleFentelinMoreActionUseCase,
      FentelinResultHandler fentelinResultHandler,
      StartLocationProviderHandler startLocationProviderHandler,
      HandleShowLocationPermissionUseCase handleShowLocationPermissionUseCase,
      StartLocationActionHandler startLocationActionHandler,
      LaunchStartLocationHandler launchStartLocationHandler,
      FentelinActionDispatcher fentelinActionDispatcher,
      HandleFentelinDispatchUseCase handleFentelinDispatchUseCase,
      HandleLaunchStartLocationSelectionUseCase handleLaunchStartLocationSelectionUseCase,
      MapEventHandler mapEventHandler, FentelinMoreActions fentelinMoreActions,
      FentelinBraviMex fentelinBraviMex,
      FentelinPerformanceTracker fentelinPerformanceTracker,
      ServiceNowManager serviceNowManager, ButtonEventResolver buttonEventResolver,
      OfflineModeManager offlineModeManager, Scheduler scheduler,
      Scheduler secondaryScheduler) {
    return new IndoorMapFentelinViewModel(application, directionsViewModel,
        initializeFentelinViewModelUseCase, handleFentelinMoreActionUseCase, fentelinResultHandler,
        startLocationProviderHandler, handleShowLocationPermissionUseCase, startLocationActionHandler,
        launchStartLocationHandler, fentelinActionDispatcher, handleFentelinDispatchUseCase,
        handleLaunchStartLocationSelectionUseCase, mapEventHandler, fentelinMoreActions,
        fentelinBraviMex, fentelinPerformanceTracker, serviceNowManager, buttonEventResolver,
        offlineModeManager, scheduler, secondaryScheduler);
  }

  /**
   * Nothing is cached here: each call resolves the providers again and constructs a new view
   * model.
   */
  @Override
  public IndoorMapFentelinViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in argument order,
    // application first and secondaryScheduler last, all before the view model constructor runs.
    IndoorMapFentelinViewModel instance = newInstance(application.get(), directionsViewModel.get(), initializeFentelinViewModelUseCase.get(), handleFentelinMoreActionUseCase.get(), fentelinResultHandler.get(), startLocationProviderHandler.get(), handleShowLocationPermissionUseCase.get(), startLocationActionHandler.get(), launchStartLocationHandler.get(), fentelinActionDispatcher.get(), handleFentelinDispatchUseCase.get(), handleLaunchStartLocationSelectionUseCase.get(), mapEventHandler.get(), fentelinMoreActions.get(), fentelinBraviMex.get(), fentelinPerformanceTracker.get(), serviceNowManager.get(), buttonEventResolver.get(), offlineModeManager.get(), scheduler.get(), secondaryScheduler.get());
    // These calls need the finished instance, so they can only follow newInstance. As a result the
    // view model constructor never sees any of these eight values and must not rely on them.
    app.attachment.UploadViewModelInjector.injectDownloader(instance, attachmentDownloader.get());
    app.attachment.UploadViewModelInjector.injectFile(instance, file.get());
    app.attachment.UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManager.get());
    app.attachment.UploadViewModelInjector.injectAttachmentRepository(instance, fileVault2.get());
    app.attachment.UploadViewModelInjector.injectUploadManager(instance, attachmentUploader.get());
    app.attachment.UploadViewModelInjector.injectNetworkMonitor(instance, networkMonitor.get());
    app.attachment.UploadViewModelInjector.injectFileList(instance, fileList.get());
    app.attachment.UploadViewModelInjector.injectSessionManager(instance, sessionManager.get());
    // The instance is returned only after all eight injector calls complete. If any provider or
    // injector throws, the exception propagates and the partly injected view model is dropped.
    return instance;
  }
}
