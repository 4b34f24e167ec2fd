/*
 * Fills a content card for one of three Fentelin states: destination overview, route overview or
 * navigation. It sets the title, icon row, footer, header buttons, directions list and map
 * overlay, then returns the bottom sheet's peek height in pixels. attachBinding must run first,
 * because it stores the binding that every other method reads through the non-null getter, and it
 * wires up the list, accessibility focus and click callbacks. Each bind method sets text and
 * visibility and calls BottomSheetThemingManager. It then suspends until the next layout pass and
 * measures from the top of contentLayout to the bottom of the header, plus a padding taken from
 * resources.
 */
package indoormap.fentelin.bottomsheet

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.ServerVersion
import app.databinding2.ButtonGroupBindingBase
import app.databinding2.ContentCardBinding
import app.res.R2
import app.upload2.AccessibilityHelper
import bottomsheet.FloorAdapter
import com.bumptech.glide.Glide
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import editlocation.LocationNameLabels
import indoormap.fentelin.presentation.FentelinState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import theming.BottomSheetThemingManager
import valrolix.SgvViewFactory

internal class BottomSheetViewBinderImpl(
    private val mapMobileViewGenerator: SgvViewFactory,
    private val indoorMapLogger: MapEventHandler,
    private val bottomSheetThemingManager: BottomSheetThemingManager,
    private val stringProvider: LocationNameLabels,
    private val directionsAdapter: FloorAdapter,
    private val apiVersion: ServerVersion,
) : BottomSheetViewBinder {

    /**
     * Stays null until attachBinding stores a card, and is replaced when a later attach passes a
     * new one.
     */
    private var _binding: ContentCardBinding? = null
    /**
     * Reading this before attachBinding throws a NullPointerException, so no bind or toggle method
     * may run first.
     */
    private val binding: ContentCardBinding get() = _binding!!
    /**
     * Assigned in attachBinding from the card's context, and the isInitialized check there
     * protects the first attach.
     */
    private lateinit var accessibilityManager: AccessibilityManager
    /**
     * Kept so that the next attach can unregister this listener from the manager before it
     * registers a new one.
     */
    private var accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener? = null

    /**
     * Keeps the map and steps buttons mutually exclusive, so hiding the map button always reveals
     * the steps button.
     */
    private fun hideMapButton() {
        binding.headerBinding.apply {
            viewMapButton.isVisible = false
            viewStepsButton.isVisible = true
        }
    }

    private fun showMapButton() {
        binding.headerBinding.apply {
            viewMapButton.isVisible = true
            viewStepsButton.isVisible = false
        }
    }

    /**
     * Only route overview and navigation swap the buttons. Idle and destination overview leave the
     * header as it is, and bindDestinationOverview already hides both buttons.
     */
    override fun hideMapButtonForState(uiState: FentelinState) {
        when (uiState) {
            FentelinState.Idle -> { /*Do nothing*/
            }

            is FentelinState.DestinationOverview -> { /*Do nothing*/
            }

            is FentelinState.RouteOverview -> {
                hideMapButton()
            }

            is FentelinState.Navigation -> {
                hideMapButton()
            }
        }
    }

    /**
     * Mirrors hideMapButtonForState: only route overview and navigation swap to the map button,
     * and the steps button is hidden when the map button shows.
     */
    override fun showMapButtonForState(uiState: FentelinState) {
        when (uiState) {
            FentelinState.Idle -> { /*Do nothing*/
            }

            is FentelinState.DestinationOverview -> { /*Do nothing*/
            }

            is FentelinState.RouteOverview -> {
                showMapButton()
            }

            is FentelinState.Navigation -> {
                showMapButton()
            }
        }
    }

    /**
     * Must run before any bind call, because it sets the binding they all read. It can run again
     * with a new card, and the state is then moved to that card.
     */
    override fun attachBinding(
        newBinding: ContentCardBinding,
        onEditLocationClick: () -> Unit,
        onGetDirectionsClick: () -> Unit,
        onViewStepsClick: () -> Unit,
        onViewMapClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onCustomActionButtonClicked: () -> Unit,
        onCustomMoreActionButtonClicked: () -> Unit
    ) {
        _binding = newBinding
        // This has to come after the binding is stored, because setupRecyclerView reads the card's
        // recycler view through the getter.
        setupRecyclerView()

        // On the first attach the lateinit manager is unset and reading it would throw
        // UninitializedPropertyAccessException, so removal only happens on later attaches.
        if (::accessibilityManager.isInitialized) {
            accessibilityStateListener?.let { accessibilityManager.removeAccessibilityStateChangeListener(it) }
        }
        accessibilityManager =
            binding.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // Applies the current accessibility state right away, because the listener only reports
        // later changes.
        updateAccessibilityFocus(accessibilityManager.isEnabled)

        // The listener is added on every attach and replaces the one registered by an earlier
        // attach.
        accessibilityStateListener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
            updateAccessibilityFocus(enabled)
        }.also { accessibilityManager.addAccessibilityStateChangeListener(it) }

        setClickListeners(
            onEditLocationClick, onGetDirectionsClick, onViewStepsClick,
            onViewMapClick, onDirectionsClick, onCustomActionButtonClicked, onCustomMoreActionButtonClicked
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Each attached card gets a new layout manager, but the same directionsAdapter
            // instance from the constructor is reused across attaches.
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = directionsAdapter
            isNestedScrollingEnabled = true
        }
    }

    /**
     * The two modes set focus in opposite ways. With accessibility on, the icon row and body
     * become focusable units and the close button does not. With it off, only the close button can
     * take focus.
     */
    private fun updateAccessibilityFocus(isAccessibilityEnabled: Boolean) {
        if (isAccessibilityEnabled) {
            // Accessibility-enabled behavior
            binding.iconRowBinding.root.isFocusable = true
            binding.bodyLayout.isFocusable = true
            binding.iconRowBinding.closeButton.isFocusable = false
        } else {
            // Accessibility-disabled behavior
            binding.iconRowBinding.root.isFocusable = false
            binding.bodyLayout.isFocusable = false
            binding.iconRowBinding.closeButton.isFocusable = true
        }
    }

    private fun setClickListeners(
        onEditLocationClick: () -> Unit,
        onGetDirectionsClick: () -> Unit,
        onViewStepsClick: () -> Unit,
        onViewMapClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onCustomActionButtonClicked: () -> Unit,
        onCustomMoreActionButtonClicked : () -> Unit
    ) {
        // The close button triggers the edit-location callback, not a dismiss.
        binding.iconRowBinding.closeButton.setOnClickListener {
            onEditLocationClick()
        }

        // A tap on the icon row edits the location only while an accessibility service is on,
        // checked at click time. This matches the row being focusable only in that mode.
        binding.iconRowBinding.root.setOnClickListener {
            if (AccessibilityHelper.isAccessibilityServiceEnabled(binding.root.context)) {
                onEditLocationClick()
            }
        }
        binding.headerBinding.apply {
            getDirectionsButton.setOnClickListener { onGetDirectionsClick() }
            viewStepsButton.setOnClickListener { onViewStepsClick() }
            viewMapButton.setOnClickListener { onViewMapClick() }
            directionsButton.setOnClickListener { onDirectionsClick() }
            customActionButton.setOnClickListener { onCustomActionButtonClicked() }
            moreCustomActionsButton.setOnClickListener {
                onCustomMoreActionButtonClicked()
            }
        }

    }

    /**
     * Returns the peek height only after the next layout pass, so the caller stays suspended until
     * then. Any success value carries a pixel height.
     */
    override suspend fun bindNavigation(state: FentelinState.Navigation): Result<Int> {
        // Title
        binding.titleText.setTextIfChanged(state.destinationName)

        // ICON ROW
        binding.iconRowBinding.apply {
            // The start name goes through stringProvider.getDisplayName before it is shown, while
            // the building and floor labels are shown as given.
            titleView.setTextIfChanged(stringProvider.getDisplayName(state.fromName))
            leftLabel.setTextIfChanged(state.fromBuilding)
            // For example, a starting floor of "2" shows the divider and right label, while null
            // or "" hides both.
            val showRightLabelAndDivider = state.fromStartingFloor?.isNotEmpty() == true
            divider.isVisible = showRightLabelAndDivider
            rightLabel.isVisible = showRightLabelAndDivider
            rightLabel.setTextIfChanged(state.fromStartingFloor)
        }

        // FOOTER
        binding.footerBinding.apply {
            root.isVisible = true
            // The distance label and its icon show only when the distance text is non-empty, and
            // the ETA label follows the same rule. labelOne always stays visible.
            firstImage.isVisible = state.remainingDistance.isNotEmpty()
            labelTwo.isVisible = state.remainingDistance.isNotEmpty()
            labelThree.isVisible = state.estimatedTimeOfArrival.isNotEmpty()
            // Glide loads the route preference image into secondImage on every bind, even when the
            // image has not changed.
            Glide.with(root).load(state.routePreferenceImage).into(secondImage)
            labelOne.setTextIfChanged(state.navigationTimeText)
            labelTwo.setTextIfChanged(state.remainingDistance)
            labelThree.setTextIfChanged(state.estimatedTimeOfArrival)
        }

        // Recycler View
        directionsAdapter.submitList(state.directions.toList())
        // The map view is created at most once per overlay frame; later binds reuse it.
        attachMapView(binding, state.indoorMapTemplateModel)

        binding.chevronImage.isVisible = true
        binding.separatorView.isVisible = true
        binding.iconRowBinding.apply {
            root.isVisible = true
            // Navigation hides the close button, while route overview shows it; this is the main
            // visible difference between the two icon rows.
            closeButton.isVisible = false
        }
        binding.iconImage.isVisible = true

        // Update Action Bar Buttons
        binding.headerBinding.apply {
            root.isVisible = true
            getDirectionsButton.isVisible = false
            viewStepsButton.isVisible = true
            viewMapButton.isVisible = false

            // Runs after the fixed header buttons are set, so the custom action buttons are set on
            // top of them.
            configureActionButtons(state, this)
        }
        updateDirectionsButtonForNavigation(state)

        // Set peek height
        binding.dividerBarrier.isVisible = true
        binding.recyclerView.isVisible = true
        // Theming runs before the layout wait, so any size changes it makes are in place when the
        // peek height is measured.
        bottomSheetThemingManager.applyNavigation(binding, state.indoorMapTemplateModel, state)
        val dimen = binding.root.context.resources.getDimension(R2.ResourceIds.routePeekPadding)
        // The resource dimension is already in pixels and is used directly as the peek buffer.
        val pixels = dimen.toInt()

        // The value passed on is the header-to-sheet-top distance plus the padding.
        return Result.success(resetBottomSheetPeekHeight(binding, pixels))

    }

    /**
     * Matches bindNavigation except for three things: the close button is visible, the directions
     * button uses the route-overview rule and subtitle text, and the route-overview theming is
     * applied.
     */
    override suspend fun bindRouteOverview(state: FentelinState.RouteOverview): Result<Int> {
        // Title
        binding.titleText.setTextIfChanged(state.destinationName)

        // ICON ROW
        binding.iconRowBinding.apply {
            titleView.setTextIfChanged(stringProvider.getDisplayName(state.fromName))
            leftLabel.setTextIfChanged(state.fromBuilding)
            // The same floor rule as navigation: a null or empty floor hides both the divider and
            // the right label.
            val showRightLabelAndDivider = state.fromStartingFloor?.isNotEmpty() == true
            divider.isVisible = showRightLabelAndDivider
            rightLabel.isVisible = showRightLabelAndDivider
            rightLabel.setTextIfChanged(state.fromStartingFloor)
        }

        // Recycler View
        directionsAdapter.submitList(state.directions.toList())

        // FOOTER
        binding.footerBinding.apply {
            root.isVisible = true
            firstImage.isVisible = state.remainingDistance.isNotEmpty()
            labelTwo.isVisible = state.remainingDistance.isNotEmpty()
            labelThree.isVisible = state.estimatedTimeOfArrival.isNotEmpty()
            Glide.with(root).load(state.routePreferenceImage).into(secondImage)
            labelOne.setTextIfChanged(state.navigationTimeText)
            labelTwo.setTextIfChanged(state.remainingDistance)
            labelThree.setTextIfChanged(state.estimatedTimeOfArrival)
        }


        // If the frame already holds a map view, the template id here is ignored.
        attachMapView(binding, state.indoorMapTemplateModel)

        binding.chevronImage.isVisible = true
        binding.separatorView.isVisible = true
        binding.iconRowBinding.apply {
            root.isVisible = true
            closeButton.isVisible = true
        }
        binding.iconImage.isVisible = true

        // Update Action Bar Buttons
        binding.headerBinding.apply {
            root.isVisible = true
            getDirectionsButton.isVisible = false
            viewStepsButton.isVisible = true
            viewMapButton.isVisible = false

            configureActionButtons(state, this)
        }
        // Must follow configureActionButtons, since both change the same header binding.
        updateDirectionsButtonForRouteOverview(state)

        // Set peek height
        binding.dividerBarrier.isVisible = true
        binding.recyclerView.isVisible = true
        bottomSheetThemingManager.applyRouteOverview(binding, state.indoorMapTemplateModel, state)
        val dimen = binding.root.context.resources.getDimension(R2.ResourceIds.routePeekPadding)
        val pixels = dimen.toInt()

        return Result.success(resetBottomSheetPeekHeight(binding, pixels))
    }

    /**
     * Shows nothing custom when apiVersion.isXanaduOrLater() is false. Otherwise it uses the
     * template of Navigation or RouteOverview. For any other state the template is null and the
     * buttons keep their previous visibility.
     */
    fun configureActionButtons(
        state: FentelinState,
        includeBottomSheetButtonsBinding: ButtonGroupBindingBase
    ) {
        if (!apiVersion.isXanaduOrLater()) {
            includeBottomSheetButtonsBinding.actionButtonsContainer.isVisible = false
            includeBottomSheetButtonsBinding.customActionButton.isVisible = false
            includeBottomSheetButtonsBinding.moreCustomActionsButton.isVisible = false
        } else {
            val buttonState = when (state) {
                is FentelinState.Navigation -> state.indoorMapTemplateModel
                is FentelinState.RouteOverview -> state.indoorMapTemplateModel
                else -> null
            }

            buttonState?.let {
                // For example, one action button shows that button with its title, three buttons
                // show only the "more" button, and zero hides the whole container.
                when (it.actionButtons.size) {
                    1 -> {
                        // In a ConstraintLayout, a width of 0 means match constraints, so the
                        // single button's container stretches between its constraints.
                        includeBottomSheetButtonsBinding.actionButtonsContainer.layoutParams.width = 0
                        includeBottomSheetButtonsBinding.actionButtonsContainer.isVisible = true
                        includeBottomSheetButtonsBinding.customActionButton.isVisible = true
                        includeBottomSheetButtonsBinding.moreCustomActionsButton.isVisible = false
                        // Only the first entry's title is used, and the other entries are never
                        // read here.
                        includeBottomSheetButtonsBinding.customActionButton.text =
                            buttonState.actionButtons[0].title
                    }
                    in (2..Int.MAX_VALUE) -> {
                        // With several actions the container wraps around the lone "more" button
                        // instead of stretching.
                        includeBottomSheetButtonsBinding.actionButtonsContainer.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        includeBottomSheetButtonsBinding.actionButtonsContainer.isVisible = true
                        includeBottomSheetButtonsBinding.customActionButton.isVisible = false
                        includeBottomSheetButtonsBinding.moreCustomActionsButton.isVisible = true
                    }
                    else -> {
                        includeBottomSheetButtonsBinding.actionButtonsContainer.isVisible = false
                        includeBottomSheetButtonsBinding.customActionButton.isVisible = false
                        includeBottomSheetButtonsBinding.moreCustomActionsButton.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * In navigation the button shows for every AlriRex provider and never for None. Its label
     * comes from stringProvider.getTitle.
     */
    private fun updateDirectionsButtonForNavigation(state: FentelinState.Navigation) {
        val directionsButton = binding.headerBinding.directionsButton
        // This when is an exhaustive expression with no else branch, so any new
        // LocationProviderInfo subtype will need a branch here before it compiles.
        val shouldShow = when (state.indoorMapTemplateModel.locationProviderInfo) {
            is LocationProviderInfo.AlriRex -> true
            is LocationProviderInfo.None -> false
        }
        directionsButton.isVisible = shouldShow
        directionsButton.setTextIfChanged(stringProvider.getTitle())
    }

    /**
     * In route overview the button shows only for an AlriRex provider with no start location
     * selected yet. Its label comes from getSubtitle.
     */
    private fun updateDirectionsButtonForRouteOverview(state: FentelinState.RouteOverview) {
        val directionsButton = binding.headerBinding.directionsButton
        val shouldShow = when (state.indoorMapTemplateModel.locationProviderInfo) {
            is LocationProviderInfo.AlriRex -> state.selectedStartLocation == null
            is LocationProviderInfo.None -> false
        }
        directionsButton.isVisible = shouldShow
        directionsButton.setTextIfChanged(stringProvider.getSubtitle())
    }

    /**
     * Shows only the destination title, the map and the get-directions button. It uses the shorter
     * destinationPeekPadding for the peek height.
     */
    override suspend fun bindDestinationOverview(state: FentelinState.DestinationOverview): Result<Int> {
        // Title
        binding.titleText.text = state.destinationName

        //Set empty list into the adapter
        directionsAdapter.submitList(emptyList())

        // FOOTER
        binding.footerBinding.apply {
            root.isVisible = false
        }

        attachMapView(binding, state.indoorMapTemplateModel)

        binding.chevronImage.isVisible = false
        binding.separatorView.isVisible = false
        binding.iconRowBinding.root.isVisible = false
        binding.iconImage.isVisible = false

        // Hide Action Buttons and show just getDirections button
        binding.headerBinding.apply {
            root.isVisible = true
            getDirectionsButton.isVisible = true
            viewStepsButton.isVisible = false
            viewMapButton.isVisible = false
            directionsButton.isVisible = false
            // Custom action buttons are hidden here no matter what the version or template says,
            // so configureActionButtons is not called.
            actionButtonsContainer.isVisible = false
            customActionButton.isVisible = false
            moreCustomActionsButton.isVisible = false
        }

        binding.dividerBarrier.isVisible = true

        binding.recyclerView.isVisible = false
        // This padding is added after theming and the layout pass, just as in the route states.
        val dimen = binding.root.context.resources.getDimension(R2.ResourceIds.destinationPeekPadding)
        val pixels = dimen.toInt()

        bottomSheetThemingManager.applyDestinationOverview(
            binding,
            state.indoorMapTemplateModel
        )

        return Result.success(resetBottomSheetPeekHeight(binding, pixels))
    }


    /**
     * Assigns text only when the current text does not equal the new value.
     */
    private fun TextView.setTextIfChanged(value: String?) {
        if (text != value) {
            text = value
        }
    }

    /**
     * Returns at once if the overlay frame already has a child, even when the template id is
     * different. On failure the error is logged and the frame stays empty, so the next bind tries
     * again.
     */
    private fun attachMapView(
        binding: ContentCardBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel
    ) {
        val overlayFrame = binding.overlayFrame

        if (overlayFrame.childCount > 0) return // Already attached

        val context = binding.root.context
        mapMobileViewGenerator.createSgvView(
            context,
            indoorMapTemplateModel.id
        ).onSuccess { mapsView ->
            overlayFrame.removeAllViews()
            // The created object is cast to View, so a value that is not a View throws
            // ClassCastException here.
            overlayFrame.addView(mapsView as View)
        }.onFailure { throwable ->
            indoorMapLogger.handle(IndoorMapLogEvent.Error(throwable))
        }
    }

    /**
     * Switches to the main thread, because view tree observers must be used there. It then
     * suspends until contentLayout's next global layout and resumes with the measured height. If
     * no layout pass happens, the coroutine stays suspended.
     */
    private suspend fun resetBottomSheetPeekHeight(
        binding: ContentCardBinding,
        pixels: Int
    ): Int = withContext(Dispatchers.Main.immediate) {
        suspendCoroutine { continuation ->
            binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first keeps it one-shot, because resuming the same
                        // continuation twice would throw IllegalStateException.
                        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        continuation.resume(computePeekHeight(binding, pixels))
                    }
                }
            )
        }
    }

    /**
     * For example, if the sheet top is at screen y 1200, the header bottom is at 1500 and the
     * padding is 24, the result is 300 + 24 = 324. Any fraction is truncated by toInt.
     */
    private fun computePeekHeight(binding: ContentCardBinding, pixels: Int): Int {
        val bottomSheetContainer = binding.contentLayout
        val bottomSheetBounds = bottomSheetContainer.getBoundsOnScreen()
        val topOfBottomSheet = bottomSheetBounds.top
        val actionBarBounds = binding.headerBinding.root.getBoundsOnScreen()
        val bottomOfActionBar = actionBarBounds.bottom
        val peekHeight = bottomOfActionBar - topOfBottomSheet
        val bufferHeight = pixels
        val peekHeightWithBuffer = peekHeight.toInt() + bufferHeight
        return peekHeightWithBuffer
    }

    /**
     * Builds screen-space bounds from getLocationOnScreen plus the measured width and height, so
     * it needs a prior measure pass; the layout wait provides this.
     */
    private fun View.getBoundsOnScreen(): RectF {
        val locationOnScreen = IntArray(2)
        getLocationOnScreen(locationOnScreen)
        return RectF(
            locationOnScreen[0].toFloat(),
            locationOnScreen[1].toFloat(),
            (locationOnScreen[0] + measuredWidth).toFloat(),
            (locationOnScreen[1] + measuredHeight).toFloat()
        )
    }


}
