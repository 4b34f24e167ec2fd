/*
 * Backs a document template screen, keeping the current template in a field and a LiveData, the
 * document id, and an action manager through which user actions run. Actions pass through a chain
 * of run methods that ends in ActionExecutor.dispatchAction, with this view model as executor. At
 * construction it subscribes to the document store's refresh stream, filtered to the current
 * document, so setDocumentId must run before any refresh event can match. initActionManager must
 * run before any method that delegates to actionManager. Upload state comes from the
 * UploadViewModel base, and this class's own subscriptions are disposed in onCleared.
 */
package app.document;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.actions.ButtonEventResolver;
import app.attachment.UploadViewModel;
import app.upload2.UploadFile;
import app.core2.ServiceNowManager;
import app.di5.PopupManager;
import app.livedata.BooleanLiveData;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.screenrefresh.ScreenRefresh;
import app.update.UpdateMessage;
import app.upload3.AttachmentFeatureGate;
import refresh2.RefreshContract;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.utils.ActionExecutor;
import com.zennetec.mobilesky.utils.ActionHandlingComposition;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UserModel;

import javax.inject.Provider;

import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.ErrorEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;
import logging.Logger2;
import events.ActionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class DocumentTemplateViewModel extends UploadViewModel implements ActionExecutor {
  public final ObservableBoolean loading = new ObservableBoolean();
  /**
   * Set through postLoading, which posts from any thread.
   */
  public final BooleanLiveData loadingEvent = new BooleanLiveData();
  private final Provider<ServerPropertiesPreferences> propertiesProvider;
  private final Preferences featureFlags;
  protected final DocumentRepository documentRepository;
  protected final ServiceNowManager sessionManager2;
  protected final OfflineModeManager connectivity;
  protected final AttachmentFeatureGate telemetry;
  private final ButtonEventResolver userTracker;
  protected final LinkManager attachmentStore;
  private final PendingResultStore cacheProvider;
  protected final RefreshContract documentStore;
  private PopupManager notificationHandler;
  protected boolean offlineFlag;
  private PublishSubject<String> refreshSignal = PublishSubject.create();
  /**
   * Null until initActionManager runs; after that it is kept and reattached to new fragments, so
   * its pending state outlives any single fragment.
   */
  protected ActionManager actionManager;
  /**
   * Together with contextType, passed as the action context by runActionWithDefaults, and so by
   * runAction and runActionWithParams as well.
   */
  protected String contextId;
  protected String contextType;
  /**
   * Set only by setTemplate, which posts to it, so its value can trail the template field;
   * getButtons reads this LiveData, not the field.
   */
  protected final MediatorLiveData<TemplateModel> templateLiveData = new MediatorLiveData<>();
  protected TemplateModel template;
  protected String documentId;
  private final BooleanLiveData busyEvent = new BooleanLiveData();
  /**
   * Final and set to NONE, so getPendingOperation returns NONE for instances of this class.
   */
  protected final PendingOperation pendingOperation = PendingOperation.NONE;
  /**
   * Holds this class's own subscriptions, disposed in onCleared; getCompositeDisposable returns a
   * different container.
   */
  private final CompositeDisposable disposables2 = new CompositeDisposable();

  public enum PendingOperation {
    FILE_UPLOAD,
    VIDEO_RESIZING,
    WRITE_BACK,
    URL_TEMPLATE_LOADING,
    NONE
  }

  /**
   * Subscribes to refresh events straight away; until setDocumentId runs, isCurrentDocument
   * rejects every event.
   */
  public DocumentTemplateViewModel(
      Application app,
      DocumentRepository repo,
      ServiceNowManager docRepo,
      OfflineModeManager networkMon,
      LinkManager attachment,
      RefreshContract documentStore,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Preferences featureFlags,
      AttachmentFeatureGate telemetry,
      ButtonEventResolver userTracker,
      PendingResultStore cacheProvider) {
    super(app);
    this.documentStore = documentStore;
    this.documentRepository = repo;
    this.sessionManager2 = docRepo;
    this.connectivity = networkMon;
    this.attachmentStore = attachment;
    this.propertiesProvider = propertiesProvider;
    this.featureFlags = featureFlags;
    this.telemetry = telemetry;
    this.userTracker = userTracker;
    this.cacheProvider = cacheProvider;
    subscribeToDocumentChanges();
  }

  /**
   * A null document id matches nothing; otherwise the event's screen id must equal the document id
   * exactly.
   */
  private boolean isCurrentDocument(ScreenRefresh event) {
    return documentId != null && event.getScreenId().equals(documentId);
  }

  /**
   * With refresh enabled, every matching event is consumed. With it disabled, only offline
   * refreshes whose trigger is the enabled or the disabled offline message get through, and all
   * other events are dropped.
   */
  private void onDocumentChanged(ScreenRefresh event) {
    if (documentStore.isRefreshEnabled()) {
      consumeEvent(event);
    } else if (event instanceof ScreenRefresh.OfflineRefresh) {
      UpdateMessage.UpdateMessageOffline refreshTrigger =
          ((ScreenRefresh.OfflineRefresh) event).getRefreshTrigger();
      if (refreshTrigger instanceof UpdateMessage.UpdateMessageOffline.UpdateMessageOfflineEnabled
          || refreshTrigger
              instanceof UpdateMessage.UpdateMessageOffline.UpdateMessageOfflineDisabled) {
        consumeEvent(event);
      }
    }
  }

  /**
   * An error ends the Rx stream, so after this the view model receives no further refresh events.
   */
  private void logRefreshError(Throwable throwable) {
    Logger2.log("Failed to refresh stale document due to: %s", throwable.toString());
  }

  /**
   * Events are received on an IO thread and handled on the main thread.
   */
  private void subscribeToDocumentChanges() {
    disposables2.add(documentStore
            .getRefreshState()
            .filter(this::isCurrentDocument)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onDocumentChanged, this::logRefreshError));
  }

  private void logError(Throwable t) {
    Logger2.logThrowable(t);
  }

  private void onRefreshComplete() {}

  /**
   * Does nothing here beyond returning Unit.INSTANCE; it is public and non-final, so subclasses
   * can override it.
   */
  public Unit consumeEvent(ScreenRefresh event) {
    return Unit.INSTANCE;
  }

  /**
   * Reloads the current document when the given state belongs to it and refresh is enabled or the
   * device is offline.
   *
   * @param session The state whose parent tag is compared with the current document.
   */
  public void onDocumentUpdated(FragmentState session) {
    if ((documentStore.isRefreshEnabled() || connectivity.isOffline())
        && session.getParentTag().equals(documentId)) {
      reloadDocument();
    }
  }

  protected boolean isTemplateEmpty() {
    return template == null || template.isEmpty();
  }

  /**
   * Accepts every template here; a subclass that returns false makes setTemplate ignore the
   * template.
   */
  protected boolean isTemplateValid(TemplateModel template) {
    return true;
  }

  /**
   * Called after the template is stored and posted; empty here.
   */
  protected void onTemplateLoaded(TemplateModel template) {}

  protected void postLoading(boolean loading) {
    loadingEvent.postValue(loading);
  }

  /**
   * Stored in the inherited baseUrl field, which initActionManager passes on as the default
   * complete action id, so this must be called before that.
   */
  public void setActionId(String actionId) {
    this.baseUrl = actionId;
  }

  public void setDocumentId(String documentId) {
    this.documentId = documentId;
  }

  /**
   * A null or rejected template is ignored and the previous one is kept. The field is set first so
   * getTemplate sees the new template at once. LiveData observers get it later through postValue,
   * while the hook runs synchronously.
   */
  public void setTemplate(TemplateModel template) {
    if (template != null && isTemplateValid(template)) {
      this.template = template;
      templateLiveData.postValue(template);
      onTemplateLoaded(template);
    }
  }

  protected void postBusy(boolean busy) {
    busyEvent.postValue(busy);
  }

  /**
   * A null document id makes this a no-op. Otherwise the store is asked for this document's screen
   * events; completion does nothing and errors are only logged.
   */
  protected final void reloadDocument() {
    if (documentId != null) {
      disposables2.add(documentStore
              .getScreenEvents(documentId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onRefreshComplete, this::logError));
    }
  }

  public ActionManager getActionManager() {
    return actionManager;
  }

  public PendingOperation getPendingOperation() {
    return pendingOperation;
  }

  /**
   * The file name of the upload in progress, as the upload progress message names it; null when
   * no upload is current.
   */
  public String getUploadTitle() {
    // A scan by id. A null current id matches no task and yields null; for example, tasks "u1" and
    // "u2" with current id "u2" give the second task's file name.
    String uploadId = getCurrentUploadId();
    for (UploadFile task : getAllUploadTasks()) {
      if (task.getId().equals(uploadId)) {
        return task.getFileName();
      }
    }
    return null;
  }

  /**
   * Whether the root screen of a tab shows an up button. Only list screens have one there (the
   * instance list, see ListFilterViewModel).
   */
  public boolean canNavigateBack() {
    return false;
  }

  /**
   * Sends an event for the given screen to the document store.
   *
   * @param screenId The id of the screen the event is for.
   */
  protected void dispatchEvent(String screenId, ScreenStack screenStack) {
    documentStore.sendEvent(new ErrorEvent.ScreenEvent(screenId, screenStack));
  }

  /**
   * Get the user properties.
   *
   * @return This method returns a {@link LiveData} representing the user properties, or an empty
   *     one if there are no properties.
   */
  public LiveData<UserModel> getCurrentUser() {
    // With no properties, a fresh empty LiveData is returned on each call. Nothing else holds it,
    // so it never gets a value and observers will not see properties that appear later.
    UserRepository propertiesOrNull = sessionManager2.getPropertiesOrNull();
    if (propertiesOrNull != null) {
      return propertiesOrNull.getUserLiveData();
    }
    return new MutableLiveData<>();
  }

  public PublishSubject<String> getRefreshSignal() {
    return refreshSignal;
  }

  public BooleanLiveData getBusyEvent() {
    return busyEvent;
  }

  public Provider<ServerPropertiesPreferences> getPropertiesProvider() {
    return propertiesProvider;
  }

  /**
   * Reads the LiveData rather than the template field; a missing template and a null button list
   * both yield a new empty list.
   */
  public List<ActionButtonModel> getButtons() {
    return Optional.ofNullable(templateLiveData.getValue())
        .map(TemplateModel::getButtons)
        .orElse(new ArrayList<>());
  }

  public TemplateModel getTemplate() {
    return template;
  }

  @Override
  public CompositeDisposable getCompositeDisposable() {
    return disposables;
  }

  public LiveData<TemplateModel> getTemplateLiveData() {
    return templateLiveData;
  }

  /**
   * The auth provider and the default complete action id are reapplied on every call, so a
   * setActionId made after this call only takes effect at the next one.
   */
  public void initActionManager(Fragment fragment, String tag) {
    if (actionManager == null) {
      actionManager = new ActionManager(fragment, tag);
    } else {
      actionManager.attachFragment(fragment, tag);
    }
    actionManager.setAuthProvider(cacheProvider);
    actionManager.setDefaultCompleteActionIdValue(baseUrl);
  }

  /**
   * runAction fills in null params and runActionWithParams a null initial action id, so both end
   * in runActionFull.
   */
  public void runAction(ActionModel actionModel) {
    runActionWithParams(actionModel, null);
  }

  public void runActionWithParams(ActionModel actionModel, List<? extends ParamValue<?>> params) {
    runActionWithDefaults(actionModel, params, null);
  }

  public void runActionFull(
      ActionModel actionModel,
      String menuId,
      String contextId,
      String contextType,
      ActionEvent pageContext,
      String parentId,
      List<? extends ParamValue<?>> params,
      ParameterData paramData,
      boolean isRuntimeAction,
      String initialActionId,
      String documentId) {
    // Hands every argument to the shared dispatcher, with this view model as executor and false as
    // the final flag.
    ActionExecutor.dispatchAction(
        this,
        actionModel,
        menuId,
        contextId,
        contextType,
        pageContext,
        parentId,
        params,
        paramData,
        isRuntimeAction,
        initialActionId,
        documentId,
        false);
  }

  /**
   * Leaves the menu id, page context, parent id and parameter data null and isRuntimeAction false,
   * taking contextId and contextType from the fields.
   */
  public void runActionWithDefaults(
      ActionModel actionModel,
      List<? extends ParamValue<?>> params,
      String initialActionActionId) {
    runActionFull(
        actionModel,
        null,
        contextId,
        contextType,
        null,
        null,
        params,
        null,
        false,
        null,
        initialActionActionId);
  }

  /**
   * This method and the delegating ones below need initActionManager to have run, since
   * actionManager is null until then.
   */
  public void selectActionItem(int index) {
    actionManager.onPermissionsDenied(index);
  }

  public void submitText(String text) {
    actionManager.sendRestRequest(text);
  }

  /**
   * Builds a new composition on each call from the current action manager and notification
   * handler, with IO for work and the main thread for results. A handler set later is picked up
   * only by later calls.
   */
  @Override
  public ActionHandlingComposition getActionController() {
    return new ActionHandlingComposition(
        actionManager,
        userTracker,
        notificationHandler,
        Schedulers.io(),
        AndroidSchedulers.mainThread(),
        connectivity,
        sessionManager2);
  }

  public void setNotificationHandler(PopupManager notificationHandler) {
    this.notificationHandler = notificationHandler;
  }

  public void resetActions() {
    actionManager.resumePendingAction();
  }

  public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    actionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  public void submitParamValue(ParamValue paramValue) {
    actionManager.onParamValueChanged(paramValue);
  }

  /**
   * The runAction flag is passed for both of executeAction's boolean arguments.
   */
  public void writeBack(ActionManager.WriteBackAction action, boolean runAction) {
    actionManager.executeAction(action, runAction, runAction);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    actionManager.processActivityResult(requestCode, resultCode, data);
  }

  /**
   * Disposes only this class's own subscriptions; the action manager's secondary subscriptions are
   * cleared if a manager was created.
   */
  @Override
  protected void onCleared() {
    super.onCleared();
    disposables2.dispose();
    if (actionManager != null) {
      actionManager.clearSecondaryDisposables();
    }
  }
}
