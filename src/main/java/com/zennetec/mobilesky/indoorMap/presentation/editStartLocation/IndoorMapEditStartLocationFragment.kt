/*
 * Shows a full-height bottom sheet where the user picks a start location on an indoor map, then
 * hands the choice back to the caller. The companion show() stores the template as a parcelable
 * init model in the arguments and registers a one-shot fragment result listener on the activity.
 * Inside, control runs in a loop: views, dialogs and the permission launcher send actions to the
 * view model, whose state flow drives renderState and whose effect flow drives handleEffect. The
 * permission launcher must be registered in onAttach, and binding exists only between onCreateView
 * and onDestroyView.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import android.app.Dialog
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
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.UserEvent as Action
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect as Effect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationState as State
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.EditStartLocationInitModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import com.zennetec.nowchat.utilities.addRtlSupport
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.state.ThemeColors
import app.mapui.ToolbarDialogLauncher
import app.mapui.ToolbarDialogLauncherAlt
import app.accessibility2.ContentDescriptionBinder
import app.databinding2.FooterActionsBinding
import app.res.R
import app.res.ThemedDialogBuilderFactory
import app.safeargs.SafeArgsBottomSheetFragment
import app.di.members.MoreActionsBottomSheetDialogFragment as MoreActionsSheet
import floor.selector.FloorSelectorBottomSheet
import indoormap.view.MapViewProvider
import indoormap.view.MapViewState
import location.permission.IndoorMapPermissionRequestResult
import location.permission.LocationPermissionUse
import location.permission.PermissionResult
import tormeza.MapViewSizer
import permissions.Permission
import permissions.checkPermissions
import permissions.Permission.Lookup.fromManifestValue
import logging.AppLogger
import com.google.android.material.R as MaterialR

/** Bottom sheet fragment for editing the starting location of fentelin directly in the map. */
class IndoorMapEditStartLocationFragment : SafeArgsBottomSheetFragment() {

    companion object {
        private const val GONE_VISIBILITY = View.GONE

        private const val KEY_MODEL = "bundle_key_model"
        /**
         * REQUEST is the fragment result key that show() listens on and
         * setSelectedStartLocationResult writes to. If it changes on one side only, results stop
         * arriving. The two KEY_ constants name entries inside the argument and result bundles.
         */
        private const val REQUEST = "request_key_start_location"
        private const val KEY_SELECTED_START_LOCATION = "bundle_key_selected_start_location"

        /**
         * Show the fragment
         *
         * @param activity FragmentActivity to use in order to display the container
         * @param model Template model used to build the body of the fragment
         * @param onFinish Callback receiving the start location the user selected
         */
        fun show(
            activity: FragmentActivity,
            model: IndoorMapTemplateModel.EditStartLocationTemplateModel,
            onFinish: (SelectedStartLocation?) -> Unit
        ) {
            // Arguments hold the parcelable init model, not the template itself. initModel reads
            // it back and toTemplate() converts it when the view is created.
            val fragment = IndoorMapEditStartLocationFragment().apply {
                safeArguments = bundleOf(KEY_MODEL to EditStartLocationInitModel.fromTemplate(model))
            }
            fragment.show(activity.supportFragmentManager, "IndoorMapFentelinEditStartLocationFragment")

            // The listener uses the activity as its lifecycle owner, so it outlives this sheet.
            // FragmentManager delivers results only while that owner is at least started, and it
            // drops the listener when the owner is destroyed.
            activity.supportFragmentManager
                .setFragmentResultListener(REQUEST, activity) { requestKey, bundle ->
                    if (requestKey == REQUEST) {
                        // getParcelable returns null when the entry is missing, and onFinish then
                        // receives null.
                        val selectedStartLocation = bundle.getParcelable<SelectedStartLocation>(KEY_SELECTED_START_LOCATION)
                        onFinish(selectedStartLocation)
                        // Clearing after the first matching result makes the listener fire once.
                        // It also releases the captured fragment and onFinish references.
                        activity.supportFragmentManager.clearFragmentResultListener(REQUEST)
                        fragment.dismiss()
                    }
                }
        }
    }

