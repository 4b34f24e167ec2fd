/*
 * Holds the state of a report-parameter form across its screens: which input screen is shown,
 * which param is current, and how edits flow into a ParamManager. initSession (directly or through
 * loadOutboxItem) must run first, because almost every other method reads the session field it
 * creates. Reads and edits use two sessions: the main session, and a copy that getSession makes
 * lazily and resetSession drops. When a dependent param changes, the list service is queried, and
 * the dependent's default list value is cleared if the answer no longer contains it.
 */
package com.zennetec.mobilesky.ui.params;

import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.livedata.ChangeTracker;
import app.di.factories3.PerformanceTraceRouter;
import app.barcode.sync.ParamListService;
import app.trace.metadata.Trace2;
import app.trace.metadata.TraceBundleFactory;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.ActivityResultData;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Stream;

public class ParamsViewModel2 extends ViewModel implements ParamManager.DependentParamsListener {

  private final ParamListService dataSource;
  private final ImageParam navigator;
  private final PerformanceTraceRouter actionRouter;
  private final OfflineOutboxManager outbox;
  private final DocumentRepository documentRepository;
  private final PendingResultStore messageManager;
  /**
   * Holds the list-service subscriptions started in onDependentsChanged; onCleared clears them so
   * no callback runs after the view model is gone.
   */
  private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

  /**
   * Main session, made once by initSession; the validity, refresh and dependent listeners are
   * attached only to it.
   */
  private ParamManager session;
  /**
   * Lazy copy of the main session, made by getSession; multi-entry edits, getParamLive and
   * getCurrentParamCopy work on it, and resetSession sets it back to null.
   */
  private ParamManager cachedSession;

  private String context;
  private String sourceId;
  /**
   * Id of the param whose multi-entry value and live param are looked up; set by selectParam,
   * openMultiEntry, setParamId and showInputScreen.
   */
  private String currentParamId;
  private Param selectedParam;
  private Redirection redirection;

  private final MutableLiveData<Boolean> enabledState = new MutableLiveData<>(true);
  private final MutableLiveData<ParamsScreenType> screenState =
      new MutableLiveData<>(ParamsScreenType.PARAMS_FRAGMENT);

  /**
   * Marked changed by the main session's refresh listener once initSession has wired it.
   */
  private final ChangeTracker fieldsTracker = new ChangeTracker();
  /**
   * Marked changed by navigateBack when the form is a single input whose own screen is the whole
   * form, so there is no list screen to go back to.
   */
  private final ChangeTracker paramsTracker = new ChangeTracker();
  public final ObservableBoolean loading = new ObservableBoolean();

  /**
   * Not final because resetDismissSignal swaps in a new instance; observers of the old one get no
   * further values.
   */
  private MutableLiveData<Boolean> dismissSignal = new MutableLiveData<>();
  private final MutableLiveData<Integer> fieldIndex = new MutableLiveData<>();
  /**
   * Queued (item, text) edits that applyPendingValues writes into the current multi-entry value
   * and then discards.
   */
  private final ArrayList<Pair<StringParamValueItem, String>> pendingValues = new ArrayList<>();

  private Param currentParam;
  private DateParamValue dateValue;
  /**
   * Set by updateImageFlag when the only visible field is an image picker; consumeImagePicker
   * reads it at most once.
   */
  private boolean imagePickerPending = false;
  /**
   * Set once the camera is granted for a QR scan; cleared when a field is picked by hand or the
   * scan is given up.
   */
  private boolean qrScanPending = false;
  /**
   * Plain stored index with -1 meaning none; nothing in this class reads it other than
   * getSelectedIndex.
   */
  private int selectedIndex = -1;
  /**
   * Makes initSession run only once per view model, so a second call keeps the first session,
   * source id and redirection.
   */
  private boolean initialized = false;

  ParamsViewModel2(
      ParamListService dataSource,
      ImageParam navigator,
      PerformanceTraceRouter actionRouter,
      OfflineOutboxManager outbox,
      DocumentRepository documentRepository,
      PendingResultStore messageManager) {
    this.dataSource = dataSource;
    this.navigator = navigator;
    this.actionRouter = actionRouter;
    this.outbox = outbox;
    this.documentRepository = documentRepository;
    this.messageManager = messageManager;
  }

  public String getContext3() {
    return context;
  }

