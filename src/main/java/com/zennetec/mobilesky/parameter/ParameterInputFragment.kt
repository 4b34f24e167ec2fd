/*
 * Hosts a parameter input form in a fragment: it reads every input from the safe-arguments bundle
 * and hands it to a ParameterViewModel, which decides which child screen is shown. onAttach
 * creates the child navigator and the view model, sets up the view model from an outbox id or from
 * a redirection plus document id, and registers the back callback and a layout listener;
 * onViewCreated then subscribes to view model state. Child screens are swapped through
 * ParameterFragmentNavigator on each fragment-state change, and back interception is re-read after
 * each swap. Completion, alerts and discard confirmation end the flow by finishing a
 * ParameterActivity or, under any other host, by posting a result keyed by the write-back uuid and
 * then triggering a back press. The companion builds argument bundles under the same keys the
 * getters read and wraps them as input-form destination screens.
 */
package com.zennetec.mobilesky.parameter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabLookup
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.ActivityResultData
import com.zennetec.mobilesky.utils.toCacheBundle
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import app.databinding2.FragmentHostBinding
import javax.inject.Inject
import app.navigation3.AlertResultIntents
import app.navigation3.SnackbarPresenter
import org.parceler.Parcels
import app.parameter.inject.ParameterBackPressedCallback
import app.parameter.inject.ParameterFragmentNavigator
import resources.R
import rx.RxHelper
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import viewmodel.ProviderMapViewModelFactory

/**
 * Needs safeArguments to be set, normally through createFragment or a bundle built by the
 * companion, because every input getter below reads from it and onAttach already calls those
 * getters through initViewModel.
 */
class ParameterInputFragment : SafeArgsDaggerSupportFragment() {

    /**
     * Used once in onAttach to obtain ParameterViewModel from this fragment's own viewModelStore,
     * so the view model is scoped to this fragment and not shared with the activity.
     */
    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    @JvmField
    @Inject
    var analyticsSender: javax.inject.Provider<AppseeAnalytics>? = null

    /**
     * Assigned in onCreateView; the root view returned to the framework comes from this binding.
     */
    private var binding: FragmentHostBinding? = null

    /**
     * Passed to the binding's setScreenState so the host layout follows the injected theme colors.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Connects the view model's actionManager to the binding's frameContainer, so snackbars are
     * shown inside this fragment's view for the view lifecycle.
     */
    @Inject
    lateinit var snackbarDisplayManager: SnackbarPresenter

    /**
     * Assigned in onAttach before anything else reads it, including helper, initViewModel and
     * every lifecycle callback after it.
     */
    private lateinit var parameterViewModel: ParameterViewModel
    /**
     * Wraps childFragmentManager, so the screens it shows and removes are children of this
     * fragment.
     */
    private lateinit var parameterScreenFragmentManager: ParameterFragmentNavigator
    /**
     * Lazy because parameterViewModel is lateinit: building the callback while the fragment object
     * is constructed would read the view model before onAttach assigns it and throw. The first use
     * of helper, in onAttach or setFragment, creates it.
     */
    private val helperLazy = lazy { ParameterBackPressedCallback(parameterViewModel) }
    private val helper: ParameterBackPressedCallback by helperLazy

    /**
     * Held so that a repeated addGlobalLayoutListener can first remove the earlier listener and
     * onDetach can remove the current one.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Each getter below reads safeArguments again on every access, and the Parcels-backed ones
     * unwrap a new object each time, so repeated reads inside one method return separate objects.
     * Absent keys give null, or false for booleans.
     */
    private val isParameterizedInputForm
        get() = safeArguments.getBoolean(IS_PARAMETERIZED_INPUT_FORM)

    private val actionModel
        get() = Parcels.unwrap<Redirection>(safeArguments.getParcelable(ACTION_MODEL))

    private val selectedGroupId
        get() = safeArguments.getString(SELECTED_GROUP_ID)

    private val wbaUuid
        get() = safeArguments.getString(WBA_UUID)

    private val locationTracking
        get() = Parcels.unwrap<LocationTracking>(safeArguments.getParcelable(LOCATION_TRACKING))

    private val parameterData
        get() = Parcels.unwrap<ParameterData>(safeArguments.getParcelable(DOCUMENT_PARAMETER_DATA))

    private val parameterDocument
        get() = Parcels.unwrap<FullDocumentNetworkModel>(safeArguments.getParcelable(PARAMETER_DOCUMENT))

