package com.zennetec.mobilesky.parameter

import android.app.Application
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.actions.ButtonEventResolver
import app.barcode.sync.ClientsScriptExecutionEvent
import app.barcode.sync.ParameterDocumentInputValueRepository
import app.misalio.UiRuleEvent
import app.veldavex.ScriptError
import app.veldavex.ScriptVariables
import com.zennetec.mobilesky.utils.DocumentKey
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.attachment.UploadViewModel
import app.attachments2.InputActionAttachmentCache
import app.attachments2.ParameterActionAttachment
import app.barcode.sync.ParameterDocumentRepository
import app.barcode.sync.ParameterScreenViewModel
import app.barcode.sync.ReferenceListItem
import app.barcode.sync.ReferenceListViewModel
import app.clientscript.ClientScriptBridgeFactory
import app.clientscript.InputValueBridgeFactory
import app.clientscript.ScopeBridgeFactory
import app.clientscript.ScriptLogBridgeFactory
import app.core2.ServerVersion
import app.core2.ServiceNowManager
import app.di.factories2.ClearSuggestionsUseCase
import app.di.factories2.DeselectItemsUseCase
import app.di.factories2.FeedbackUseCase
import app.di.factories2.MenuItemClickedUseCase
import app.di.factories2.ParameterStateUseCase
import app.di.factories2.OfflineModeUseCase
import app.di.factories2.RefineMenuItemsUseCase
import app.di.factories2.ResetStateUseCase
import app.di.providers.ParameterNumberItemHelper
import app.injection.analytics.AdapterProviders
import app.livedata.CollectionLiveData
import app.parameter.ParameterScreenStateRegistry
import app.parameter.inject.DocumentState
import app.parameter.inject.InitialState
import app.parameter.inject.ParameterPerformanceTracer
import app.refine.RefineEffect
import app.refine.RefineEvent
import app.refine.RefineState
import app.refine.createInitialState
import app.res.OfflineModeManager
import app.screen.refresh.Preferences
import app.service.di.RefineReducer
import app.settings2.PreferenceFlags
import app.storage.FileVault2
import app.upload3.AttachmentFeatureGate
import app.veldavex.ClientScriptRunner
import app.viewmodel.BarcodeSingleScanViewModel
import com.google.gson.Gson
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.ActivityResultData
import com.zennetec.mobilesky.utils.DocumentParamsFactory
import com.zennetec.mobilesky.utils.FileUtils
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.ScreenActionTracker
import com.zennetec.sdk.offline.OfflineOutboxManager
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterActionAttributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.responces.AlertResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import map.logging.MultiLogger
import referencelist.LocationPermissionGate
import refresh2.RefreshContract
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import javax.inject.Provider

/**
 * State of the parameter screen: the template being filled in, the values entered per input name,
 * which input is open in a modal, and the scan, signature, attachment and reference list state of
 * its inputs. One instance is shared by the parameter fragment and all its child fragments.
 */