  void selectParamAtIndex(Param param, int index) {
    selectParam(param, index);
  }

  public Param getSelectedParam() {
    return selectedParam;
  }

  /**
   * Selects the param, may hide the input, then writes an empty string into the main session
   * through a clone, so the param's own value object is not changed.
   */
  void startEditingText(Param param, int index) {
    selectParamAndShow(param, index);

    // The cast throws ClassCastException if the param's value is not a StringParamValue, so
    // callers must only pass text params.
    StringParamValue string = (StringParamValue) param.getParamValue().clone();
    string.setValue("");
    session.updateValue(string);
  }

  public void showMultiEntryReview() {
    screenState.postValue(ParamsScreenType.PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT);
  }

  public List<ParamValue<?>> getValuesFor(ParamFieldModel param) {
    return session.getDependentValues(param);
  }

  void openEditText(Param param) {
    setSelectedParam(param);
    screenState.setValue(ParamsScreenType.PARAM_INPUT_EDIT_TEXT_FRAGMENT);
  }

  ChangeTracker getParamsTracker() {
    return paramsTracker;
  }

  void openList(Param param) {
    setSelectedParam(param);
    screenState.setValue(ParamsScreenType.PARAM_INPUT_LIST_FRAGMENT);
  }

  /**
   * Prefers the first visible param; when the visible list is empty, falls back to getSingleParam.
   */
  public Param getAnyParam() {
    Param param = getFirstParam();

    if (param != null) {
      return param;
    }

    return getSingleParam();
  }

  void openSearchList(Param param) {
    setSelectedParam(param);
    screenState.setValue(ParamsScreenType.PARAM_INPUT_SEARCH_LIST_FRAGMENT);
  }

  public Param getFirstParam() {
    List<Param> params = session.getVisibleParams();

    return params.isEmpty() ? null : params.get(0);
  }

  void openSignature(Param param) {
    setSelectedParam(param);
    screenState.setValue(ParamsScreenType.PARAM_INPUT_SIGNATURE_FRAGMENT);
  }

  LiveData<Integer> getFieldIndex() {
    return fieldIndex;
  }

  /**
   * Callers must call getDismissSignal again after this, since each wrapper returned earlier still
   * observes the replaced instance.
   */
  void resetDismissSignal() {
    dismissSignal = new MutableLiveData<>();
  }

  DateParamValue getDateValue() {
    return dateValue;
  }

  /**
   * Looks the id up in the copied session and returns a clone, so changes to the result reach
   * neither session; returns null if no id is set or no visible param matches.
   */
  public Param getCurrentParamCopy() {
    ParamManager session = getSession();
    String id = currentParamId;

    if (id == null) {
      return null;
    }

    for (Param p : session.getVisibleParams()) {
      if (p.getId().equals(id)) {
        return p.clone();
      }
    }

    return null;
  }

  /**
   * Writes every value of the cached copy back into the main session; with no copy made yet,
   * nothing changes.
   */
  public void clearValues() {
    if (cachedSession == null) {
      return;
    }

    for (ParamValue<?> v : cachedSession.getParamValues()) {
      setValueUpdate(v);
    }
  }

  /**
   * Each call builds a new mapped LiveData over the copy's params; it emits null while no param
   * has currentParamId.
   */
  public LiveData<Param> getParamLive() {
    return Transformations.map(getSession().getParamsLiveData(), this::findCurrentParam);
  }

  void setDateValue(DateParamValue dateValue) {
    this.dateValue = dateValue;
  }

  LiveData<ParamsScreenType> getScreen() {
    return screenState;
  }

  void setSelectedIndex(int index) {
    selectedIndex = index;
  }

  public ImageParam getNavigator() {
    return navigator;
  }

  public void setContext(String context) {
    this.context = context;
  }

  /**
   * Wraps the field's current instance, so repeated equal values, such as two FALSE dismissals,
   * reach observers only once.
   */
  LiveData<Boolean> getDismissSignal() {
    return Transformations.distinctUntilChanged(dismissSignal);
  }

  public String resolveValue(String key) {
    return session.getMessage(key);
  }

  void postDismiss(boolean value) {
    dismissSignal.postValue(value);
  }

  ParamManager getBaseSession() {
    return session;
  }

  public void setValue2(String key, String value) {
    session.putMessage(key, value);
  }