    /**
     * inject(this) in onAttach fills every injected field. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var mapViewProvider: MapViewProvider

    @Inject
    lateinit var handleShowMapLegend: ToolbarDialogLauncherAlt

    @Inject
    lateinit var handleShowDrareVel: ToolbarDialogLauncher

    @Inject
    lateinit var mapViewDimensionProvider: MapViewSizer

    @Inject
    lateinit var indoorMapAccessibilityVoiceOver: ContentDescriptionBinder

    /**
     * Only .value is read, never observed. Each dialog takes the theme value current when it is
     * built, and a null value counts as light.
     */
    @Inject
    lateinit var isDark: LiveData<Boolean>

    /**
     * Set in onCreateView and cleared in onDestroyView. nonNullBinding throws a
     * NullPointerException if anything touches it outside that window.
     */
    private var binding: FooterActionsBinding? = null
    private val nonNullBinding get() = binding!!

    private lateinit var viewModel: IndoorMapEditStartLocationViewModel

    /**
     * Throws IllegalStateException when the arguments lack KEY_MODEL, which happens if the
     * fragment is created without going through show().
     */
    private val initModel: EditStartLocationInitModel
        get() = safeArguments.getParcelable<EditStartLocationInitModel>(KEY_MODEL)
            ?: error("This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?")

    /**
     * Activity result launchers must be registered before the fragment reaches the created state,
     * otherwise registration throws. That is why registerPermissionLauncher runs from onAttach.
     */
    private lateinit var requestPermissionsLauncherForShowLocation: ActivityResultLauncher<Array<String>>
    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the fields are already set when the base class
        // runs its own attach logic.
        val appComponent = (context.applicationContext as SkyNowApp).appComponent
        appComponent.inject(this)

        super.onAttach(context)