    private val parameterDocumentId
        get() = safeArguments.getString(PARAMETER_DOCUMENT_ID)

    private val parameterDocumentRedirection
        get() = Parcels.unwrap<Redirection>(safeArguments.getParcelable(PARAMETER_DOCUMENT_REDIRECTION))

    private val paramValues
        get() = ParamValue.unwrapParcelList(safeArguments.getParcelable(PARAMETER_DOCUMENT_PARAMS_VALUE))

    private val parameterButtonId
        get() = safeArguments.getString(PARAMETER_BUTTON_ID)

    private val filterValues
        get() = ParamValue.unwrapParcelList(safeArguments.getParcelable(FILTER_VALUES))

    private val documentId
        get() = safeArguments.getString(DOCUMENT_ID)

    private val offlineDataSourceDocumentCacheKey
        get() = safeArguments.getString(OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY)

    private val presentationStyle: PresentationStyle?
        get() = safeArguments.getSerializable(PRESENTATION_STYLE) as? PresentationStyle

    /**
     * getInt falls back to UNDEFINED (-1), and takeIf maps -1 to null. A bundle from
     * createOutboxBundle(7, style) gives 7; a form or document bundle has no OUTBOX_ID and gives
     * null. A stored id of -1 would also read as absent.
     */
    private val outboxId
        get() = safeArguments.getInt(OUTBOX_ID, UNDEFINED)
            .takeIf { id -> id != UNDEFINED }

    /**
     * Order matters: the navigator and view model must exist before initViewModel and helper use
     * them, and all of this runs before onCreateView, which reads
     * parameterViewModel.actionManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parameterScreenFragmentManager = ParameterFragmentNavigator(childFragmentManager)
        parameterViewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(ParameterViewModel::class.java)
        initViewModel()
        // The back callback is registered with the fragment as its lifecycle owner, so it stays
        // active from attach until the fragment is destroyed; the interception flag is set first
        // from the view model's current state.
        activity?.let { activity ->
            helper.setInterceptEnabled(parameterViewModel.isBackInterceptEnabled)
            activity.onBackPressedDispatcher.addCallback(this, helper)
            addGlobalLayoutListener(activity)
        }
        // The tab is looked up only when the fragment has a tag and the attaching context
        // implements TabLookup; otherwise setTab receives null. initTag receives an empty string
        // when there is no tag.
        parameterViewModel.setTab(tag?.let { (context as? TabLookup)?.findTab(it) })
        parameterViewModel.initTag(tag.orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    )
        : View? {
        // The binding's lifecycle owner is the view lifecycle, not the fragment, so bound LiveData
        // and snackbar observation stop when the view is destroyed while the fragment stays
        // attached.
        binding = FragmentHostBinding.inflate(inflater, container, false)
            .apply {
                setScreenState(themeColorsLiveData)
                lifecycleOwner = viewLifecycleOwner
                snackbarDisplayManager.observeSnackbars(
                    viewLifecycleOwner,
                    parameterViewModel.actionManager,
                    frameContainer,
                )
            }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the view model release anything tied to the old view; onViewReady is called again
        // when a new view is created.
        parameterViewModel.onViewDestroyed()
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with addGlobalLayoutListener in onAttach, so the listener on the activity's
        // content view does not outlive this fragment's attachment.
        removeGlobalLayoutListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before onViewReady, so state the view model emits while it gets
        // ready already reaches setFragment.
        observeViewModel()
        parameterViewModel.onViewReady()
    }

    /**
     * Back interception is read again after every screen switch, because the new screen can change
     * whether the view model wants back presses intercepted.
     */
    private fun setFragment(state: ParameterFragmentType) {
        parameterScreenFragmentManager.showFragment(state)
        helper.setInterceptEnabled(parameterViewModel.isBackInterceptEnabled)
    }