  /**
   * Order of choice: the param set by an open* method, then the first visible param, then the
   * single param.
   */
  public Param getCurrentOrSelected() {
    Param selected = getSelectedParam();

    if (selected != null) {
      return selected;
    }

    return getAnyParam();
  }

  public void setValueUpdate(ParamValue<?> value) {
    session.updateValue(value);
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public List<ParamValue<?>> getValues() {
    return session.getParamValues();
  }

  public void setEnabled(boolean value) {
    enabledState.setValue(value);
  }

  public void showMessage(String key, ActivityResultData value) {
    messageManager.complete(key, value);
  }

  /**
   * True only when the main session reports a valid selection and the first visible param is a
   * single QR input.
   */
  boolean canSubmitImage() {
    return hasPendingChanges() && isSingleQrParam();
  }

  public Redirection getRedirection() {
    return redirection;
  }

  boolean hasImagePicker() {
    for (Param param : session.getVisibleParams()) {
      if (param.getParamField().getInput().getInputType() == Input.InputType.IMAGE_PICKER) {
        return true;
      }
    }

    return false;
  }

  /**
   * When the session has a single selection, its selected values are used instead of the values
   * dependent on the given field.
   */
  public List<ParamValue<?>> getValuesOrNull(ParamFieldModel paramFieldModel) {
    List<ParamValue<?>> values =
        isPendingRefresh() ? getSessionValues() : getValuesFor(paramFieldModel);

    // Example: one value gives null, while zero or two values are returned as they are.
    return values.size() == 1 ? null : values;
  }

  /**
   * Read-once flag: the first call after updateImageFlag set it returns true and clears it, so
   * later calls return false.
   */
  public boolean consumeImagePicker() {
    if (imagePickerPending) {
      imagePickerPending = false;
      return true;
    }

    return false;
  }

  /**
   * Returns null whenever the session reports visible params; otherwise returns the sole entry of
   * getParams, or null if there are zero or several.
   */
  public Param getSingleParam() {
    if (session.hasVisibleParams()) {
      return null;
    }

    List<Param> params = session.getParams();

    return params.size() == 1 ? params.get(0) : null;
  }

  boolean hasQrParam() {
    for (Param param : session.getVisibleParams()) {
      if (isQrParam(param)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Same rule as getSingleParam, applied to the field models: a type only when no params are
   * visible and exactly one field exists.
   */
  public ParamFieldModel.ParamType getSingleParamType() {
    if (session.hasVisibleParams()) {
      return null;
    }

    List<ParamFieldModel> fields = session.getParamFields();

    return fields.size() == 1 ? fields.get(0).getParamType() : null;
  }

  /**
   * Decides whether the multi-entry screen is the whole form; showInputScreen and navigateBack
   * both depend on this.
   */
  boolean isSingleMultiEntry() {
    List<Param> params = session.getVisibleParams();
    return params.size() == 1 && params.get(0).getParamField().isMultiEntry();
  }

  public boolean isTextBox() {
    ParamFieldModel field = getSingleField();

    return field != null
        && field.getParamType() == ParamType.TEXT
        && field.getInput().getInputType() == Input.InputType.TEXT_BOX;
  }

  /**
   * True if either the field-model rule or the single-visible-param rule yields LIST; search lists
   * are checked separately.
   */
  public boolean isListType() {
    return getSingleParamType() == ParamType.LIST || getSingleFieldType() == ParamType.LIST;
  }

  public String getSourceId() {
    return sourceId;
  }

  public boolean isSearchListType() {
    return getSingleParamType() == ParamType.SEARCH_LIST
        || getSingleFieldType() == ParamType.SEARCH_LIST;
  }

  public List<ParamValue<?>> getSessionValues() {
    return session.getSelectedValues();
  }

  public boolean isSignatureType() {
    ParamFieldModel field = getSingleField();

    return field != null
        && field.getParamType() == ParamType.IMAGE
        && field.getInput().getInputType() == Input.InputType.SIGNATURE_PICKER;
  }

  LiveData<List<Param>> getParamsLive() {
    return session.getParamsLiveData();
  }

  public void navigateTo(String destination, String requestId) {
    actionRouter.startTraceMetadata(
        TraceBundleFactory.INSTANCE.createActionBundle(destination, requestId));
  }

  /**
   * Works on a clone of currentParam and silently ignores calls when no param is current or its
   * value is not text.
   */
  void updateTextValue(String value) {
    Param param = currentParam == null ? null : currentParam.clone();

    if (param == null) {
      return;
    }

    if (!(param.getParamValue() instanceof StringParamValue)) {
      return;
    }

    StringParamValue string = (StringParamValue) param.getParamValue();
    string.setValue(value);

    session.updateValue(string);

    // Hides the input shortly after the value was taken over
    Timer timer = new Timer();
    timer
        .schedule(
            new TimerTask() {
              @Override
              public void run() {
                // Runs on the timer's own thread, hence postValue; cancel then stops that thread
                // so each call leaves no thread running.
                dismissSignal.postValue(Boolean.FALSE);
                timer.cancel();
              }
            },
            2000);
  }

  public void registerDefaults() {
    actionRouter.recordPerformanceTrace(Trace2.LoadParamScreenTrace.INSTANCE);
    actionRouter.recordPerformanceTrace(Trace2.RenderParamScreenTrace.INSTANCE);
  }

  public boolean isPendingRefresh() {
    return session.hasSingleSelection();
  }

  void removeLastEntry() {
    MultiEntryParamValue group = getMultiEntryValue();

    if (group == null) {
      return;
    }

    group.removeLast();
    saveValue(group);
  }

  /**
   * Policies and symbols may be null, as loadOutboxItem passes them when the action has no form
   * model.
   */
  void initSession(
      List<ParamFieldModel> fields,
      List<? extends ParamValue> values,
      List<PolicyModel> policyModels,
      Map<String, Operand> symbols,
      String reportId,
      String sourceId,
      String docId,
      Redirection redirection) {
    if (initialized) {
      return;
    }

    // The evaluator starts with an empty map; the session is built with the list service so it can
    // fetch list values itself.
    if (session == null) {
      PolicyEvaluator evaluator = new PolicyEvaluator(new HashMap<>(), policyModels, symbols);
      session = new ParamManager(fields, values, evaluator, reportId, dataSource, docId);
      // Validity changes drive the public loading flag, refreshes mark fieldsTracker, and
      // dependent changes call back onDependentsChanged.
      session.setValidityListener(loading::set);
      session.setRefreshListener(fieldsTracker::markChanged);
      session.setDependentListener(this);
    }

    this.sourceId = sourceId;
    this.redirection = redirection;

    // Screen choice and the image flag both read the session, so they must come after it exists.
    showInputScreen();
    updateImageFlag();
    initialized = true;
  }

  void runAction(String id, List<? extends ParamValue<?>> params, String action, ActionManager actionManager) {
    actionManager.setCurrentDocumentParams(id, params, action);
  }

  void setParamId(String id) {
    currentParamId = id;
  }

  /**
   * Rebuilds a form from an outbox entry: an unknown id, or missing action metadata for its sys
   * id, leaves everything untouched.
   */
  public void loadOutboxItem(int id, String sourceId) {
    OutboxItem item = outbox.findItemById(id);

    if (item == null) {
      return;
    }

    ActionMetadataModel metadata = documentRepository.getActionMetadata(item.getSysId());

    if (metadata == null) {
      return;
    }

    ParamFormNetworkModel form = metadata.getParamFormNetworkModel();
    // Stay null when the metadata carries no form model, and are passed on to initSession as null.
    Map<String, Operand> symbols = null;
    List<PolicyModel> policies = null;

    if (form != null) {
      policies = form.getPolicies();
      symbols = form.getSymbolsMap();
    }

    // The body's context string becomes the report id, while doc id and redirection are null for
    // outbox items.
    initSession(
        metadata.getParamFields(),
        item.getParams(),
        policies,
        symbols,
        item.getBody().getContext().toString(),
        sourceId,
        null,
        null);
  }

  /**
   * For each queued edit, finds the grouped entry with the item's wrapper id and the child value
   * with the item's value id, sets its text and saves the whole group.
   */
  public void applyPendingValues() {
    for (Pair<StringParamValueItem, String> pair : pendingValues) {
      StringParamValueItem param = pair.first;
      String value = pair.second;

      // If the current param holds no multi-entry value, the method returns at once and the queue
      // is kept for a later call.
      ParamValue group = getMultiEntryValue();

      if (group == null) {
        return;
      }

      int id = param.getParamValueWrapperId();
      String valueId = param.getStringParamValue().getId();

      for (ParamValueWrapper child : (ArrayList<ParamValueWrapper>) group.getValue()) {
        if ((child.getParamValue() instanceof GroupedParamValue)
            && (id == child.getId())) {
          for (int index = 0;
              index < ((ArrayList) ((GroupedParamValue) child.getParamValue()).getValue()).size();
              index++) {
            GroupedParamValue grouped = (GroupedParamValue) child.getParamValue();
            ParamValue<?> currValue = (ParamValue) ((List) grouped.getValue()).get(index);

            // The group is saved again for every matching child, so one queued edit may cause
            // several updates.
            if (currValue.getId().equals(valueId)) {
              ((StringParamValue) currValue).setValue(value);
              saveValue(group);
            }
          }
        }
      }
    }

    pendingValues.clear();
  }

  /**
   * Acts only when the first visible param is a single QR input and the form is explicitly
   * disabled; a null enabled state counts as enabled.
   */
  void showPendingInput() {
    boolean disabled = enabledState.getValue() != null && !enabledState.getValue();

    if (!isSingleQrParam() || !disabled) {
      return;
    }

    currentParam = getFirstParam();
    dismissSignal.postValue(Boolean.TRUE);
  }

  void setQrScanning(boolean scanning) {
    qrScanPending = scanning;
  }

  boolean isQrScanPending() {
    return qrScanPending;
  }

  /**
   * Changes the flag on the param object held by the main session, then re-runs its policy pass so
   * the change takes effect.
   */
  void setCameraIconShown(boolean value) {
    Param param = session.findParam(currentParamId);

    if (param == null) {
      return;
    }

    param.setIsCameraIconShown(value);
    session.evaluatePolicies(true);
  }

  public boolean hasPendingChanges() {
    return session.isSelectionValid();
  }

  /**
   * Called by the main session with the params whose values depend on a changed one.
   */
  @Override
  public void onDependentsChanged(List<Param> dependents) {
    Redirection redirection = getRedirection();
    String action = null;
    String context = null;

    // The action id and request context come from the redirection given to initSession; either
    // stays null if it is missing.
    if (redirection != null && redirection.getDestination() != null) {
      action = redirection.getDestination().getActionId();
    }

    if (redirection != null) {
      context = redirection.getRequestContext();
    }

    for (Param dep : dependents) {
      // Only list values carry a default id, so other dependents are skipped.
      String defaultId = getDefaultValueId2(dep);
      Param param = getCurrentOrSelected();

      if (TextUtils.isEmpty(defaultId)) {
        continue;
      }

      List<ParamValue<?>> values = Collections.emptyList();

      if (param != null) {
        values = getValuesOrNull(param.getParamField());
      }

      // Each dependent starts its own request; success keeps or clears its default and failure
      // clears it, with both handled in the callbacks below.
      disposables.add(
          dataSource
              .fetchParamList(dep.getId(), action, values, context, defaultId)
              .subscribe(
                  paramList -> checkParamValue(dep, defaultId, paramList),
                  error -> onValueError(dep, error)));
    }
  }

  private String getDefaultValueId2(Param param) {
    if (param.getParamValue() != null && param.getParamValue() instanceof ListParamValue) {
      return ((ListParamValue) param.getParamValue()).getDefaultValueId();
    }

    return null;
  }

  /**
   * Returns null when the current id has no value in the copied session or its value is not
   * multi-entry, which makes the entry edits no-ops.
   */
  private MultiEntryParamValue getMultiEntryValue() {
    ParamValue<?> value = getSession().getParamValue(currentParamId);
    return !(value instanceof MultiEntryParamValue) ? null : (MultiEntryParamValue) value;
  }

  private void setSelectedParam(Param param) {
    selectedParam = param;
  }

  private void saveValue(ParamValue<?> value) {
    getSession().updateValue(value);
  }

  /**
   * Value changes from the param rows go to the main session, which getValues returns and whose
   * policy pass drives the submit button.
   */
  public ParamValueListener getValueListener() {
    return session;
  }

  /**
   * First use copies the main session; later calls return that same copy until resetSession, so
   * edits made through it stay off the main session.
   */
  private ParamManager getSession() {
    if (cachedSession == null) {
      cachedSession = session.copy();
    }

    return cachedSession;
  }

  private ParamFieldModel getSingleField() {
    List<Param> params = session.getVisibleParams();
    return params.size() == 1 ? params.get(0).getParamField() : null;
  }

  private ParamType getSingleFieldType() {
    ParamFieldModel field = getSingleField();
    return field == null ? null : field.getParamType();
  }

  /**
   * Unlike selectParamAndShow, this also sets currentParamId, which moves getParamLive and the
   * multi-entry lookups to this param.
   */
  private void selectParam(Param param, int index) {
    currentParam = param;
    fieldIndex.postValue(index);
    currentParamId = param.getId();
  }

  private void selectParamAndShow(Param param, int index) {
    currentParam = param;
    fieldIndex.postValue(index);

    // A null enabled state is treated as enabled; setValue here requires the main thread.
    if ((enabledState.getValue() != null) && !enabledState.getValue()) {
      dismissSignal.setValue(true);
    }
  }

  /**
   * Checks run in this order, so a single field that matches several types opens the first
   * matching screen; with no match the screen is left as it is.
   */
  private void showInputScreen() {
    if (isSearchListType()) {
      screenState.setValue(ParamsScreenType.PARAM_INPUT_SEARCH_LIST_FRAGMENT);
    } else if (isListType()) {
      screenState.setValue(ParamsScreenType.PARAM_INPUT_LIST_FRAGMENT);
    } else if (isTextBox()) {
      screenState.setValue(ParamsScreenType.PARAM_INPUT_EDIT_TEXT_FRAGMENT);
    } else if (isSignatureType()) {
      screenState.setValue(ParamsScreenType.PARAM_INPUT_SIGNATURE_FRAGMENT);
    } else if (isSingleMultiEntry()) {
      Param param = getFirstParam();

      if (param == null) {
        return;
      }

      // The id must be set before the screen switches, since the multi-entry screen reads the
      // value under this id.
      currentParamId = param.getId();
      screenState.setValue(ParamsScreenType.PARAMS_MULTI_ENTRY_FRAGMENT);
    }
  }

  /**
   * Evaluated once, from initSession; true only when exactly one param is visible and it is an
   * image field with an image-picker input.
   */
  private void updateImageFlag() {
    ParamFieldModel field = getSingleField();

    imagePickerPending =
        field != null
            && field.getParamType() == ParamType.IMAGE
            && field.getInput().getInputType() == Input.InputType.IMAGE_PICKER;
  }

  /**
   * Multi-entry fields are excluded even when their input type is QR.
   */
  private boolean isQrParam(Param param) {
    return !param.getParamField().isMultiEntry()
        && param.getParamField().getInput().getInputType() == Input.InputType.QR;
  }

  private Param findCurrentParam(List<Param> params) {
    for (Param p : params) {
      if (p.getId().equals(currentParamId)) {
        return p;
      }
    }

    return null;
  }

  private static Stream<String> paramIdStream(ParamListItem item) {
    return Stream.of(item.getParamId());
  }

  private static boolean matchesIgnoreCase(String target, String value) {
    return value.equalsIgnoreCase(target);
  }

  private void checkParamValue(Param param, String value, ParamList paramList) {
    removeIfMissing(param, paramList, value);
  }

  /**
   * A failed lookup is handled like a missing value: the param's list value is cleared, then the
   * error is logged.
   */
  private void onValueError(Param param, Throwable throwable) {
    session.clearListParam(param);
    timber.log.Timber.e(throwable);
  }

  private void resetSession() {
    cachedSession = null;
  }

  /**
   * Example: default id "abc" with items "ABC" and "x" matches, because the comparison ignores
   * case, so the value stays; with items "x" and "y" it is cleared.
   */
  private void removeIfMissing(Param param, ParamList paramList, String value) {
    boolean exists =
        paramList.getItems().stream()
            .flatMap(ParamsViewModel2::paramIdStream)
            .anyMatch(id -> matchesIgnoreCase(value, id));
    if (!exists) {
      session.clearListParam(param);
    }
  }

  boolean isSingleQrParam() {
    Param param = getFirstParam();
    return param != null && isQrParam(param);
  }

  @Override
  protected void onCleared() {
    disposables.clear();
    super.onCleared();
  }

  public boolean isFinished() {
    return session.isValid();
  }

  public void addPendingValue(StringParamValueItem paramValueItem, String val) {
    pendingValues.add(new Pair<>(paramValueItem, val));
  }

  /**
   * Adds to the current multi-entry group only when the param for the added value is found in the
   * copied session and the group is below that param's limit.
   */
  void addEntry(ParamValue<?> value) {
    MultiEntryParamValue group = getMultiEntryValue();

    if (group == null) {
      return;
    }

    Param p = getSession().findParam(value.getId());
    ParamFieldModel param = p == null ? null : p.getParamField();

    if (param == null) {
      return;
    }

    // Example: with maxEntries 3 and three entries already present, the call does nothing.
    if (group.getValue().size() >= param.getMaxEntries()) {
      return;
    }

    group.addParamValue(value);
    saveValue(group);
  }

  /**
   * Back handling: a single-input form signals paramsTracker, and any other input screen returns
   * to the param list.
   */
  public void navigateBack() {
    ParamsScreenType state = screenState.getValue();

    if (state == null) {
      return;
    }

    switch (state) {
      case PARAMS_FRAGMENT:
        paramsTracker.markChanged();
        break;

      case PARAMS_MULTI_ENTRY_FRAGMENT:
        {
          // This branch returns early and skips the FALSE dismissal at the end.
          if (isSingleMultiEntry()) {
            paramsTracker.markChanged();
            return;
          } else {
            // Dropping the copy throws away multi-entry edits not written to the main session; the
            // next read makes a fresh copy.
            resetSession();
            screenState.setValue(ParamsScreenType.PARAMS_FRAGMENT);
          }

          break;
        }
      case PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT:
        screenState.setValue(ParamsScreenType.PARAMS_MULTI_ENTRY_FRAGMENT);
        break;

      case PARAM_INPUT_SEARCH_LIST_FRAGMENT:
      case PARAM_INPUT_LIST_FRAGMENT:
        {
          // Only applies when the open screen matches the form's only field, so the search-list
          // screen is judged by the search-list rule and the list screen by the list rule.
          if ((state == ParamsScreenType.PARAM_INPUT_SEARCH_LIST_FRAGMENT
                  && isSearchListType())
              || (state == ParamsScreenType.PARAM_INPUT_LIST_FRAGMENT
                  && isListType())) {
            paramsTracker.markChanged();
            break;
          }

          screenState.setValue(ParamsScreenType.PARAMS_FRAGMENT);
          break;
        }
      case PARAM_INPUT_EDIT_TEXT_FRAGMENT:
        {
          if (isTextBox()) {
            paramsTracker.markChanged();
          } else {
            screenState.setValue(ParamsScreenType.PARAMS_FRAGMENT);
          }
        }
        break;
      case PARAM_INPUT_SIGNATURE_FRAGMENT:
        {
          if (isSignatureType()) {
            paramsTracker.markChanged();
          } else {
            screenState.setValue(ParamsScreenType.PARAMS_FRAGMENT);
          }

          break;
        }
    }

    // Reached by every path except the single multi-entry case.
    dismissSignal.setValue(Boolean.FALSE);
  }

  /**
   * Copies the cached values back into the main session before leaving; with no screen state set,
   * the screen and dismiss signal are left alone.
   */
  public void cancelEdit() {
    clearValues();

    if (screenState.getValue() == null) {
      return;
    }

    screenState.setValue(ParamsScreenType.PARAMS_FRAGMENT);
    dismissSignal.setValue(Boolean.FALSE);
  }

  void openMultiEntry(Param param) {
    currentParamId = param.getId();
    // postValue delivers the change later on the main thread, so getScreen's value does not change
    // at once.
    screenState.postValue(ParamsScreenType.PARAMS_MULTI_ENTRY_FRAGMENT);
  }

  public void removeEntry(ParamValueWrapper value) {
    MultiEntryParamValue group = getMultiEntryValue();

    if (group == null) {
      return;
    }

    group.remove(value);
    saveValue(group);
  }

  void selectAndShowEdit(Param param, int index) {
    selectParamAndShow(param, index);
  }

  ChangeTracker getFieldsTracker() {
    return fieldsTracker;
  }

  void selectParamForIndex(Param param, int index) {
    selectParam(param, index);
  }
}