        // Register the permission launcher when the fragment attaches
        registerPermissionLauncher()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class ever returns another kind of
        // dialog. The show listener added here later stretches the sheet and pins it open.
        return super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).apply {
                setupDialogShowListener(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FooterActionsBinding.inflate(inflater, container, false).apply {
            stateData = themeColorsLiveData
        }
        requireDialog().setTitle(R.string.indoor_map_fentelin_edit_start_location_content_description)

        // Scoped to this fragment, so the view model survives configuration changes and is cleared
        // when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory).get(IndoorMapEditStartLocationViewModel::class.java)

        // Collectors and listeners are set up before loadMapView. Actions sent while the map loads
        // therefore produce state and effects that are already being collected.
        setUpViewModelObservers()
        setUpClickListeners()

        // The template is rebuilt from the arguments on every view creation, so a recreated view
        // loads its map from the same data.
        loadMapView(initModel.toTemplate())

        return nonNullBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself stays alive.
        binding = null
    }

    private fun loadMapView(template: IndoorMapTemplateModel.EditStartLocationTemplateModel) {
        // createView returns a Result. On success it carries a map view state; on failure the
        // throwable goes to the view model as FailedToGetMapView.
        val createView = mapViewProvider.createView(context = requireContext(), viewLifecycleOwner = viewLifecycleOwner, indoorMapTemplateModel = template)

        createView.onSuccess { mapViewWrapper ->
            attachMapView(mapViewWrapper = mapViewWrapper, template = template)
        }.onFailure {
            viewModel.onAction(Action.FailedToGetMapView(it))
        }
    }

    private fun attachMapView(mapViewWrapper: MapViewState, template: IndoorMapTemplateModel.EditStartLocationTemplateModel) {
        // There are two outcomes. A ready view is added to the container, and its map controller
        // goes to the view model together with the template. Unavailable is reported as a failure
        // carrying the localized map-unavailable message.
        when (mapViewWrapper) {
            is MapViewState.ServiceNowView -> {
                val view = mapViewWrapper.mapView
                nonNullBinding.container.addView(view)
                viewModel.onAction(Action.MapInitialization.InitServiceNow(template, view.getMapController()))
            }

            MapViewState.Unavailable -> viewModel.onAction(Action.FailedToGetMapView(IllegalStateException(getString(R.string.mapUnavailable))))
        }
    }

    private fun setUpViewModelObservers() {
        // Both collections run in the view lifecycle scope, so they are cancelled on
        // onDestroyView. The next onCreateView starts them again, once binding is valid.
        viewModel.state.onEach { renderState(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.effects.onEach { handleEffect(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEffect(effect: Effect) {
        // Turns each one-off effect from the view model into a single UI call on this fragment or
        // on an injected launcher.
        when (effect) {
            is Effect.SaveAndReturnSelection -> returnSelectedStartLocation(effect)
            is Effect.ShowFloorSelector -> showFloorPicker(effect)
            // Both close effects end in the same dismiss of this sheet.
            Effect.CloseScreen, Effect.CloseDialog -> dismiss()
            is Effect.ShowMoreActions -> requireActivity().let { activity ->
                MoreActionsSheet.show(
                    activity = activity,
                    items = effect.actionItems,
                    onItemSelected = { item ->
                        if (item != null) {
                            viewModel.onAction(Action.UiEvent.MoreActionSelectableItemClicked(item))
                        }
                    }
                )
            }

            is Effect.ShowGenericFailureMessage -> Toast.makeText(requireContext(), effect.error, Toast.LENGTH_SHORT).show()
            is Effect.ShowMapLegend -> handleShowMapLegend.show(
                context = requireContext(),
                themeColorsLiveData = themeColorsLiveData,
                toolbarModel = effect.title,
                items = effect.items,
            )

            is Effect.ShowDrareVel -> handleShowDrareVel.show(
                context = requireContext(),
                themeColorsLiveData = themeColorsLiveData,
                toolbarModel = effect.titleModel,
                items = effect.items,
            )

            Effect.ShowLocationError -> Toast.makeText(requireContext(), R.string.mapUnavailable, Toast.LENGTH_SHORT).show()
            // These two effects toggle the header overlay. ShowLoading shows it with a retry
            // button, and HideLoading hides it and removes the button's listener.
            Effect.HideLoading -> hideTouchOverlay()
            Effect.ShowLoading -> showRetryState()
            Effect.ShowPermissionRationale -> showConfirmDialog()
            // ShowPermissionDenied opens this app's page in system settings rather than showing a
            // message.
            Effect.ShowPermissionDenied -> openAppSettings()
            is Effect.CheckPermissions -> handleGetLocationResult(effect)
            is Effect.RequestPermissions -> requestPermissions(effect)
            // Back goes through a yes/no dialog, and the view model decides what each answer does.
            Effect.NavigateBack -> showExitConfirmDialog()
        }
    }

    private fun renderState(state: State) {
        when (state) {
            is State.LoadingState -> showLoading()
            is State.ErrorState -> showError(state)
            is State.MapContent -> showContent(state)
        }
    }

    /**
     * The container becomes INVISIBLE rather than GONE, so it keeps its size in the layout while
     * the progress bar shows. The other controls are removed from the layout.
     */
    private fun showLoading() {
        with(nonNullBinding) {
            progressBar.visibility = View.VISIBLE
            bodyInclude.card.visibility = GONE_VISIBILITY
            container.visibility = View.INVISIBLE
            submitButton.visibility = GONE_VISIBILITY
            footerInclude.actionButton.visibility = GONE_VISIBILITY
        }
    }

    private fun showError(error: State.ErrorState) {
        // Errors are only logged and shown as a toast. The views keep whatever the last render
        // gave them.
        AppLogger.e(error.error)
        Toast.makeText(requireContext(), "Error Encountered. Check logs", Toast.LENGTH_SHORT).show()
    }

    private fun showContent(state: State.MapContent) {
        with(nonNullBinding) {
            // The properties shared by both content variants are set first. Only the progress bar,
            // card, container and submit button depend on the variant.
            cancelInclude.root.visibility = if (state.accessibilityConfiguration.zoomButtonsVisible) View.VISIBLE else GONE_VISIBILITY
            iconView.visibility = View.VISIBLE
            footerInclude.actionButton.visibility = View.VISIBLE
            actionButton.visibility = if (state.locationButtonVisibility) View.VISIBLE else GONE_VISIBILITY

            indoorMapAccessibilityVoiceOver.bindTopSheet(this)

            iconView.setImageBitmap(state.editStartLocationIcon.bitmap)

            when (state) {
                is State.MapContent.MapContentBasic -> {
                    progressBar.visibility = GONE_VISIBILITY
                    bodyInclude.card.visibility = View.VISIBLE
                    container.visibility = View.VISIBLE
                    submitButton.visibility = GONE_VISIBILITY
                }

                is State.MapContent.MapContentWithFloors -> {
                    progressBar.visibility = GONE_VISIBILITY
                    bodyInclude.card.visibility = View.VISIBLE
                    container.visibility = View.VISIBLE
                    // The submit button also serves as the floor label. It is visible only when a
                    // current floor exists, and its text is that floor's title; for example, a
                    // floor titled 2 gives a button reading 2. A null floor hides the button and
                    // sets its text to null.
                    submitButton.visibility = if (state.currentFloor != null) View.VISIBLE else GONE_VISIBILITY
                    submitButton.text = state.currentFloor?.title
                }
            }
        }
    }

    /**
     * A null floor means the picker closed without a choice, and it is ignored.
     */
    private fun onFloorSelected(floor: FloorSelectorUiModel?) {
        if (floor != null) {
            viewModel.onAction(Action.UiEvent.FloorSelected(floor))
        }
    }

    /** Stretches the bottom sheet to full size once the dialog is shown */
    private fun setupDialogShowListener(dialog: BottomSheetDialog) {
        // The sheet's layout params change only once the dialog is shown. If no view with the
        // design_bottom_sheet id is found, nothing changes.
        dialog.setOnShowListener { thisDialog ->
            val sheet = (thisDialog as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet)
            if (sheet != null) {
                val layoutParams = sheet.layoutParams
                // MATCH_PARENT in both directions, together with the expanded state set in
                // setupBottomSheet, makes the sheet fill the window instead of stopping at a peek
                // height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                sheet.layoutParams = layoutParams
                setupBottomSheet(sheet)
            }
        }
    }

    /** Setup bottom sheet with sticky behavior that prevents drag-to-dismiss */
    private fun setupBottomSheet(view: View) {
        // BottomSheetBehavior.from throws IllegalArgumentException if the view's layout params
        // carry no BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Prevent drag-to-dismiss by snapping back to the expanded state
        behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior))
    }

    private fun showConfirmDialog() {
        // A null theme value falls back to the light style of ThemedAlertDialogBuilder.
        val isDark = isDark.value ?: false
        val builder = ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(requireContext(), isDark)
            .setMessage(getString(R.string.indoor_map_edit_start_location_confirm_message))
            .setPositiveButton(getString(android.R.string.ok)) { di, _ ->
                viewModel.onAction(Action.UiEvent.ConfirmDialogResult.ConfirmDialogConfirmed)
                di.dismiss()
            }
            .setNegativeButton(getString(android.R.string.cancel)) { di, _ ->
                viewModel.onAction(Action.UiEvent.ConfirmDialogResult.ConfirmDialogCancelled)
                di.dismiss()
            }

        val alertDialog = builder.create()
        alertDialog.addRtlSupport()
        alertDialog.show()
    }

    // region Permissions
    /** Setup listener to intercept the permission confirmation */
    private fun registerPermissionLauncher() {
        // RequestMultiplePermissions reports a map from each requested manifest permission string
        // to whether it was granted.
        requestPermissionsLauncherForShowLocation = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::handleShowLocationPermissionResult
        )
    }

    private fun requestPermissions(effect: Effect.RequestPermissions) {
        // Each Permission is launched as its manifest string, and the answers arrive in
        // handleShowLocationPermissionResult.
        requestPermissionsLauncherForShowLocation.launch(
            effect.locationPermissionList.map { it.manifestValue }.toTypedArray()
        )
    }

    private fun handleShowLocationPermissionResult(results: Map<String, Boolean>) {
        // The result keys are turned back into Permission values with fromManifestValue, so the
        // view model receives typed keys.
        val typedResults = results.mapKeys { (key, _) -> key.fromManifestValue() }
        val showLocationPermissionRequestResult = IndoorMapPermissionRequestResult(
            locationPermissionUse = LocationPermissionUse.ShowLocation,
            permissionResults = typedResults.mapValues { (key, granted) ->
                if (granted) {
                    PermissionResult.Granted
                } else {
                    PermissionResult.Denied(shouldShowRequestPermissionRationale(key.manifestValue))
                }
            }
        )
        viewModel.onAction(Action.PermissionResult.PermissionsResultReceived(showLocationPermissionRequestResult))
    }
    private fun handleGetLocationResult(effect: Effect.CheckPermissions) {
        val permissions = checkPermissions(permissions = effect.locationPermissionList)
        // The Result becomes exactly one action: the granted permissions on success, or the
        // throwable on failure.
        permissions.onSuccess { grantedPermissions ->
            viewModel.onAction(Action.PermissionResult.PermissionCheckResultReceived(grantedPermissions))
        }

        permissions.onFailure { throwable ->
            viewModel.onAction(Action.PermissionResult.PermissionFailure(throwable))
        }
    }

    private fun openAppSettings() {
        // A package URI built from this app's package name opens its details page in system
        // settings, where permissions can be changed by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    // endregion

    /** Hides the touch overlay and clears its click listener */
    private fun hideTouchOverlay() {
        // The listener is removed along with hiding. showRetryState sets a new one each time the
        // overlay is shown again.
        with(nonNullBinding.headerInclude) {
            root.isVisible = false
            actionButton.setOnClickListener(null)
        }
    }

    private fun showRetryState() {
        with(nonNullBinding.headerInclude) {
            root.isVisible = true
            actionButton.text = getString(R.string.offline_error_retry)
            actionButton.setOnClickListener {
                viewModel.onAction(Action.UiEvent.MapRetryClicked)
            }
        }
    }

    private fun showExitConfirmDialog() {
        val isDark = isDark.value ?: false
        // This dialog picks a style resource from the theme flag by hand, while showConfirmDialog
        // passes the flag to ThemedAlertDialogBuilder. In both, null counts as light.
        val themeResId = if (isDark) R.style.darkDialogTheme else R.style.lightDialogTheme

        val builder = AlertDialog.Builder(requireContext(), themeResId)
            .setMessage(getString(R.string.indoor_map_edit_start_location_exit_confirm_message))
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                viewModel.onAction(Action.UiEvent.ButtonClick.PositiveClick)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                viewModel.onAction(Action.UiEvent.ButtonClick.NegativeClick)
                dialog.dismiss()
            }

        val alertDialog = builder.create()
        alertDialog.addRtlSupport()
        alertDialog.show()
    }

    private fun showFloorPicker(effect: Effect.ShowFloorSelector) {
        val activity = requireActivity()

        // The picker is shown on the activity, and its choice comes back through onFloorSelected.
        FloorSelectorBottomSheet.show(
            activity = activity,
            floors = effect.floors,
            onFinish = this::onFloorSelected,
        )
    }

    private fun returnSelectedStartLocation(effect: Effect.SaveAndReturnSelection) {
        setSelectedStartLocationResult(effect.selectedStartLocation)
    }

    private fun setSelectedStartLocationResult(selectedStartLocation: SelectedStartLocation) {
        // The result goes to the activity's fragment manager because the listener in show() is
        // registered there. The sheet then closes itself, because a recreated sheet has no
        // listener holding a reference to it.
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST,
            bundleOf(KEY_SELECTED_START_LOCATION to selectedStartLocation),
        )
        dismiss()
    }

    private fun setUpClickListeners() {
        with(nonNullBinding.footerInclude) {
            // The nav button closes the dialog directly without telling the view model. By
            // contrast, the close button in cancelInclude sends CloseClicked.
            navButton.setOnClickListener {
                dialog?.dismiss()
            }

            actionButton.setOnClickListener {
                // The size is computed from the container when the click happens, so the save
                // action carries the map area's current dimensions.
                val size = mapViewDimensionProvider.calculateSize(mapViewContainer = nonNullBinding.container)
                viewModel.onAction(Action.UiEvent.SaveSelected(size))
            }
        }


        // actionButton here is the binding's own button, separate from footerInclude.actionButton,
        // and it sends BackClicked. showContent sets its visibility from locationButtonVisibility.
        with(nonNullBinding) {
            submitButton.setOnClickListener {
                viewModel.onAction(Action.UiEvent.MoreActionsClicked)
            }

            with(bodyInclude) {
                button.setOnClickListener {
                    viewModel.onAction(Action.UiEvent.MapTapped)
                }
            }

            // cancelInclude is visible only when the accessibility configuration enables zoom
            // buttons, so its close and retry buttons can be reached only then.
            cancelInclude.apply {
                firstButton.setOnClickListener {
                    viewModel.onAction(Action.UiEvent.CloseClicked)
                }
                secondButton.setOnClickListener {
                    viewModel.onAction(Action.UiEvent.RetryClicked)
                }
            }

            actionButton.setOnClickListener {
                viewModel.onAction(Action.UiEvent.BackClicked)
            }
        }
    }
}