@Suppress("TooManyFunctions", "LongParameterList", "UNUSED_PARAMETER")
class ParameterViewModel internal constructor(
    application: Application,
    private val referenceListViewModel: ReferenceListViewModel,
    private val parameterDocumentManager: ParameterDocumentRepository,
    private val parameterScreenViewModel: ParameterScreenViewModel,
    private val isDarkProvider: Provider<Boolean>,
    private val documentParamsFactory: DocumentParamsFactory,
    private val calendarProvider: Provider<Calendar>,
    private val locationPermissionGate: LocationPermissionGate,
    private val resources: Resources,
    private val parameterPerformanceTracer: ParameterPerformanceTracer,
    private val serverVersionProvider: Provider<ServerVersion>,
    private val appseeAnalyticsProvider: Provider<AppseeAnalytics>,
    private val offlineOutboxManagerProvider: Provider<OfflineOutboxManager>,
    private val offlineModeManager: OfflineModeManager,
    private val preferenceFlags: PreferenceFlags,
    private val fileVault: FileVault2,
    private val clientScriptRunner: ClientScriptRunner,
    private val gson: Gson,
    private val inputValueBridgeFactory: InputValueBridgeFactory,
    private val clientScriptBridgeFactory: ClientScriptBridgeFactory,
    private val scriptLogBridgeFactory: ScriptLogBridgeFactory,
    private val scopeBridgeFactory: ScopeBridgeFactory,
    private val screenActionTracker: ScreenActionTracker,
    private val adapterProviders: AdapterProviders,
    private val parameterNumberItemHelperProvider: Provider<ParameterNumberItemHelper>,
    private val pendingResultStore: PendingResultStore,
    internal val thumbsFeedbackHandler: OfflineModeUseCase,
    private val clearSuggestionsUseCase: ClearSuggestionsUseCase,
    internal val refineMenuItemsUseCase: RefineMenuItemsUseCase,
    internal val stateEventHandler: ParameterStateUseCase,
    internal val menuItemUseCase: MenuItemClickedUseCase,
    internal val cancelRefineUseCase: DeselectItemsUseCase,
    internal val closeRefineUseCase: ResetStateUseCase,
    internal val stateReducer: RefineReducer,
    internal val feedbackUseCase: FeedbackUseCase,
    internal val errorReporter: MultiLogger,
    private val documentRepository: DocumentRepository,
    private val serviceNowManager: ServiceNowManager,
    private val linkManager: LinkManager,
    private val refreshContract: RefreshContract,
    private val serverPropertiesPreferencesProvider: Provider<ServerPropertiesPreferences>,
    private val preferences: Preferences,
    private val attachmentFeatureGate: AttachmentFeatureGate,
    private val buttonEventResolver: ButtonEventResolver,
    private val parameterScreenStateRegistry: ParameterScreenStateRegistry,
    private val inputActionAttachmentCache: InputActionAttachmentCache,
) : UploadViewModel(application) {

    /** Whether a choice or reference list shows all items or only the selected ones. */
    enum class SelectionFilter { ALL, SELECTED }

    // ---- Screen setup ----

    private var tag: String = ""
    private var tab: Tab? = null
    private var presentationStyle: PresentationStyle? = null
    private var currentRedirection: Redirection? = null
    private var confirmation: Redirection? = null
    private var buttonId: String? = null
    private var documentParamValues: List<ParamValue<*>>? = null
    private var filterParamValues: List<ParamValue<*>>? = null
    private var sourceDocumentId: String? = null
    private var selectedGroupId: String? = null
    private var locationTracking: LocationTracking? = null
    private var alertsRequireDismissal = false
    private var isParameterizedInputForm = false
    private var offlineCacheKey: String? = null
    private var outboxId: Int? = null
    private var boundActionManager: ActionManager? = null

    /** Id of the parameter document (the template's page set) this screen fills in. */
    private var templateDocumentId: String? = null

    /** Id of the page the form is on: the open input's page, else the page shown, else the form's first page. */
    val parameterDocumentId: String?
        get() = templateModel.value?.run { selectedInput?.let { getPageFromInput(it) } ?: shownPage ?: pages?.firstOrNull() }?.id

    /** The action manager of the screen; set through bindActionManager or bindFragment. */
    val actionManager: ActionManager
        get() = checkNotNull(boundActionManager) { "bindFragment or bindActionManager was not called" }

    private val templateModel = MutableLiveData<ParameterTemplateModel>()
    private val fragmentState = MutableLiveData(ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT)
    private val confirmationRequests = PublishSubject.create<Redirection>()

    /** The template being filled in. */
    val parameterTemplate: LiveData<ParameterTemplateModel> get() = templateModel
    val template: LiveData<ParameterTemplateModel> get() = templateModel

    @get:JvmName("templateModelLiveDataProperty")
    val templateModelLiveData: LiveData<ParameterTemplateModel> get() = templateModel

    fun templateModelLiveData(): LiveData<ParameterTemplateModel> = templateModel

    fun getParameterTemplateModel(): LiveData<ParameterTemplateModel> = templateModel

    /** Which child fragment the parameter screen shows. */
    fun fragmentStateLiveData(): LiveData<ParameterFragmentType> = fragmentState

    /** Emits the confirmation to show when the user leaves with unsaved changes. */
    fun getConfirmationRedirection(): Observable<Redirection> = confirmationRequests

    fun setTab(tab: Tab?) {
        this.tab = tab
    }

    fun initTag(tag: String) {
        this.tag = tag
    }

    fun initFromOutbox(outboxId: Int, presentationStyle: PresentationStyle?) {
        this.outboxId = outboxId
        this.presentationStyle = presentationStyle
    }

    fun initFromRedirection(
        redirection: Redirection,
        parameterDocumentId: String,
        isParameterizedInputForm: Boolean,
        parameterData: ParameterData?,
        parameterDocument: FullDocumentNetworkModel?,
        offlineDataSourceDocumentCacheKey: String?,
        paramValues: List<ParamValue<*>>?,
        parameterButtonId: String?,
        filterValues: List<ParamValue<*>>?,
        documentId: String?,
        selectedGroupId: String?,
        locationTracking: LocationTracking?,
        presentationStyle: PresentationStyle?,
        parameterDocumentRedirection: Redirection?,
    ) {
        this.presentationStyle = presentationStyle
        loadDocument(
            redirection, parameterDocumentId, isParameterizedInputForm, parameterData, parameterDocument,
            offlineDataSourceDocumentCacheKey, paramValues, parameterButtonId, filterValues, documentId,
            selectedGroupId, locationTracking, parameterDocumentRedirection, null,
        )
    }

    fun loadDocument(
        redirection: Redirection,
        parameterDocumentId: String,
        isParameterizedInputForm: Boolean,
        parameterData: ParameterData?,
        parameterDocument: FullDocumentNetworkModel?,
        offlineDataSourceDocumentCacheKey: String?,
        paramValues: List<ParamValue<*>>?,
        parameterButtonId: String?,
        filterValues: List<ParamValue<*>>?,
        documentId: String?,
        selectedGroupId: String?,
        locationTracking: LocationTracking?,
        confirmation: Redirection?,
        alertsRequireDismissal: Boolean?,
    ) {
        currentRedirection = redirection
        this.templateDocumentId = parameterDocumentId
        this.isParameterizedInputForm = isParameterizedInputForm
        this.offlineCacheKey = offlineDataSourceDocumentCacheKey
        this.documentParamValues = paramValues
        this.buttonId = parameterButtonId
        this.filterParamValues = filterValues
        this.sourceDocumentId = documentId
        this.selectedGroupId = selectedGroupId
        this.locationTracking = locationTracking
        this.confirmation = confirmation
        this.alertsRequireDismissal = alertsRequireDismissal == true
        // A template handed over with the redirection is shown as it is; the values passed in
        // replace the ones it carries.
        val template = (parameterDocument?.template as? ParameterTemplateModel)
        if (template != null) {
            if (parameterData != null) template.parameterData = parameterData
            templateModel.value = template
            // The detail layout shows the page list in this state.
            documentState.value = InitialState
            updateSubmitEnabled()
            parameterDocument?.let { initEnvironment(it) }
        }
    }

    fun bindFragment(fragment: Fragment, tag: String?) {
        this.tag = tag.orEmpty()
        boundActionManager = ActionManager(fragment, tag)
    }

    fun bindActionManager(parameterDocumentId: String, actionManager: ActionManager) {
        this.templateDocumentId = parameterDocumentId
        boundActionManager = actionManager
    }

    fun getRedirection(): Redirection = checkNotNull(currentRedirection) { "No redirection loaded" }

    @get:JvmName("redirectionOrNull")
    val redirection: Redirection? get() = currentRedirection

    fun getButtonId(): String = buttonId.orEmpty()

    /** Sys id of the template, sent as the form inputs of custom map requests. */
    val templateSysId: String? get() = templateModel.value?.parameterData?.id ?: templateDocumentId

    /** Key of the document the scanned values belong to. */
    fun getDocumentKey(): String? = sourceDocumentId ?: templateDocumentId

    @get:JvmName("documentKeyProperty")
    val documentKey: String? get() = getDocumentKey()

    fun templateId(): String? = templateDocumentId

    fun recordId(): String? = sourceDocumentId

    // ---- Inputs ----

    private var selectedInput: Input? = null

    /** All inputs of the template. */
    fun getInputs(): List<Input>? = templateModel.value?.getAllInputs()

    @get:JvmName("inputsProperty")
    val inputs: List<Input>? get() = getInputs()

    /** Inputs of the page the selected input lies on. */
    fun getPageInputs(): List<Input>? {
        val input = selectedInput ?: return getInputs()
        return templateModel.value?.getPageFromInput(input)?.allVisibleInputs
    }

    @get:JvmName("pageInputsProperty")
    val pageInputs: List<Input>? get() = getPageInputs()

    /** The input open in a modal (choice, reference list, signature, scan, attachment). */
    fun currentInput(): Input? = selectedInput

    fun activeInput(): Input? = selectedInput

    fun getSelectedInput(): Input? = selectedInput

    fun getInput(): Input? = selectedInput

    @get:JvmName("inputProperty")
    val input: Input? get() = selectedInput

    /** Makes [input] the open input and shows the fragment that edits it. */
    private fun selectInput(input: Input, type: ParameterFragmentType) {
        selectedInput = input
        subtitleText.value = templateModel.value?.getPageFromInput(input)?.title
        fragmentState.value = type
    }

    /** The modal that edits [input]; inputs edited in their row (boolean, number, date...) have none. */
    private fun modalOf(input: Input): ParameterFragmentType? =
        when (input.type) {
            InputType.STRING, InputType.RICH_TEXT -> ParameterFragmentType.PARAMETER_STRING_MODAL_FRAGMENT
            InputType.CHOICE -> ParameterFragmentType.PARAMETER_CHOICE_MODAL_FRAGMENT
            InputType.REFERENCE -> ParameterFragmentType.PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT
            InputType.SIGNATURE -> ParameterFragmentType.PARAMETER_SIGNATURE_MODAL_FRAGMENT
            InputType.RANKING -> ParameterFragmentType.PARAMETER_RANKING_MODAL_FRAGMENT
            InputType.ATTACHMENT -> ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT
            InputType.CUSTOM_MAP -> ParameterFragmentType.PARAMETER_INDOOR_MAP_MODAL_FRAGMENT
            InputType.BARCODE -> ParameterFragmentType.PARAMETER_BARCODE_SINGLE_SCAN_MODAL_FRAGMENT
            else -> null
        }

    /** Whether showing [input] (ParameterView.showInputElement) opens its editor: the date-time picker or its modal. */
    fun opensEditor(input: Input): Boolean = input.type == InputType.DATE_TIME || modalOf(input) != null

    /** Opens the modal that edits [input]; inputs edited in their row open none. */
    fun openInput(input: Input) {
        selectInput(input, modalOf(input) ?: return)
    }

    /** Opens the comment modal of [input]. */
    fun openComment(input: Input) = selectInput(input, ParameterFragmentType.PARAMETER_COMMENT_MODAL_FRAGMENT)

    private var groupScanMaxEntries: String? = null
    private var groupScanTitle: String? = null

    /** Opens the multi scan for a section's barcode inputs, with the section's limit and label. */
    fun openGroupScan(maxEntries: String, title: String) {
        selectedInput = null
        groupScanMaxEntries = maxEntries
        groupScanTitle = title
        fragmentState.value = ParameterFragmentType.PARAMETER_BARCODE_MULTI_SCAN_MODAL_FRAGMENT
    }

    /** The template's latest copy of [input] (dependent choices may have replaced it). */
    fun resolveInput(input: Input): Input? = getInputs()?.firstOrNull { it.name == input.name }

    fun latestInput(input: InputElement): Input? = getInputs()?.firstOrNull { it.name == input.name }

    fun updateInput(input: Input?) {
        selectedInput = input
    }

    fun filterParameterElements(input: InputElement): Input = (latestInput(input) ?: input) as Input

    fun withDependentChoices(input: Input): Input = latestInput(input) ?: input

    // ---- Values ----

    private val values = LinkedHashMap<String?, Any?>()
    private val initialValues = HashMap<String, Any?>()
    private val valueNames = MutableLiveData<List<String>>(emptyList())

    /** Values entered so far, by input name. */
    fun inputValues(): MutableMap<String?, Any?> = values

    @get:JvmName("inputValuesProperty")
    val inputValues: MutableMap<String?, Any?> get() = values

    fun getInputValues(): MutableMap<String?, Any?> = values

    /** Names of the inputs whose value changed, posted on every change; the form redraws their rows. */
    fun changedInputNames(): LiveData<List<String>> = valueNames

    /** The inputs whose rows shimmer (the date and choice rows read it under this name). */
    val inputValuesLiveData: LiveData<List<String>> get() = loadingInputs

    val parameterValues: MutableMap<String?, Any?> get() = values

    val signatureValues: MutableMap<String?, Any?> = HashMap()
    val calendarMap: MutableMap<String, Calendar> = HashMap()
    private val textValues = HashMap<String, Any?>()
    private val booleanValues = HashMap<String, Boolean>()
    private val pendingValues = HashMap<String, Any?>()
    private val pageValues = HashMap<String?, Any?>()
    private val autoOpened = HashMap<String?, Boolean>()

    fun getTextValues(): MutableMap<String, Any?> = textValues
    fun getBooleanValues(): MutableMap<String, Boolean> = booleanValues
    fun getPendingValues(): MutableMap<String, Any?> = pendingValues
    fun getPageValues(): MutableMap<String?, Any?> = pageValues
    fun autoOpenedPages(): MutableMap<String?, Boolean> = autoOpened

    private fun valueOf(input: InputElement?): Any? =
        input?.name?.let { name -> if (values.containsKey(name)) values[name] else templateValue(name) }

    private fun templateValue(name: String): Any? = templateModel.value?.parameterData?.inputValues?.get(name)

    fun getInputValue(input: InputElement?): Any? = valueOf(input)
    fun getInputValueByField(input: InputElement?): Any? = valueOf(input)
    fun getParameterValue(input: InputElement?): Any? = valueOf(input)
    fun inputValue(input: InputElement?): Any? = valueOf(input)
    fun selectedValue(input: InputElement?): Any? = valueOf(input)
    fun getSelectedValue(input: InputElement?): Any? = valueOf(input)

    /** Keeps [value] as the input's value and in the template's values, which the section rows show. */
    private fun putValue(input: InputElement?, value: Any?) {
        val name = input?.name ?: return
        if (!initialValues.containsKey(name)) initialValues[name] = templateValue(name)
        values[name] = value
        templateModel.value?.parameterData?.inputValues?.set(name, value)
        templateModel.value?.isModified = true
        notifyChanged(name)
    }

    private fun notifyChanged(name: String) {
        valueNames.value = listOf(name)
        updateSubmitEnabled()
    }

    /** A value the user gives an input; the form's change scripts run for it. */
    private fun changeValue(input: InputElement?, value: Any?) {
        val name = input?.name ?: return
        if (values.containsKey(name) && values[name] == value) return
        putValue(input, value)
        clientsScriptEvents.onNext(ClientsScriptExecutionEvent(UiRuleEvent.OnChange, ScriptVariables(name, value)))
    }

    fun setInputValue(input: InputElement?, selection: Any?) = changeValue(input, selection)
    fun setParameterValue(input: InputElement?, value: Any?) = changeValue(input, value)
    fun setSelectedValue(input: InputElement?, value: Any?) = changeValue(input, value)
    fun updateInputValue(input: InputElement?, value: Any?) = changeValue(input, value)
    fun setInputValues(input: InputElement?, value: Any?) = changeValue(input, value)
    fun setBarcodeValue(input: InputElement?, value: Any?) = changeValue(input, value)
    fun setBarcodeValues(input: InputElement?, value: Any?) = changeValue(input, value)

    fun clearInput(input: InputElement?) = changeValue(input, null)

    /** True once the value of [input] differs from the one the template came with. */
    fun isInputDirty(input: InputElement): Boolean {
        val name = input.name ?: return false
        return values.containsKey(name) && values[name] != initialValues[name]
    }

    fun notifyChanged() {
        valueNames.value = values.keys.filterNotNull()
        updateSubmitEnabled()
    }

    fun notifyInputChanged() {
        selectedInput?.name?.let { notifyChanged(it) }
    }

    fun onInputValuesChanged() = notifyChanged()

    /** Template data with the entered values, ready to be written back. */
    fun buildWritebackParameterData(): ParameterData? {
        val data = templateModel.value?.parameterData ?: return null
        val merged = data.inputValues ?: return data
        values.forEach { (name, value) -> if (name != null) merged[name] = signForms[name] ?: value }
        return data
    }

    fun submitInput(input: Input): Result<Unit> {
        val name = input.name ?: return Result.failure(IllegalArgumentException("Input has no name"))
        templateModel.value?.parameterData?.inputValues?.set(name, values[name])
        return Result.success(Unit)
    }

    fun saveParameters() {
        buildWritebackParameterData()
    }

    fun setCommentValue(value: String?) {
        selectedInput?.name?.let { comments[it] = value }
    }

    private val comments = HashMap<String, String?>()

    /** Parses a date value as stored in the template (ISO date-time or date). */
    fun parseDate(value: Any?): Date? {
        if (value is Date) return value
        val text = value?.toString()?.takeIf { it.isNotBlank() } ?: return null
        for (pattern in DATE_PATTERNS) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(text)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }

    // ---- Actions and enabled state ----

    private var writeBackInProgress = false
    private var persisted = false
    private var restoringState = false
    private var searchModeOn = MutableLiveData(false)
    private var showMask = false
    private var maskAction: ParameterAction? = null
    /** Names of the inputs being loaded or changed by a client script. */
    private val affectedInputs = CollectionLiveData<String, ArrayList<String>>(NewStringListSupplier)

    @Suppress("UNCHECKED_CAST")
    private val loadingInputs: LiveData<List<String>> get() = affectedInputs as LiveData<List<String>>
    private val expandedDescriptions = HashSet<Int>()

    val isWriteBackInProgress: Boolean get() = writeBackInProgress

    private val readOnly = MutableLiveData(false)
    private val sectionsEnabled = MutableLiveData(true)
    private val documentState = MutableLiveData<DocumentState>()
    private val subtitleText = MutableLiveData<String>()

    /** Bound by the parameter detail layout: inputs are read-only while a write back runs. */
    val isReadOnly: LiveData<Boolean> get() = readOnly
    val isStartSectionEnabled: LiveData<Boolean> get() = sectionsEnabled

    /** The submit (the footer section) is enabled when every shown mandatory input has a value and no row reports its input invalid. */
    val isFooterSectionEnabled: LiveData<Boolean> get() = submitEnabled
    val state: LiveData<DocumentState> get() = documentState

    /** Title of the page the open input lies on. */
    val subtitle: LiveData<String> get() = subtitleText

    private fun setWriteBackInProgress(inProgress: Boolean) {
        writeBackInProgress = inProgress
        readOnly.value = inProgress
        sectionsEnabled.value = !inProgress
        updateSubmitEnabled()
    }

    private val submitEnabled = MutableLiveData(false)

    /** Inputs a row reported invalid (a number outside its limits). */
    private val invalidInputs = HashSet<String>()

    fun setInputValid(input: Input, isValid: Boolean) {
        val name = input.name ?: return
        if (isValid) invalidInputs.remove(name) else invalidInputs.add(name)
        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        val mandatoryEmpty = templateModel.value?.pages.orEmpty().any { page ->
            page.allVisibleInputs.any { it.mandatory && isEmptyValue(valueOf(it)) }
        }
        submitEnabled.value = !writeBackInProgress && invalidInputs.isEmpty() && !mandatoryEmpty
    }

    private fun isEmptyValue(value: Any?): Boolean = when (value) {
        null -> true
        is CharSequence -> value.isBlank()
        is Collection<*> -> value.isEmpty()
        else -> false
    }

    // ---- Pages ----

    private var shownPage: Page? = null
    private val shownPageIndex = MutableLiveData(0)

    /** Index of the page the form shows among the form's pages; the footer's Next and Previous move it. */
    val pageIndex: LiveData<Int> get() = shownPageIndex

    fun showPage(index: Int, page: Page) {
        shownPage = page
        subtitleText.value = page.title
        shownPageIndex.value = index
    }
    val isPersisted: Boolean get() = persisted

    /** Back is intercepted while an input's editor is open (back closes it) or the template has unsaved changes. */
    val isBackInterceptEnabled: Boolean get() =
        fragmentState.value != ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT || templateModel.value?.isModified == true

    fun hasParameterActions(actions: List<ParameterAction?>?): Boolean = !actions.isNullOrEmpty()
    fun resolveParameterActions(actions: List<ParameterAction?>?): Boolean = hasParameterActions(actions)
    fun getParameterActionItemList(actions: List<ParameterAction?>?): Boolean = hasParameterActions(actions)
    fun areActionsEnabled(actions: List<ParameterAction?>?): Boolean = !writeBackInProgress && hasParameterActions(actions)
    fun shouldDim(actions: List<ParameterAction?>?): Boolean = writeBackInProgress && hasParameterActions(actions)
    fun isInputEnabled(actions: List<ParameterAction?>?): Boolean = !writeBackInProgress
    fun isInputEnabled(input: Input): Boolean = !writeBackInProgress && !input.readOnly

    fun updateParameterAction(shouldShowMask: Boolean, action: ParameterAction?) {
        showMask = shouldShowMask
        maskAction = action
    }

    /**
     * Each row's bind reports its input's loading state, so only a change is published: publishing
     * on every bind re-ran the shimmer of every row on each layout.
     */
    fun startLoading(name: String) {
        if (name !in affectedInputs.value) affectedInputs.updateCollection(AddAffectedInput(name))
    }

    fun stopLoading(name: String) {
        if (name in affectedInputs.value) affectedInputs.updateCollection(RemoveAffectedInput(name))
    }

    /** Names of the inputs being loaded (shimmered). */
    fun getLoadingInputNames(): LiveData<List<String>> = loadingInputs
    fun getChoicesLiveData(): LiveData<List<String>> = loadingInputs
    fun getAffectedInputs(): LiveData<List<String>> = loadingInputs
    fun shimmerInputIds(): LiveData<List<String>> = loadingInputs
    fun referenceListAdapters(): AdapterProviders = adapterProviders

    fun expandDescription(position: Int) {
        if (!expandedDescriptions.add(position)) expandedDescriptions.remove(position)
    }

    fun isRestoringState(): Boolean = restoringState
    fun setRestoringState(restoring: Boolean) {
        restoringState = restoring
    }

    fun resetState() {
        setWriteBackInProgress(false)
        selectedInput = null
        fragmentState.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
    }

    fun onFragmentsRemoved() {
        setWriteBackInProgress(false)
    }

    /** Puts back the values the inputs had before this edit. */
    fun discardChanges() {
        initialValues.forEach { (name, value) ->
            values[name] = value
            templateModel.value?.parameterData?.inputValues?.set(name, value)
        }
        initialValues.clear()
        notifyChanged()
    }

    /** Closes the input being edited and returns to the template. */
    fun finishEditing() {
        closeInput()
        fragmentState.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
    }

    /** The value the open input's editor left in the form's values (a scan screen writes there) goes into the template and its row. */
    private fun closeInput() {
        selectedInput?.takeIf { values.containsKey(it.name) }?.let { input ->
            submitInput(input)
            input.name?.let { notifyChanged(it) }
        }
        selectedInput = null
    }

    /** Closes an open modal; on the template itself asks for confirmation when there are changes. */
    fun onBackPressed() {
        when {
            fragmentState.value != ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT -> {
                closeInput()
                fragmentState.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
            }
            isBackInterceptEnabled -> confirmation?.let { confirmationRequests.onNext(it) }
        }
    }

    fun onNavigateBack() = onBackPressed()
    fun onNavigateUp() = onBackPressed()
    fun dismissInputAction() = onBackPressed()
    fun closeAttachmentModal() = onBackPressed()
    fun onSignatureDialogClosed() = onBackPressed()

    fun onViewReady() {
        fragmentState.value = fragmentState.value
    }

    fun onViewDestroyed() {
        restoringState = true
    }

    private val layoutRect = Rect()
    private var rootHeight = 0

    /** True while the visible frame takes the whole root height (no keyboard shown). */
    var fullHeight: Boolean = true
        private set

    /** A frame shorter than the root means the keyboard shows; the text assist is told when that changes. */
    fun onLayoutChanged(visibleFrame: Rect, rootViewHeight: Int) {
        layoutRect.set(visibleFrame)
        rootHeight = rootViewHeight
        val keyboardShown = visibleFrame.height() < rootViewHeight
        if (keyboardShown == fullHeight) onRefineEvent(RefineEvent.KeyboardEvent(keyboardShown))
        fullHeight = !keyboardShown
    }

    private var pendingAccessibilityId: String? = null
    fun pendingAccessibilityInputId(): String? = pendingAccessibilityId
    fun updatePendingAccessibilityInputId(id: String?) {
        pendingAccessibilityId = id
    }

    fun postResult(uuid: String?, result: ActivityResultData) {
        persisted = true
        pendingResultStore.complete(uuid, result)
    }

    fun postIntentResult(uuid: String?, result: ActivityResultData) = postResult(uuid, result)

    /**
     * Runs the form's action with the values entered; its alerts come back to the action manager's
     * listener, which closes the form with them. The form is marked as submitted, so the action
     * does not open it again.
     */
    fun continueWithAction(actionManager: ActionManager, previousDocumentId: String?) {
        boundActionManager = actionManager
        val redirection = currentRedirection ?: return
        val data = buildWritebackParameterData() ?: return
        actionManager.executeReturnedWriteBack(redirection, data, previousDocumentId, getInputs().orEmpty(),
            ParameterDocumentProperties(presentationStyle = presentationStyle, isFromSubmit = true), locationTracking, false)
    }

    // ---- Text assist (refine) ----

    /** What the text assist shows: nothing, the refine button, or the bottom sheet's items. */
    internal val parameterState = MutableStateFlow<RefineState>(RefineState.IdleState)

    /** The latest keyboard event, typed text and input. */
    internal val internalState = MutableStateFlow(createInitialState())

    /** One-off menus and errors for the text assist's views. */
    internal val effects = MutableSharedFlow<RefineEffect>()

    internal val appseeAnalyticsRef: WeakReference<AppseeAnalytics> get() = WeakReference(appseeAnalyticsProvider.get())

    /** The record the form belongs to, and the table of the input typed in, sent with the text assist's skill request. */
    val recordId: String? get() = sourceDocumentId
    val recordTable: String? get() = internalState.value.input?.attributes?.table

    fun onInputChanged(input: Input) = updateInput(input)

    /** Each text assist event runs to completion in the view model's scope; typing makes its input the text assist's. */
    fun onRefineEvent(event: RefineEvent) {
        if (event is RefineEvent.StringInputEvent) internalState.value = internalState.value.copy(input = event.input)
        viewModelScope.launch { OnLanviToActionCoroutine(this@ParameterViewModel, event).run() }
    }

    /** A page note's gen AI action (learn more, stop generating) runs the form's rules for its user action. */
    fun onGenAIDialogClicked(attributes: ParameterActionAttributes?) = runUserAction(attributes)

    fun onGenAIStopClicked(attributes: ParameterActionAttributes?) = runUserAction(attributes)

    private fun runUserAction(attributes: ParameterActionAttributes?) {
        val userActionId = attributes?.userActionId ?: return
        clientsScriptEvents.onNext(ClientsScriptExecutionEvent(UiRuleEvent.OnUserAction, ScriptVariables(userActionId, null)))
    }

    fun onPagesSubmitted() {
        templateModel.value?.isModified = false
    }

    val positionUpdates = MutableLiveData<Pair<String, Int>>()

    // ---- Choice, reference list and search ----

    val selectionFilters: MutableMap<String?, SelectionFilter> = HashMap()
    fun selectionFilters(): MutableMap<String?, SelectionFilter> = selectionFilters

    private val queries = HashMap<String?, String?>()
    fun searchQueries(): MutableMap<String?, String?> = queries

    fun isMultiSelect(): Boolean = selectedInput?.attributes?.multiSelect == true

    private var pending: Any? = null
    fun pendingSelections(): Any? = pending
    fun setPendingSelections(selections: Any?) {
        pending = selections
    }

    fun searchModeState(): LiveData<Boolean> = searchModeOn
    fun setSearchModeOn(on: Boolean) {
        searchModeOn.value = on
    }

    private val referenceDataAvailable = ObservableField(true)
    private val searchEnabled = ObservableField(true)
    fun referenceDataAvailable(): ObservableField<Boolean> = referenceDataAvailable
    fun searchEnabled(): ObservableField<Boolean> = searchEnabled
    fun getReferenceEnabled(): Boolean = referenceDataAvailable.get() != false

    fun hintThreshold(): Int = HINT_THRESHOLD
    fun pageLoadThreshold(): Int = PAGE_LOAD_THRESHOLD

    private val loadErrors = MutableLiveData<Throwable>()
    private val scriptErrors = MutableLiveData<Exception>()
    private val messages = MutableLiveData<String>()
    fun loadErrors(): LiveData<Throwable> = loadErrors
    fun referenceListError(): LiveData<Throwable> = loadErrors
    fun scriptErrors(): LiveData<Exception> = scriptErrors
    fun messages(): LiveData<String> = messages

    fun loadReferenceList(
        input: Input,
        query: String?,
        show: Boolean,
        sysParam: String?,
    ): LiveData<PagedList<ReferenceListItem>>? = referenceListViewModel.loadReferenceList(
        input,
        query,
        show,
        sysParam,
        templateModel.value?.context,
        buildWritebackParameterData(),
        buttonId,
        filterParamValues,
        sourceDocumentId,
        selectedGroupId,
    )

    fun referenceList(input: Input, query: String?, show: Boolean, sysParam: String?) =
        loadReferenceList(input, query, show, sysParam)

    private val refreshReasons = MutableLiveData<String>()

    /** Asks for the screen to be refreshed, when refreshing is enabled, giving the reason. */
    fun requestRefresh(reason: Int) {
        if (refreshContract.isRefreshEnabled()) refreshReasons.value = resources.getString(reason)
    }

    // ---- Custom map ----

    private var customMapSelection: Pair<Input, List<CustomMapTemplateItem>>? = null

    fun setCustomMapSelection(selection: Pair<Input, List<CustomMapTemplateItem>>) {
        customMapSelection = selection
        putValue(selection.first, selection.second)
    }

    fun clearCustomMapSelection() {
        customMapSelection = null
    }

    fun setFloorSelection(selection: Pair<Input, ReferenceListSelection>) = putValue(selection.first, selection.second)

    private var customMapReady = false
    fun onCustomMapReady() {
        customMapReady = true
    }

    fun onCustomMapLoaded() {
        customMapReady = true
    }

    fun onCustomMapSelectionUpdated() = notifyInputChanged()

    // ---- Scanning ----

    private var scanCount = 0
    private var scanText: String? = null
    private var scannerVisible = false
    private var scanScreenShown = false
    private val resumeScanner = MutableLiveData<Boolean>()
    private val scanViewModels = ArrayList<Any>()

    fun addBarcodeViewModel(model: Any) {
        scanViewModels.add(model)
    }

    fun addSingleScanViewModel(model: Any) {
        scanViewModels.add(model)
    }

    fun setBarcodeViewModel(model: Any) {
        scanViewModels.add(model)
    }

    fun isFromGroupScan(): Boolean? = selectedInput == null && scanViewModels.isNotEmpty()
    fun getMaxEntries(): Int? = (selectedInput?.attributes?.maxEntries ?: groupScanMaxEntries)?.toIntOrNull()
    fun getGroupScanToolbarTitle(): String? = selectedInput?.label ?: groupScanTitle

    fun onScanCountChanged(count: Int) {
        scanCount = count
    }

    fun onItemCountChanged(count: Int) {
        scanCount = count
    }

    fun onScanTextChanged(text: String?) {
        scanText = text
    }

    fun onScanCancelled() {
        scanText = null
        resumeScanner.value = true
    }

    /** A barcode entered for the open input becomes its value; the scanner goes on. */
    fun onBarcodeEntered(barcode: Any?) {
        selectedInput?.let { changeValue(it, barcode) }
        resumeScanner.value = true
    }

    fun onBarcodeScanFinished() {
        resumeScanner.value = false
    }

    fun resetScanState() {
        scanCount = 0
        scanText = null
    }

    fun onBindingUpdated() = notifyInputChanged()
    fun onScanScreenShown() {
        scanScreenShown = true
    }

    fun onScanScreenDestroyed() {
        scanScreenShown = false
    }

    fun onScanStateChanged(event: Any?) {
        resumeScanner.value = scanScreenShown
    }

    fun onScannerShown() {
        scannerVisible = true
    }

    fun onScannerHidden() {
        scannerVisible = false
    }

    fun onScannerReady() {
        resumeScanner.value = scannerVisible
    }

    fun onScannerDestroyed() {
        scannerVisible = false
    }

    fun onScannerEvent(event: Any?) {
        resumeScanner.value = scannerVisible
    }

    /** The scan screen's camera switch: the latest single scan goes from the camera to an external scanner or back. */
    fun onToggleClicked() {
        val cameraOn = !serverPropertiesPreferencesProvider.get().isBarcodeScanCameraToggle
        scanViewModels.lastOrNull { it is BarcodeSingleScanViewModel }?.let { (it as BarcodeSingleScanViewModel).onCameraToggled(cameraOn) }
    }

    fun resumeScannerLiveData(): LiveData<Boolean> = resumeScanner

    // ---- Signature ----

    var signInputForm: SignInputForm? = null
    private var dismissed = false

    fun setDismissed(dismissed: Boolean) {
        this.dismissed = dismissed
    }

    /** The signatures handed over for the inputs (updateSignInputForm); each is written back in place of its input's value, the saved file's path. */
    private val signForms = HashMap<String, SignInputForm>()

    fun updateSignInputForm(form: SignInputForm) {
        signInputForm = form
        selectedInput?.name?.let { signForms[it] = form }
    }

    fun saveSignatureValue(input: Input?, value: String) {
        putValue(input, signInputForm ?: value)
        input?.name?.let { signatureValues[it] = value }
    }

    fun setSignatureValue(input: Input, value: SignInputForm, signatureFilePath: String?) {
        putValue(input, value)
        input.name?.let { signatureValues[it] = signatureFilePath }
    }

    fun submitSignInput(input: Input, form: SignInputForm, fileName: CharSequence?) {
        signInputForm = form
        putValue(input, form)
        input.name?.let { signatureValues[it] = fileName?.toString() }
    }

    fun removeSignature() {
        signInputForm = null
        selectedInput?.let { signForms.remove(it.name); putValue(it, null) }
    }

    fun finishSignature() {
        selectedInput?.let { submitInput(it) }
        onBackPressed()
    }

    // ---- Attachments ----

    private val attachedFiles = MutableLiveData<Map<String, List<AttachedFile>>>(emptyMap())
    private var activeAttachment: String? = null
    private var selectedFile: AttachedFile? = null

    fun getAttachedFiles(): LiveData<Map<String, List<AttachedFile>>> = attachedFiles
    fun setActiveAttachment(name: String?) {
        activeAttachment = name
    }

    fun getSelectedParameterKey(): String? = activeAttachment
    fun selectAttachedFile(file: AttachedFile) {
        selectedFile = file
    }

    fun onAttachedFileClick(file: AttachedFile) = selectAttachedFile(file)

    fun isAttachmentsEnabled(): Boolean = attachmentFeatureGate.isAttachmentUploadEnabled()

    fun showFilePicker() {
        fragmentState.value = ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT
    }

    fun openAttachments(input: Input) {
        activeAttachment = input.name
        selectInput(input, ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT)
    }

    private val pendingAttachmentUris: Queue<Uri?> = LinkedList()
    private var attachmentsProcessing = false

    /** True while a write back's attachment targets wait for files: queued ones or the input actions' new attachments. */
    fun hasPendingAttachments(): Boolean = pendingUploadTargets.let { targets ->
        targets != null && (pendingAttachmentUris.isNotEmpty() || getUploadedAttachments(targets).isNotEmpty())
    }

    /** Attachment targets of a write back whose uploads have not finished yet. */
    var pendingUploadTargets: Map<String?, AlertResponse.AttachmentResponse?>? = null
        private set

    /** Where the form's own files are uploaded: the target the write back returned. */
    val attachmentUploadUrl: UrlModel?
        get() = pendingUploadTargets?.values?.firstNotNullOfOrNull { it?.attachmentUploadUrl }

    /** The files still to upload; none when the write back returned no attachment targets. */
    fun getPendingAttachmentUris(onUploadSuccess: Map<String?, AlertResponse.AttachmentResponse?>?): Queue<Uri?> {
        attachmentsProcessing = true
        if (onUploadSuccess.isNullOrEmpty()) return LinkedList()
        pendingUploadTargets = onUploadSuccess
        return pendingAttachmentUris
    }

    /** The input actions' attachments not yet on the server, each with the upload target the write back returned for it. */
    fun getUploadedAttachments(
        onUploadSuccess: Map<String?, AlertResponse.AttachmentResponse?>?,
    ): List<ParameterActionAttachment> {
        val targets = HashMap<String?, AlertResponse.AttachmentResponse>()
        onUploadSuccess?.forEach { (name, target) -> if (target != null) targets[name] = target }
        return inputActionAttachmentCache.buildUploadedAttachments(targets)
    }

    /**
     * Queues files picked for the form's attachments; they are uploaded once the write back returns their targets.
     * The attachment input they were picked for lists them (name, type and size), not yet uploaded.
     */
    fun addPendingAttachments(uris: List<Uri>) {
        pendingAttachmentUris.addAll(uris)
        val name = activeAttachment ?: return
        val resolver = getApplication<Application>().contentResolver
        val picked = uris.map { uri ->
            val size = runCatching { resolver.openFileDescriptor(uri, "r")?.use { it.statSize } }.getOrNull() ?: 0L
            AttachedFile(uri.toString(), resolver.getType(uri), size, FileUtils.getFileName(uri, resolver).orEmpty())
        }
        attachedFiles.value = attachedFiles.value.orEmpty() + (name to attachedFiles.value?.get(name).orEmpty() + picked)
    }

    fun onAttachmentsProcessed() {
        attachmentsProcessing = false
        pendingUploadTargets = null
        pendingAttachmentUris.clear()
    }

    // ---- Client scripts ----

    /** The form's document; the document repository holds it for the scripts' input values and the scan screens. */
    private var formDocument: FullDocumentNetworkModel? = null
    private val formDocumentKey: DocumentKey? get() = getDocumentKey()?.let { DocumentKey(it, null, null, null) }
    private val inputValueRepository by lazy { ParameterDocumentInputValueRepository(parameterDocumentManager) }
    private val clientScriptMessages = PublishSubject.create<String>()
    private val clientInfoMessages = PublishSubject.create<String>()
    private val scriptErrorEvents = PublishSubject.create<ScriptError>()
    private val clientsScriptEvents = PublishSubject.create<ClientsScriptExecutionEvent>()

    init {
        // What the scripts say through the form bridge is shown on the form.
        disposables.add(Observable.merge(clientScriptMessages, clientInfoMessages).subscribe { messages.postValue(it) })
        // The scripts of one event run after those of the event before, while online.
        disposables.add(clientsScriptEvents.filter(NegatedPredicate(offlineModeManager))
            .concatMapCompletable { event ->
                runClientsScript(event).doOnSubscribe(ClientsScriptStartLogger).doOnError(ClientsScriptErrorLogger).onErrorComplete()
            }
            .subscribe())
    }

    /** Holds the form's document where the scripts read it, prepares the scripts' engine and runs the form's load scripts. */
    private fun initEnvironment(document: FullDocumentNetworkModel) {
        formDocument = document
        formDocumentKey?.let { parameterDocumentManager.cacheDocument(it, document) }
        disposables.add(clientScriptRunner.prepare(getApplication()).subscribeOn(Schedulers.io()).subscribeBy(onError = InitEnvironmentErrorLogger))
        clientsScriptEvents.onNext(ClientsScriptExecutionEvent(UiRuleEvent.OnLoad, ScriptVariables("", null)))
    }

    /**
     * Runs the client scripts the form's rules name for [event], each with its scope, through the
     * input-value, form-UI and scope bridges; the values they set are written into the form's
     * document and shown, the inputs they mark shimmer while they run.
     */
    private fun runClientsScript(event: ClientsScriptExecutionEvent): Completable {
        val document = formDocument ?: return Completable.complete()
        val key = formDocumentKey ?: return Completable.complete()
        return parameterDocumentManager.processParameterScreen(document, event.uiRuleEvent, event.scriptVariables.inputName)
            .flatMapCompletable { result ->
                val scripts = result.clientsScriptEntities.orEmpty()
                if (scripts.isEmpty()) return@flatMapCompletable Completable.complete()
                val valuesBefore = HashMap(templateModel.value?.parameterData?.inputValues.orEmpty())
                val inputValueBridge = inputValueBridgeFactory.createInputValueBridge(
                    inputValueRepository, key, getInputs().orEmpty(), gson, scriptErrorEvents, screenActionTracker)
                val formUiBridge = clientScriptBridgeFactory.createClientScriptBridge(gson, clientScriptMessages, clientInfoMessages, affectedInputs)
                Completable.concat(scripts.map { script ->
                    clientScriptRunner.executeScript(script.script, event.scriptVariables, inputValueBridge, formUiBridge,
                        scriptErrorEvents, scriptLogBridgeFactory.createScriptLogBridge(), scopeBridgeFactory.createScopeBridge(script.scope))
                })
                    .andThen(inputValueBridge.saveInputValues(templateModel.value?.parameterData?.id.orEmpty()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(formUiBridge.notifyAffectedInputsLater())
                    .doOnComplete { showScriptValues(valuesBefore) }
            }
    }

    /** The values the scripts changed become the inputs' values and are redrawn. */
    private fun showScriptValues(valuesBefore: Map<String, Any?>) {
        templateModel.value?.parameterData?.inputValues?.forEach { (name, value) ->
            if (valuesBefore[name] != value) {
                values[name] = value
                notifyChanged(name)
            }
        }
    }

    companion object {
        private const val HINT_THRESHOLD = 3
        private const val PAGE_LOAD_THRESHOLD = 5
        private val DATE_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
    }
}
