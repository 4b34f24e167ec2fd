/*
 * Hosts an indoor map described by a template model from the arguments, and turns every user
 * gesture, dialog answer, permission result and activity result into a MapAction.ScreenEvent sent
 * to the view model. The view model answers through two flows: a state flow that renderState draws
 * into the binding, and an effect flow that handleEffect turns into one-off work such as dialogs,
 * sheets, toasts and permission requests. Setup happens in a fixed order: onAttach registers the
 * permission launchers and creates the view model, then onCreateView inflates the binding before
 * any setUp call reads it. The binding exists only between onCreateView and onDestroyView, and
 * both flows are collected in the view lifecycle scope. A lifecycle listener is told when the
 * fragment is shown, hidden or detached.
 */
package app.di7

import app.accessibility2.BottomSheetDescriptionMapper
import app.accessibility2.ContentDescriptionBinder
import app.accessibility2.TopSheetDescriptionMapper
import app.accessibility2.ContentDescriptionTemplate as VoiceOverContent
import app.document.ActionBottomSheet
import route.preference.RoutePreferenceAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.attachment.AttachmentMarker
import app.attachment.BaseAttachmentFragment
import bottomsheet.BottomSheetEvent
import bottomsheet.BottomSheetViewManager
import ui.bottomsheet.BottomSheetState
import indoormap.fentelin.presentation.FentelinState as BottomSheetUiState
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import com.zennetec.mobilesky.ui.params.ParamValueListener
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.UrlModel
import core.R
import app.res.ThemedDialogBuilderFactory
import app.databinding2.LoadingBinding2
import app.util.showIfNotFinishing
import app.indoormap.direction.IndicatorState as FloorDisplayUiModel
import fragmentlifecycle.IndoorMapFragmentLifecycleEvent
import indoormap.IndoorMapFragmentLifecycleListener
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.listdialog.FullScreenListDialog
import locationbutton.LocationButtonConfiguration
import location.permission.IndoorMapPermissionRequestResult
import location.permission.LocationPermissionUse
import location.permission.PermissionResult
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import app.mapui.ToolbarDialogLauncher
import app.mapui.ToolbarDialogLauncherAlt
import indoormap.view.MapViewProvider
import indoormap.view.MapViewState
import app.di.members.MoreActionsBottomSheetDialogFragment as MoreActionsDialog
import org.parceler.Parcels
import permissions.Permission
import permissions.checkPermissions
import app.popups.PopupHost
import app.route.RoutePreferenceUiModel as RoutePreferenceItem
import app.ui.dialogs.TextInputDialog
import app.state.ThemeColors
import topsheet.TopSheetViewManager
import navigation.state.NavigationState as TopSheetUiState
import app.di7.MapAction.MapEffect
import app.di7.MapAction.MapState
import app.di7.MapAction.MapState.RouteViewState

/**
 * Implements several callback interfaces so that child sheets and dialogs can report back here,
 * and nearly every callback is forwarded to the view model as a ScreenEvent rather than handled in
 * place.
 */