    /**
     * Registers a global layout listener on the activity's content view, replacing any previous one,
     * and forwards each layout change to [notifyLayoutChanged].
     */
    private fun addGlobalLayoutListener(activity: FragmentActivity) {
        activity.window
            ?.decorView
            ?.findViewById<View>(android.R.id.content)
            ?.let { contentView ->
                contentView.viewTreeObserver?.run {
                    // Remove any previously-added listener.
                    removeOnGlobalLayoutListener(globalLayoutListener)
                    globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                        notifyLayoutChanged(contentView)
                    }
                    addOnGlobalLayoutListener(globalLayoutListener)
                }
            }
    }

    /**
     * Looks up the same content view that addGlobalLayoutListener used; when the activity or its
     * window is already gone, nothing is removed.
     */
    private fun removeGlobalLayoutListener() {
        if (globalLayoutListener != null) {
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.apply {
                viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        }
    }

    /**
     * An outbox id selects initFromOutbox. Without one, both actionModel and parameterDocumentId
     * must be present to call initFromRedirection with every other argument, null ones included;
     * if either is null the method returns early and bindFragment is never called.
     */
    private fun initViewModel() {
        outboxId?.let {
            parameterViewModel.initFromOutbox(it, presentationStyle)
        } ?: run {
            actionModel?.let { redirection ->
                parameterDocumentId?.let { docId ->
                    parameterViewModel.initFromRedirection(
                        redirection,
                        docId,
                        isParameterizedInputForm,
                        parameterData,
                        parameterDocument,
                        offlineDataSourceDocumentCacheKey,
                        paramValues,
                        parameterButtonId,
                        filterValues,
                        documentId,
                        selectedGroupId,
                        locationTracking,
                        presentationStyle,
                        parameterDocumentRedirection,
                    )
                }
            } ?: return
        }

        // Runs only after one of the two init paths has run.
        parameterViewModel.bindFragment(this, tag)
    }

    /**
     * Forwards an activity result to the template child found under TEMPLATE_FRAGMENT_TAG and
     * returns its answer; it returns false when no such child is present, so the caller can try
     * other handlers.
     */
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return (childFragmentManager.findFragmentByTag(TEMPLATE_FRAGMENT_TAG) as ParameterTemplateFragment?)
            ?.handleActionResult(requestCode, resultCode, data)
            ?: false
    }

    fun showAlerts(
        alerts: List<AlertModel>,
        dismissScreen: Boolean,
        destinationScreen: DestinationScreen?,
        redirection: Redirection?,
        alertsRequireDismissal: Boolean,
    ) {
        // isWriteBackInProgress is nullable here, and only an explicit true takes this branch;
        // null behaves like false.
        if (parameterViewModel.isWriteBackInProgress == true) {
            // Write back is in progress: remove the shown fragments and notify the view model when done
            parameterScreenFragmentManager.removeFragments { parameterViewModel.onFragmentsRemoved() }
        } else {
            // The view model's state is reset before the flow ends, on both the activity and the
            // embedded path.
            parameterViewModel.resetState()

            // Under ParameterActivity the activity receives the alerts and finishes itself; under
            // any other host the alerts go into a result intent with code
            // WRITE_BACK_ALERTS_PROVIDED, posted for wbaUuid.
            when (val activity = activity) {
                is ParameterActivity -> {
                    activity.finishWithAlerts(
                        alerts,
                        dismissScreen,
                        destinationScreen,
                        redirection,
                        alertsRequireDismissal,
                    )
                }

                else -> {
                    parameterViewModel.postResult(
                        wbaUuid,
                        ActivityResultData(
                            WRITE_BACK_ALERTS_PROVIDED,
                            AlertResultIntents.createResultIntent(
                                alerts,
                                dismissScreen,
                                destinationScreen,
                                redirection,
                                alertsRequireDismissal,
                            ),
                        ),
                    )

                    // Interception is turned off before the back press; otherwise helper could
                    // consume that press and the fragment would stay on screen.
                    helper.setInterceptEnabled(false)
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    /**
     * Under ParameterActivity the action, location tracking and write-back parameter data are set
     * directly as the activity result. Otherwise the intent from buildResultIntent is posted with
     * code WRITE_BACK_COMPLETE and the fragment leaves through a back press.
     */
    fun finishWithResult() {
        when (val activity = activity) {
            is ParameterActivity -> {
                activity.setResultWithBundle(
                    Activity.RESULT_OK,
                    Intent().also {
                        it.putExtra(ACTION_MODEL, Parcels.wrap(actionModel))
                        it.putExtra(LOCATION_TRACKING, Parcels.wrap(locationTracking))
                        it.putExtra(
                            DOCUMENT_PARAMETER_DATA, Parcels.wrap(
                                parameterViewModel.buildWritebackParameterData(),
                            ),
                        )
                    },
                )
                activity.finish()
            }

            else -> {
                parameterViewModel.postIntentResult(
                    wbaUuid, ActivityResultData(
                        WRITE_BACK_COMPLETE,
                        buildResultIntent(),
                    ),
                )

                // Same order as in showAlerts: interception off first, so the back press that
                // follows actually pops this screen.
                helper.setInterceptEnabled(false)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Builds the same three extras as the ParameterActivity path of finishWithResult, including
     * fresh write-back parameter data from the view model, and then reshapes them through
     * toCacheBundle.
     */
    private fun buildResultIntent(): Intent {
        val intent = Intent().also {
            it.putExtra(ACTION_MODEL, Parcels.wrap(actionModel))
            it.putExtra(LOCATION_TRACKING, Parcels.wrap(locationTracking))
            it.putExtra(
                DOCUMENT_PARAMETER_DATA, Parcels.wrap(
                    parameterViewModel.buildWritebackParameterData(),
                ),
            )
        }
        // Replace the extras with the cached bundle returned for the safe args result key
        val cachedExtras = intent.extras?.toCacheBundle(SAFE_ARGS_RESULT)
        // The extras are cleared and replaced by what toCacheBundle returned for
        // SAFE_ARGS_RESULT, so the returned intent carries only that bundle, not the raw action,
        // location and parameter data extras.
        intent.extras?.clear()
        // When toCacheBundle returns null, no bundle is merged into the intent here.
        cachedExtras?.let { intent.putExtras(it) }
        return intent
    }

    /**
     * The Rx subscription has no error handler and is not stored, which is why those lint checks
     * are suppressed.
     */
    @SuppressLint("CheckResult", "RxJavaSubscribeWithoutOnErrorIssue")
    private fun observeViewModel() {
        // Each fragment-state emission swaps the child screen through setFragment, only while the
        // view exists.
        parameterViewModel.fragmentStateLiveData().observe(viewLifecycleOwner) { state ->
            setFragment(state)
        }
        // When a template model arrives, the back callback is registered again with the view
        // lifecycle owner and its interception flag is refreshed from the view model.
        parameterViewModel.templateModelLiveData().observe(viewLifecycleOwner) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, helper)
            helper.setInterceptEnabled(parameterViewModel.isBackInterceptEnabled)
        }

        // Acts only when the confirmation stream emits. Child screens are removed first; after
        // that, only a confirmed discard of data that is not persisted produces the informational
        // discarded alert.
        RxHelper
            .requestConfirmation(
                this,
                parameterViewModel.getConfirmationRedirection(),
            )
            .subscribe { confirmed ->
                parameterScreenFragmentManager.removeFragments()

                when (val activity = activity) {
                    is ParameterActivity -> {
                        // Example: confirmed true and isPersisted false finishes with one info
                        // alert and dismissScreen false; confirmed false, or data already
                        // persisted, just finishes the activity.
                        when {
                            confirmed && !parameterViewModel.isPersisted ->
                                activity.finishWithAlerts(
                                    listOf(
                                        AlertModel(
                                            null,
                                            activity.getString(R.string.sdk_alert_writeback_discarded),
                                            AlertModel.AlertType.info,
                                        ),
                                    ),
                                    false,
                                    null,
                                    null,
                                    false,
                                )

                            else -> activity.finish()
                        }
                    }

                    else -> {
                        // This when has no else branch: when nothing was discarded, no result is
                        // posted, and the fragment only pops itself through the back press below.
                        when {
                            confirmed && !parameterViewModel.isPersisted ->
                                parameterViewModel.postResult(
                                    wbaUuid, ActivityResultData(
                                        WRITE_BACK_ALERTS_PROVIDED,
                                        AlertResultIntents.createResultIntent(
                                            listOf(
                                                AlertModel(
                                                    null,
                                                    getString(R.string.sdk_alert_writeback_discarded),
                                                    AlertModel.AlertType.info,
                                                ),
                                            ),
                                            false,
                                            null,
                                            null,
                                            false,
                                        ),
                                    ),
                                )
                        }

                        helper.setInterceptEnabled(false)
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
    }

    /**
     * Reports the visible display frame and the root view height to the view model.
     */
    private fun notifyLayoutChanged(taskViewContainer: View?) {
        // The Rect starts empty and is filled only when a container is given; with a null
        // container the root height is also null, so onLayoutChanged is not called at all.
        val window = Rect()
        taskViewContainer?.getWindowVisibleDisplayFrame(window)
        // Example: a visible frame with bottom 1200 and a root view 2000 pixels high reaches
        // onLayoutChanged as that Rect and 2000; the view model receives both values unchanged.
        taskViewContainer?.rootView?.height?.let { value ->
            parameterViewModel.onLayoutChanged(window, value)
        }
    }

    /**
     * Every key below is shared by the bundle builders and the instance getters, so renaming a key
     * on one side would make the getter return null or a default.
     */
    companion object Builder {
        private const val UNDEFINED = -1
        /**
         * These two result codes let the receiver of a posted result tell an alerts outcome apart
         * from a completed write-back.
         */
        private const val WRITE_BACK_ALERTS_PROVIDED = 3335
        private const val WRITE_BACK_COMPLETE = 6666
        private const val TEMPLATE_FRAGMENT_TAG = "ParameterTemplateFragment"
        private const val SAFE_ARGS_RESULT = "safe_args_result"
        private const val IS_PARAMETERIZED_INPUT_FORM = "is_parameterized_input_form"
        private const val ACTION_MODEL = "action_model"
        private const val SELECTED_GROUP_ID = "selected_group_id"
        private const val WBA_UUID = "wba_uuid"
        private const val LOCATION_TRACKING = "location_tracking"
        private const val DOCUMENT_PARAMETER_DATA = "DOCUMENT_PARAMETER_DATA"
        private const val PARAMETER_DOCUMENT = "parameter_document"
        private const val PARAMETER_DOCUMENT_ID = "parameter_document_id"
        private const val PARAMETER_DOCUMENT_REDIRECTION = "parameter_document_redirection"
        private const val PARAMETER_DOCUMENT_PARAMS_VALUE = "parameter_document_params_value"
        private const val PARAMETER_BUTTON_ID = "parameter_button_id"
        private const val FILTER_VALUES = "filter_values"
        private const val DOCUMENT_ID = "DOCUMENT_ID"
        private const val OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY = "OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY"
        private const val PRESENTATION_STYLE = "presentation_style"
        private const val OUTBOX_ID = "outbox_id"
        /**
         * Written by createFormBundle but read by none of the getters in this class.
         */
        private const val PREVIOUS_DOCUMENT_ID = "PREVIOUS_DOCUMENT_ID"

        /**
         * Creates a [ParameterInputFragment] and sets its [SafeArgsDaggerSupportFragment.getSafeArguments].
         */
        fun createFragment(safeArguments: Bundle): ParameterInputFragment =
            ParameterInputFragment().also { fragment ->
                fragment.safeArguments = safeArguments
            }

        /**
         * Builds the input form destination screen for a write back action.
         */
        @JvmStatic
        fun createDestinationScreen(
            parameterDocumentId: String,
            writeBackAction: ActionManager.WriteBackAction,
            documentParamValues: List<ParamValue<*>?>?,
            documentId: String?,
            filterValues: List<ListParamFilterValue?>?,
            selectedGroupId: String?,
            uuid: String,
            presentationStyle: PresentationStyle,
        ): DestinationScreen {
            // The write-back action supplies the redirection, the document, the parameter data and
            // the previous document id, and its action metadata id becomes parameterButtonId; the
            // caller supplies the other values.
            val lastAction = writeBackAction.redirection
            return toDestinationScreen(
                createFormBundle(
                    lastAction,
                    parameterDocumentId,
                    writeBackAction.embeddedOrFetchedParameterDocument,
                    writeBackAction.parameterData,
                    writeBackAction.previousDocumentId,
                    documentParamValues,
                    writeBackAction.actionMetadata.id,
                    documentId,
                    filterValues,
                    selectedGroupId,
                    writeBackAction.locationTracking,
                    writeBackAction.offlineDataSourceDocumentCacheKey,
                    uuid,
                    presentationStyle,
                    writeBackAction.parameterDocumentProperties.parameterDocumentRedirection,
                ),
            )
        }

        /**
         * Builds a document bundle with IS_PARAMETERIZED_INPUT_FORM set to true. On open,
         * initViewModel takes the redirection path with only the action, document id, document and
         * optional uuid present; the other getters return null.
         */
        @JvmStatic
        fun createDocumentDestination(
            parameterDocument: FullDocumentNetworkModel,
            redirection: Redirection,
            uuid: String?,
        )
            : DestinationScreen =
            toDestinationScreen(
                createDocumentBundle(
                    redirection,
                    parameterDocument,
                    uuid,
                ),
            )

        /**
         * Carries only the outbox id and the presentation style; the outbox id makes initViewModel
         * take the outbox path before any redirection is considered.
         */
        fun forOutboxItem(
            outboxItem: OutboxItem,
            presentationStyle: PresentationStyle,
        ): DestinationScreen =
            toDestinationScreen(
                createOutboxBundle(
                    outboxItem.id.id,
                    presentationStyle,
                ),
            )

        /**
         * presentationStyle is stored as a Serializable; the presentationStyle getter casts it
         * back with as?, so a missing value reads as null.
         */
        private fun createOutboxBundle(outboxId: Int, presentationStyle: PresentationStyle?): Bundle {
            return Bundle().also {
                it.putInt(OUTBOX_ID, outboxId)
                it.putSerializable(PRESENTATION_STYLE, presentationStyle)
            }
        }

        /**
         * The document id comes from the document itself, which keeps PARAMETER_DOCUMENT_ID and
         * PARAMETER_DOCUMENT consistent; WBA_UUID is written only when a uuid is given.
         */
        private fun createDocumentBundle(
            action: Redirection,
            parameterDocument: FullDocumentNetworkModel,
            wbaUuid: String?,
        ): Bundle {
            return Bundle().also {
                it.putBoolean(IS_PARAMETERIZED_INPUT_FORM, true)
                it.putString(PARAMETER_DOCUMENT_ID, parameterDocument.id)
                it.putParcelable(PARAMETER_DOCUMENT, Parcels.wrap(parameterDocument))
                it.putParcelable(ACTION_MODEL, Parcels.wrap(action))
                wbaUuid?.let { uuid -> it.putString(WBA_UUID, uuid) }
            }
        }

        /**
         * IS_PARAMETERIZED_INPUT_FORM is never set here, so a form bundle reads it as false. Every
         * other key is written even when its value is null.
         */
        private fun createFormBundle(
            action: Redirection,
            parameterDocumentId: String?,
            parameterDocument: FullDocumentNetworkModel?,
            parameterData: ParameterData?,
            actionDocumentId: String?,
            paramValues: List<ParamValue<*>?>?,
            parameterButtonId: String?,
            documentId: String?,
            filterValues: List<ListParamFilterValue?>?,
            selectedGroupId: String?,
            locationTracking: LocationTracking?,
            offlineDataSourceDocumentCacheKey: String?,
            wbaUuid: String?,
            presentationStyle: PresentationStyle?,
            parameterDocumentRedirection: Redirection?,
        ): Bundle {
            return Bundle().also {
                it.putParcelable(ACTION_MODEL, Parcels.wrap<Redirection?>(action))
                it.putString(PARAMETER_DOCUMENT_ID, parameterDocumentId)
                it.putParcelable(LOCATION_TRACKING, Parcels.wrap(locationTracking))
                // The two lists use ParamValue.wrapParcelList, and the getters read them back with
                // the matching unwrapParcelList.
                it.putParcelable(PARAMETER_DOCUMENT_PARAMS_VALUE, ParamValue.wrapParcelList(paramValues))
                it.putParcelable(DOCUMENT_PARAMETER_DATA, Parcels.wrap(parameterData))
                it.putParcelable(PARAMETER_DOCUMENT, Parcels.wrap(parameterDocument))
                it.putString(PREVIOUS_DOCUMENT_ID, actionDocumentId)
                it.putString(PARAMETER_BUTTON_ID, parameterButtonId)
                it.putString(DOCUMENT_ID, documentId)
                it.putString(SELECTED_GROUP_ID, selectedGroupId)
                it.putParcelable(FILTER_VALUES, ParamValue.wrapParcelList(filterValues))
                it.putString(OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY, offlineDataSourceDocumentCacheKey)
                it.putString(WBA_UUID, wbaUuid)
                it.putSerializable(PRESENTATION_STYLE, presentationStyle)
                it.putParcelable(PARAMETER_DOCUMENT_REDIRECTION, Parcels.wrap(parameterDocumentRedirection))
            }
        }

        /**
         * All three public builders end here, so every bundle from this companion opens as the
         * static INPUT_FORM screen type.
         */
        private fun toDestinationScreen(safeArguments: Bundle): DestinationScreen =
            DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.INPUT_FORM,
                safeArguments,
            )
    }
}