class IndoorMapFentelinFragment : BaseAttachmentFragment<IndoorMapFentelinViewModel>(),
    AttachmentMarker, ActionBottomSheet.OnActionClickListener, ParamValueListener,
    TextInputDialog.NameListener {

    /**
     * Opens the dialog for the ShowMapLegend effect, using the theme colours, the title and the
     * items carried by the effect.
     */
    @Inject
    lateinit var handleShowMapLegendUseCase: ToolbarDialogLauncherAlt

    /**
     * Opens the dialog for the ShowDrareVel effect, in the same way as the map legend launcher but
     * with the effect's title model.
     */
    @Inject
    lateinit var handleShowDrareVel: ToolbarDialogLauncher

    /**
     * Binds accessibility content descriptions for each route view state; its results are
     * unwrapped with getOrThrow, so a failed binding throws on the main thread.
     */
    @Inject
    lateinit var indoorMapAccessibilityVoiceOver: ContentDescriptionBinder

    /**
     * Builds the bottom sheet part of the content descriptions from the bottom sheet UI state.
     */
    @Inject
    lateinit var routePreferenceContentDescriptionFactory: BottomSheetDescriptionMapper

    @Inject
    lateinit var topSheetContentDescriptionFactory: TopSheetDescriptionMapper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var indoorMapLogger: MapEventHandler

    /**
     * Read synchronously through value when a dialog is themed; a null value, meaning nothing
     * emitted yet, is treated as a light theme.
     */
    @Inject
    lateinit var isDark: LiveData<Boolean>


    companion object {
        // The only place in this class that fills the arguments; the documentId and
        // fentelinTemplateModel getters read back the keys written here, and fentelinTemplateModel
        // throws if the fragment was built any other way.
        fun createInstance(
            fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            documentContext: String?
        ): Fragment {
            return IndoorMapFentelinFragment().apply {
                safeArguments = (Bundle().apply {
                    putString("BUNDLE_KEY_DOCUMENT_ID", documentId)
                    // The parameter list and the parameter data are wrapped so that they can be
                    // stored as Parcelables in the Bundle.
                    putParcelable("BUNDLE_KEY_DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramValues))
                    putParcelable("BUNDLE_KEY_PARAMETER_DATA", Parcels.wrap(parameterData))
                    putString("BUNDLE_KEY_DOCUMENT_CONTEXT", documentContext)
                    putParcelable("bundle_key_fentelin_template_model", fentelinTemplateModel)
                })
            }
        }
    }

    /**
     * Null outside the view's lifetime; read it only through safeBinding, which throws when it is
     * null.
     */
    private var binding: LoadingBinding2? = null
    private lateinit var viewModel: IndoorMapFentelinViewModel
    /**
     * Two launchers with the same contract are kept so each result callback knows which
     * LocationPermissionUse started the request, without storing that choice anywhere.
     */
    private lateinit var requestPermissionsLauncherForGetDirections: ActivityResultLauncher<Array<String>>
    private lateinit var requestPermissionsLauncherForLocation: ActivityResultLauncher<Array<String>>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var mapViewProvider: MapViewProvider

    @Inject
    lateinit var bottomSheetViewManager: BottomSheetViewManager

    @Inject
    lateinit var topSheetViewManager: TopSheetViewManager

    @Inject
    lateinit var indoorMapFragmentLifecycleEventHandler: IndoorMapFragmentLifecycleListener

    /**
     * Launchers must be registered before the fragment reaches STARTED, and onAttach runs before
     * that. Creating the view model here also lets onActivityResult and the dialog callbacks use
     * it before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerPermissionLaunchers()
        viewModel = ViewModelProvider(this, viewModelFactory)[IndoorMapFentelinViewModel::class.java]
        // Announces the fragment as shown when it attaches; onHiddenChanged sends the same event
        // when a hidden fragment becomes visible again.
        indoorMapFragmentLifecycleEventHandler
            .onLifecycleEvent(IndoorMapFragmentLifecycleEvent.Shown(requireActivity()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must come first, because every setUp call below reads safeBinding and would throw on a
        // null binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_indoor_map_fentelin, container, false)

        // Setup UI components
        setUpBottomSheet()
        setUpTopSheet()
        // Both flows are collected in the view lifecycle scope, which is cancelled when the view
        // lifecycle is destroyed, before onDestroyView clears the binding, so rendering never
        // touches a cleared binding.
        setUpViewModelObservers()
        // On success the map view is added to the container and the view model receives
        // InitServiceNow with the map controller; on failure every view is hidden and only the
        // footer view is shown.
        setUpMapView(fentelinTemplateModel)
        setUpPrimaryButton()
        setUpActionButton()
        setUpLocationButtons()
        setUpTopSheetClick()
        // The layout gets the theme LiveData itself, and the lifecycle owner set next is what lets
        // data binding observe its later changes.
        safeBinding.setState(themeColorsLiveData)
        safeBinding.setLifecycleOwner(viewLifecycleOwner)

        return safeBinding.root
    }

    /**
     * Drops the views so the fragment holds no references to them while it stays alive without a
     * view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Tells the lifecycle listener that the fragment has left its activity, the counterpart of
        // the Shown event sent in onAttach.
        indoorMapFragmentLifecycleEventHandler.onLifecycleEvent(
            IndoorMapFragmentLifecycleEvent.Detached(
                requireActivity()
            )
        )
    }

    /**
     * Called for show and hide transactions, which do not detach the fragment, so the listener is
     * kept in step here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            indoorMapFragmentLifecycleEventHandler
                .onLifecycleEvent(
                    IndoorMapFragmentLifecycleEvent.Hidden(
                        requireActivity()
                    )
                )
        } else {
            indoorMapFragmentLifecycleEventHandler
                .onLifecycleEvent(
                    IndoorMapFragmentLifecycleEvent.Shown(
                        requireActivity()
                    )
                )
        }
    }

    /**
     * Passes the raw request code, result code and data to the view model, which decides what each
     * request code means.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onAction(
            MapAction.ScreenEvent.OnActivityResultAction(
                requestCode,
                resultCode,
                data
            )
        )
    }

    override fun getViewModel(): IndoorMapFentelinViewModel {
        return viewModel
    }

    override fun onDismiss2() {

    }



    /**
     * The text submitted in the name dialog is treated as a password and sent as a password entry
     * event.
     */
    override fun onNameSubmitted(password: String?) {
        viewModel.onAction(MapAction.ScreenEvent.PasswordEntry.OnPasswordSubmitted(password))
    }

    override fun createUrlModel(name: String?): UrlModel? {
        return null
    }

    /**
     * A changed parameter value is sent as a single submitted value within the same password entry
     * flow.
     */
    override fun onParamValueChanged(
        paramValue: ParamValue<*>?
    ) {
        viewModel.onAction(
            MapAction.ScreenEvent.PasswordEntry.OnSingleParamValueSubmitted(paramValue)
        )
    }

    override fun onSheetDismissed() {

    }

    /**
     * A null button model is ignored. Attachment actions are run in the fragment through
     * runAttachmentAction, and only when the model really is an AttachmentActionModel; every other
     * action goes to the view model together with the current document id.
     */
    override fun onActionSelected(
        actionModel: ActionModel?,
        buttonModel: ActionButtonModel?
    ) {
        if (buttonModel == null) return

        if (actionModel?.type == ActionType.ATTACHMENT) {
            if (actionModel is AttachmentActionModel) {
                runAttachmentAction(actionModel)
            }
        } else {
            viewModel.onAction(
                MapAction.ScreenEvent.UiAction.ActionButtonClicked(
                    buttonModel,
                    documentId
                )
            )
        }
    }

    /**
     * Throws NullPointerException when used before onCreateView or after onDestroyView.
     */
    private val safeBinding: LoadingBinding2
        get() = binding!!

    private val documentId: String?
        get() = safeArguments.getString("BUNDLE_KEY_DOCUMENT_ID")

    /**
     * Reads the Bundle again on every access and throws IllegalStateException when the template
     * model argument is missing.
     */
    private val fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
        get() = safeArguments.getParcelable<IndoorMapTemplateModel.FentelinTemplateModel>("bundle_key_fentelin_template_model")
            ?: error("This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?")

    /**
     * The provider returns a Result, so creating the view never throws here, and the two outcomes
     * are handled by the two callbacks below.
     */
    private fun setUpMapView(fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel) {
        val result = mapViewProvider.createView(
            requireContext(),
            viewLifecycleOwner,
            fentelinTemplateModel
        )
        result.onSuccess { mapViewWrapper ->
            handleMapViewState(mapViewWrapper, fentelinTemplateModel)
        }

        result.onFailure {
            hideAllViews()
        }
    }

    private fun handleMapViewState(
        mapViewWrapper: MapViewState,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ) {
        when (mapViewWrapper) {
            is MapViewState.ServiceNowView -> {
                // The map view is placed in the binding's container, whose visibility the loading
                // and ready states switch later.
                val view = mapViewWrapper.mapView
                safeBinding.container.addView(view)

                // An ActionManager is tied to this fragment and its tag and given the document id,
                // then passed to the view model together with the map's controller.
                val actionManager = ActionManager(this@IndoorMapFentelinFragment, tag)
                actionManager.setCurrentDocumentParams(documentId, null, null)
                val controller = view.getMapController()
                // Stays null when the hosting activity is not a PopupHost, and the view model
                // receives it in that form.
                val popupStore = (activity as? PopupHost)?.popupStore

                viewModel.onAction(
                    MapAction.ScreenEvent.InitServiceNow(
                        indoorMapTemplateModel,
                        controller,
                        actionManager,
                        popupStore
                    )
                )
            }

            MapViewState.Unavailable -> {
                TODO()
            }
        }
    }

    private fun onRoutePreferenceSelected(item: RoutePreferenceItem) {
        viewModel.onAction(MapAction.ScreenEvent.UiAction.RoutePreferenceItemClicked(item))
    }

    private fun onStartLocationSelected(startLocation: SelectedStartLocation?) {
        if (startLocation != null) {
            viewModel.onAction(
                MapAction.ScreenEvent.UiAction.UserSelectedStartLocation(with(SelectedStartLocation) { startLocation.toDomain() })
            )
        }
    }

    /**
     * Attaches the sheet manager to the toolbar and collects its events in the view scope, so the
     * collection stops together with the view.
     */
    private fun setUpBottomSheet() {
        bottomSheetViewManager.attach(viewLifecycleOwner.lifecycleScope, safeBinding.toolbar)
        bottomSheetViewManager.events
            .onEach { event ->
                handleBottomSheetEvent(event)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each bottom sheet event maps one-to-one to a UiAction.
     */
    private fun handleBottomSheetEvent(event: BottomSheetEvent) {
        // Event and action names do not match, for example ViewStepsEvent sends
        // ShowActionButtonText and CustomActionEvent sends ShowFirstActionButton, so check the
        // mapping here before renaming either side.
        when (event) {
            BottomSheetEvent.EditLocationEvent -> viewModel.onAction(MapAction.ScreenEvent.UiAction.StartLocationChangeClicked)
            BottomSheetEvent.GetDirectionsEvent -> viewModel.onAction(MapAction.ScreenEvent.UiAction.GetDirectionsClicked)
            BottomSheetEvent.ViewStepsEvent -> viewModel.onAction(MapAction.ScreenEvent.UiAction.ShowActionButtonText)
            BottomSheetEvent.ViewMapEvent -> viewModel.onAction(MapAction.ScreenEvent.UiAction.SelectionChanged)
            BottomSheetEvent.DirectionsEvent -> viewModel.onAction(MapAction.ScreenEvent.UiAction.RouteStarted)
            BottomSheetEvent.CustomActionEvent -> viewModel.onAction(MapAction.ScreenEvent.UiAction.ShowFirstActionButton)
            BottomSheetEvent.CustomMoreActionEvent -> viewModel.onAction(MapAction.ScreenEvent.UiAction.ShowCurrentActions)
        }
    }

    private fun setUpTopSheet() {
        // Binds the top sheet manager to the binding's list view once; later ready states feed it
        // through setUiState.
        topSheetViewManager.bind(safeBinding.list)
    }

    private fun setUpViewModelObservers() {
        viewModel.getStates()
            .onEach { state -> renderState(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.getEffects()
            .onEach { effect -> handleEffect(effect) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only the route overview and navigation states build descriptions from their sheet states
     * first; the destination overview is bound straight from the state. Any failed Result is
     * thrown.
     */
    private fun renderMapState(mapUiState: RouteViewState) {
        when (mapUiState) {
            is RouteViewState.DestinationOverview ->
                indoorMapAccessibilityVoiceOver.bindNavigationState(safeBinding, mapUiState).getOrThrow()

            is RouteViewState.RouteOverview ->
                indoorMapAccessibilityVoiceOver.bindRouteOverviewContent(
                    safeBinding,
                    createRouteOverviewContent(mapUiState.bottomSheetUiState),
                    mapUiState
                ).getOrThrow()

            is RouteViewState.NavigationState ->
                indoorMapAccessibilityVoiceOver.bindNavigationContent(
                    safeBinding,
                    createNavigationContent(mapUiState.bottomSheetUiState, mapUiState.topSheetUiState),
                    mapUiState
                ).getOrThrow()
        }
    }

    /**
     * Combines the bottom and top sheet descriptions into one navigation template; a failure in
     * either mapper throws before the template is built.
     */
    private fun createNavigationContent(
        bottomSheetUiState: BottomSheetUiState,
        topSheetUiState: TopSheetUiState
    ): VoiceOverContent.NavigationContentDescriptionTemplate {
        val bottomSheetDescription = routePreferenceContentDescriptionFactory.createDescription(bottomSheetUiState).getOrThrow()
        val topSheetDescription = topSheetContentDescriptionFactory.createDescription(topSheetUiState).getOrThrow()
        return VoiceOverContent.NavigationContentDescriptionTemplate(bottomSheetDescription, topSheetDescription)
    }

    /**
     * Only the bottom sheet contributes to the route overview, so the top sheet mapper is not
     * called here.
     */
    private fun createRouteOverviewContent(
        bottomSheetUiState: BottomSheetUiState.RouteOverview
    ): VoiceOverContent.RouteOverviewContentDescriptionTemplate {
        val bottomSheetDescription = routePreferenceContentDescriptionFactory.createDescription(bottomSheetUiState).getOrThrow()
        return VoiceOverContent.RouteOverviewContentDescriptionTemplate(bottomSheetDescription)
    }


    // Effect handling functions
    private suspend fun handleEffect(effect: MapEffect) {
        // The when covers every MapEffect subtype that renders here; each effect is handled once,
        // as it arrives from the effect flow.
        when (effect) {
            MapEffect.HideSheet -> {
                bottomSheetViewManager.setBottomSheetState(BottomSheetState.Hidden)
            }

            MapEffect.ShowRouteOptions -> {
                bottomSheetViewManager.setBottomSheetState(BottomSheetState.Expanded)
            }

            is MapEffect.ShowStartLocationSelectionScreen -> {
                IndoorMapEditStartLocationFragment.show(
                    requireActivity(),
                    effect.model,
                    ::onStartLocationSelected
                )
            }

            // Despite its name, this effect shows a short toast that says the map needs a network
            // connection.
            MapEffect.HideBanner -> {
                Toast.makeText(requireContext(), getString(R.string.outage_map_requires_network), Toast.LENGTH_SHORT).show()
            }

            is MapEffect.ClearSelection -> {
                // ClearSelection hides the footer and removes its click listener.
                hideLocationButton()
            }

            is MapEffect.ShowMoreActions -> {
                // A null selection from the dialog sends nothing; a chosen item goes to the view
                // model as MoreActionsSelectableItemClicked.
                MoreActionsDialog.show(requireActivity(), effect.actionItems) { item ->
                    item?.let { viewModel.onAction(MapAction.ScreenEvent.UiAction.MoreActionsSelectableItemClicked(it)) }
                }
            }

            is MapEffect.ShowCustomMapMoreActions -> {
                // Skips the sheet while one with this tag is still attached, so a repeated effect
                // does not stack a second copy.
                if (childFragmentManager.findFragmentByTag("ActionsBottomSheet") == null) {
                    val sheet = getOrCreateActionsSheet(effect.actionItems)
                    sheet.show(childFragmentManager, "ActionsBottomSheet")
                }
            }

            is MapEffect.CustomMapActionSelected -> {
                // Goes the same way as a non-attachment choice in onActionSelected, so both paths
                // carry the same document id.
                viewModel.onAction(MapAction.ScreenEvent.UiAction.ActionButtonClicked(effect.actionItem, documentId))
            }

            is MapEffect.ShowMapLegend -> {
                handleShowMapLegendUseCase.show(
                    requireContext(),
                    themeColorsLiveData,
                    effect.title,
                    effect.items
                )
            }

            is MapEffect.ShowDrareVel -> {
                handleShowDrareVel.show(
                    requireContext(),
                    themeColorsLiveData,
                    effect.titleModel,
                    effect.items
                )
            }

            is MapEffect.ShowRoutePreferences -> {
                showRoutePreferences(effect)
            }

            is MapEffect.ShowGeneralFailureBanner -> {
                showGeneralFailureBanner(effect)
            }
            is MapEffect.ShowSimulatedRoutes -> {
                showSimulatedRoutes(effect)
            }

            is MapEffect.RequestPermissions -> requestPermissions(effect)
            is MapEffect.CheckPermissionStatus -> checkPermissionStatus(effect)
            is MapEffect.ShowLocationRationale -> showPermissionRationaleDialog(effect)
            is MapEffect.ShowSettingsOptionDialog -> showSelectionDialog(effect)
            is MapEffect.ShowRouteDetails -> openAppSettings(effect)
            is MapEffect.ShowInfo -> showEmptyState(effect)
            is MapEffect.ShowSearch -> showErrorDialog(effect)
        }
    }

    /**
     * Picks the dialog style from isDark, and the only button sends DoneClicked before it closes
     * the dialog.
     */
    private fun showErrorDialog(effect: MapEffect.ShowSearch) {
        val isDark = isDark.value ?: false
        val theme = if (isDark) R.style.IdentityAlertDialog else R.style.BaseAlertDialogTheme
        with(AlertDialog.Builder(requireContext(), theme)) {
            setTitle(R.string.offline_fentelin_not_supported)
            setMessage(R.string.online_only_map)
                .setPositiveButton(R.string.dismiss_cap) { dialog, _ ->
                    viewModel.onAction(MapAction.ScreenEvent.UiAction.DoneClicked)
                    dialog.dismiss()
                }
            create().apply {
                addRtlSupport()
                this.showIfNotFinishing()
            }
        }
    }

    /**
     * Shows the footer with a loading error text. A new retry listener replaces any earlier one,
     * so repeated effects never stack RefreshClicked calls.
     */
    private fun showEmptyState(effect: MapEffect.ShowInfo) {
        safeBinding.footer.root.visibility = View.VISIBLE
        safeBinding.footer.actionLabel.text = getString(R.string.loading_map_error)
        safeBinding.footer.actionButton.setOnClickListener {
            viewModel.onAction(MapAction.ScreenEvent.UiAction.RefreshClicked)
        }
    }


    /**
     * Hides the map content, shows the footer view and logs the error through the map logger.
     */
    private fun showLoadError(error: Throwable) {
        hideAllViews()

        indoorMapLogger.handle(IndoorMapLogEvent.LoadError(error))

    }


    /**
     * Both answers carry the effect's LocationPermissionUse back to the view model, so it knows
     * which flow, directions or showing the location, to go on with or drop.
     */
    private fun showPermissionRationaleDialog(effect: MapEffect.ShowLocationRationale) {
        val isDark = isDark.value ?: false
        val dialog: AlertDialog.Builder = ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(requireContext(), isDark)
        dialog.setMessage(getString(R.string.txt_enable_location_settings_desc))
            .setPositiveButton(getString(android.R.string.ok)) { d, _ ->
                viewModel.onAction(
                    MapAction.ScreenEvent.UiAction.RationaleDecision.RationaleAccepted(effect.locationPermissionUse)
                )
                d.dismiss()
            }
            .setNegativeButton(getString(android.R.string.cancel)) { d, _ ->
                viewModel.onAction(
                    MapAction.ScreenEvent.UiAction.RationaleDecision.RationaleDenied(effect.locationPermissionUse)
                )
                d.dismiss()
            }
        dialog.create().apply {
            addRtlSupport()
            this.showIfNotFinishing()
        }
    }

    /**
     * Same pattern as the rationale dialog, but the answers are sent as PermissionDecision events,
     * and the styles are chosen from isDark the same way as in showErrorDialog.
     */
    private fun showSelectionDialog(effect: MapEffect.ShowSettingsOptionDialog) {
        val isDark = isDark.value ?: false
        val theme = if (isDark) R.style.IdentityAlertDialog else R.style.BaseAlertDialogTheme
        val dialog = AlertDialog.Builder(requireContext(), theme)
        dialog.setMessage(getString(R.string.indoor_map_prompt))
            .setPositiveButton(getString(R.string.defaultLocaleOpenSettings)) { d, _ ->
                viewModel.onAction(
                    MapAction.ScreenEvent.UiAction.PermissionDecision.PermissionAccepted(effect.locationPermissionUse)
                )
                d.dismiss()
            }
            .setNegativeButton(getString(R.string.defaultLocaleCancel)) { d, _ ->
                viewModel.onAction(
                    MapAction.ScreenEvent.UiAction.PermissionDecision.PermissionDenied(effect.locationPermissionUse)
                )
                d.dismiss()
            }

        dialog.create().run {
            addRtlSupport()
            this.showIfNotFinishing()
        }
    }

    private fun openAppSettings(effect: MapEffect.ShowRouteDetails) {
        // The package URI, built as package plus this app's package name, opens the system details
        // screen for this app.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Logs the event carried by the effect before showing the footer with the error title and a
     * retry button that sends RefreshClicked.
     */
    private fun showGeneralFailureBanner(
        effect: MapEffect.ShowGeneralFailureBanner
    ) {
        indoorMapLogger.handle(effect.logEvent)
        safeBinding.footer.root.visibility = View.VISIBLE
        safeBinding.footer.actionLabel.text = getString(R.string.bottom_sheet_fentelin_error_title)

        safeBinding.footer.actionButton.setOnClickListener {
            viewModel.onAction(MapAction.ScreenEvent.UiAction.RefreshClicked)
        }
    }

    private fun showRoutePreferences(effect: MapEffect.ShowRoutePreferences) {
        // Tapping an item sends it to the view model and closes the list dialog; the negative
        // button only closes it.
        FullScreenListDialog.show(requireContext()) {
            themeColorsLiveData = this@IndoorMapFentelinFragment.themeColorsLiveData
            title = effect.titleModel.title

            val adapter = RoutePreferenceAdapter(this@IndoorMapFentelinFragment.themeColorsLiveData) { item ->
                onRoutePreferenceSelected(item)
                dialog?.dismiss()
            }
            // The adapter gets its list before it is set on the dialog, so the items are ready
            // when the dialog draws them.
            adapter.submitList(effect.uiModels)
            itemAdapter = adapter
            setOnNegativeClick { it?.dismiss() }
            negativeButtonText = effect.titleModel.negativeButtonTitle
        }
    }



    private fun showSimulatedRoutes(
        effect: MapEffect.ShowSimulatedRoutes
    ) {
        FullScreenListDialog.show(requireContext()) {
            themeColorsLiveData = this@IndoorMapFentelinFragment.themeColorsLiveData
            effect.uiModels
        }
    }

    private fun requestPermissions(effect: MapEffect.RequestPermissions) {
        // Picks the launcher that matches the use, so the result comes back tagged with the same
        // use; any other use requests nothing.
        when (effect.locationPermissionUse) {
            LocationPermissionUse.GetDirections -> {
                requestPermissionsLauncherForGetDirections
                    .launch(effect.permissions.map(Permission::manifestValue).toTypedArray())
            }

            LocationPermissionUse.ShowLocation -> {
                requestPermissionsLauncherForLocation
                    .launch(effect.permissions.map(Permission::manifestValue).toTypedArray())
            }

            else -> {}
        }
    }

    /**
     * Exactly one of the two branches runs: success sends the status map, and failure sends the
     * exception, each tagged with the effect's use.
     */
    private fun checkPermissionStatus(effect: MapEffect.CheckPermissionStatus) {
        val result = checkPermissions(effect.permissions)
        result.onSuccess { permissionResultMap ->
            viewModel.onAction(
                MapAction.ScreenEvent.PermissionEvent.PermissionStatusesReceived(
                    effect.locationPermissionUse,
                    permissionResultMap))
        }

        result.exceptionOrNull()?.let {
            viewModel.onAction(
                MapAction.ScreenEvent.PermissionEvent.PermissionFailure(
                    effect.locationPermissionUse, it))
        }
    }



    private fun handleCurrentLocationPermissionResult(results: Map<String, Boolean>) {
        dispatchPermissionResults(LocationPermissionUse.ShowLocation, results)
    }

    private fun handleGetDirectionsPermissionResult(results: Map<String, Boolean>) {
        dispatchPermissionResults(LocationPermissionUse.GetDirections, results)
    }

    /**
     * Maps each manifest string back to a Permission and each boolean to a PermissionResult. For
     * example, a map of the fine location permission to false, after the user chose not to be
     * asked again, becomes Denied(false), since the rationale check then returns false.
     */
    private fun dispatchPermissionResults(
        locationPermissionUse: LocationPermissionUse,
        results: Map<String, Boolean>
    ) {
        viewModel.onAction(
            MapAction.ScreenEvent.PermissionEvent.PermissionsResultReceived(
                IndoorMapPermissionRequestResult(
                    locationPermissionUse = locationPermissionUse,
                    permissionResults = results
                        .mapKeys { (permission, _) -> with(Permission) { permission.fromManifestValue() } }
                        .mapValues { (permission, isGranted) ->
                            if (isGranted) {
                                PermissionResult.Granted
                            } else {
                                PermissionResult.Denied(shouldShowRequestPermissionRationale(permission.manifestValue))
                            }
                        }
                )
            )
        )
    }

    /**
     * Each state case replaces the visibility of the main views, so the last emitted state decides
     * what is on screen.
     */
    private fun renderState(state: MapState) {
        when (state) {
            is MapState.LoadingState -> showLoadingState()
            is MapState.RouteViewState -> handleReadyState(state)
            is MapState.ErrorState -> showLoadError(state.error)
        }
    }

    /**
     * The container is made INVISIBLE rather than GONE, so the map view keeps its size in the
     * layout while the spinner shows.
     */
    private fun showLoadingState() {
        safeBinding.progressBar.visibility = View.VISIBLE
        safeBinding.container.visibility =
            View.INVISIBLE
        safeBinding.banner.root.visibility = View.GONE
        safeBinding.contentView.contentBinding.root.visibility = View.GONE
        safeBinding.emptyView.root.visibility = View.GONE
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled together with the view. The sheets are
     * updated before renderMapState, which binds accessibility text for the same state and may
     * throw.
     */
    private fun handleReadyState(state: RouteViewState) {
        viewLifecycleOwner.lifecycleScope.launch {
            safeBinding.progressBar.visibility = View.INVISIBLE
            safeBinding.container.visibility = View.VISIBLE
            safeBinding.toolbar.root.visibility = View.VISIBLE

            bottomSheetViewManager.handleUiState(state.bottomSheetUiState, BottomSheetState.Expanded)

            topSheetViewManager.setUiState(state.topSheetUiState)

            safeBinding.banner.root.visibility = View.VISIBLE

            // The zoom controls are shown only when the state's accessibility configuration asks
            // for them.
            if (state.accessibilityConfiguration.zoomButtonsVisible) {
                safeBinding.contentView.contentBinding.root.visibility = View.VISIBLE
            } else {
                safeBinding.contentView.contentBinding.root.visibility = View.GONE
            }


            renderMapState(state)

            // The floor area has three modes: hidden, a floor name only, or a segment name with
            // previous and next arrows.
            when (val directionDisplayUiModel = state.directionDisplayUiModel) {
                is FloorDisplayUiModel.Hidden -> hideFloorDisplay(directionDisplayUiModel)
                is FloorDisplayUiModel.FloorIndicator -> showFloorIndicator(directionDisplayUiModel)
                is FloorDisplayUiModel.DirectionSegmentSelector -> showFloorDisplay(directionDisplayUiModel)
            }

            // Handle location button state
            when (val locationButtonConfiguration = state.locationButtonConfiguration) {
                // A hidden location button is set to GONE; a visible one is set to VISIBLE and
                // gets the bitmap of the configured icon each time a ready state arrives.
                LocationButtonConfiguration.Hidden -> {
                    safeBinding.contentView.button.visibility = View.GONE
                }

                is LocationButtonConfiguration.Visible -> {
                    safeBinding.contentView.button.visibility = View.VISIBLE

                    locationButtonConfiguration.icon.image
                        .let { bitmap -> safeBinding.contentView.button.setImageBitmap(bitmap) }

                }
            }
        }
    }


    /**
     * Shows the current segment name and arrows that are enabled and tinted as the model says,
     * then sets their click listeners.
     */
    private fun showFloorDisplay(floorDisplayUiModel: FloorDisplayUiModel.DirectionSegmentSelector) {
        safeBinding.emptyView.root.visibility = View.VISIBLE
        safeBinding.emptyView.titleText.visibility = View.VISIBLE
        safeBinding.emptyView.titleText.text = floorDisplayUiModel.currentSegmentName

        // Set up floor buttons
        safeBinding.emptyView.subtitleText.visibility = View.GONE
        safeBinding.emptyView.group.visibility = View.VISIBLE

        safeBinding.emptyView.previousButton.isEnabled = floorDisplayUiModel.backwardButtonEnabled
        safeBinding.emptyView.previousButton.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), floorDisplayUiModel.leftArrowIcon)?.apply {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                mutate()
                setTint(floorDisplayUiModel.leftArrowColor)
            }
        )

        safeBinding.emptyView.nextButton.isEnabled = floorDisplayUiModel.forwardButtonEnabled
        safeBinding.emptyView.nextButton.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), floorDisplayUiModel.rightArrowIcon)?.apply {
                mutate()
                setTint(floorDisplayUiModel.rightArrowColor)
            }
        )

        // Set up floor button click listeners
        setUpFloorButtons(floorDisplayUiModel)
    }

    /**
     * Clears the arrow listeners, so a segment click left over from an earlier selector state
     * cannot fire while only the floor name shows.
     */
    private fun showFloorIndicator(floorDisplayUiModel: FloorDisplayUiModel.FloorIndicator) {
        safeBinding.emptyView.root.visibility = View.VISIBLE
        clearFloorButtonListeners()
        safeBinding.emptyView.subtitleText.visibility = View.VISIBLE
        safeBinding.emptyView.subtitleText.text = floorDisplayUiModel.currentFloorName
        safeBinding.emptyView.titleText.visibility = View.GONE
        safeBinding.emptyView.group.visibility = View.GONE
    }

    /**
     * Hides the whole floor area; the arrow listeners are left as they were.
     */
    private fun hideFloorDisplay(floorDisplayUiModel: FloorDisplayUiModel.Hidden) {
        safeBinding.emptyView.root.visibility = View.GONE
    }

    /**
     * A listener is set only for an enabled arrow. Because every ready state that shows the
     * selector calls this again, the self-removal below lasts only until the next render.
     */
    private fun setUpFloorButtons(floorDisplayUiModel: FloorDisplayUiModel.DirectionSegmentSelector) {

        with(safeBinding.emptyView) {
            // Each listener removes itself after the first click
            if (floorDisplayUiModel.backwardButtonEnabled) {
                previousButton.setOnClickListener {
                    viewModel.onAction(
                        MapAction.ScreenEvent.UiAction.PreviousSegmentClicked
                    )
                    previousButton.setOnClickListener(null)
                }
            }

            if (floorDisplayUiModel.forwardButtonEnabled) {
                nextButton.setOnClickListener {
                    viewModel.onAction(
                        MapAction.ScreenEvent.UiAction.NextSegmentClicked
                    )
                    nextButton.setOnClickListener(null)
                }
            }
        }
    }

    private fun clearFloorButtonListeners() {
        with(safeBinding.emptyView) {
            previousButton.setOnClickListener(null)
            nextButton.setOnClickListener(null)
        }
    }

    /**
     * Hides the footer and removes its button listener, so a retry set by an earlier error cannot
     * fire while it is hidden.
     */
    private fun hideLocationButton() {
        safeBinding.footer.root.visibility = View.GONE
        safeBinding.footer.actionButton.setOnClickListener(null)
    }


    /**
     * The header button goes through the activity's back dispatcher, so any registered back
     * callbacks run before the default back handling.
     */
    private fun setUpTopSheetClick() {
        // Handle back button click
        safeBinding.header.actionButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Used for load failures: the map content and floor area are hidden and only the footer view
     * stays visible.
     */
    private fun hideAllViews() {
        safeBinding.progressBar.visibility = View.INVISIBLE
        safeBinding.container.visibility = View.INVISIBLE
        safeBinding.banner.root.visibility = View.GONE
        safeBinding.contentView.contentBinding.root.visibility = View.GONE
        safeBinding.emptyView.root.visibility = View.GONE
        safeBinding.footerView.rootLayout.visibility = View.VISIBLE
    }

    private fun setUpActionButton() {
        // The banner button sends MoreClicked; the sheet or dialog that follows comes back as an
        // effect.
        safeBinding.banner.button.setOnClickListener {
            viewModel.onAction(
                MapAction.ScreenEvent.UiAction.MoreClicked
            )
        }
    }


    /**
     * Returns the sheet already attached under the tag, or builds a new one from the given
     * buttons. Because handleEffect checks the tag first, this always builds a new sheet there.
     */
    private fun getOrCreateActionsSheet(actionButtonModelList: List<ActionButtonModel>): ActionBottomSheet {
        return childFragmentManager
            .findFragmentByTag("ActionsBottomSheet")
            as? ActionBottomSheet
            ?: ActionBottomSheet.newInstanceWithButtons(actionButtonModelList)
    }


    /**
     * The content view's first and second buttons send zoom in and zoom out.
     */
    private fun setUpPrimaryButton() {
        with(safeBinding.contentView.contentBinding) {
            firstButton.setOnClickListener {
                viewModel.onAction(
                    MapAction.ScreenEvent.UiAction.ZoomInClicked
                )
            }

            secondButton.setOnClickListener {
                viewModel.onAction(
                    MapAction.ScreenEvent.UiAction.ZoomOutClicked
                )
            }
        }
    }

    private fun setUpLocationButtons() {
        // The location button sends RecenterClicked; its visibility and icon come from the ready
        // state.
        safeBinding.contentView.button.setOnClickListener {
            viewModel.onAction(
                MapAction.ScreenEvent.UiAction.RecenterClicked
            )
        }
    }

    /**
     * Each launcher passes its result map to a handler that tags it with a fixed
     * LocationPermissionUse, which links each request to its own result.
     */
    private fun registerPermissionLaunchers() {
        requestPermissionsLauncherForGetDirections =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                handleGetDirectionsPermissionResult(it)
            }
        requestPermissionsLauncherForLocation =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                handleCurrentLocationPermissionResult(it)
            }
    }
}
