/*
 * Sets screen reader labels and focus order on the map's sheets, footer and buttons through their
 * view bindings. Each bind method fills contentDescription values from string resources. Route and
 * top sheet templates take their values from the ContentDescriptionTemplate passed in. Views are
 * chained with setAccessibilityTraversalAfter so a screen reader visits them in a fixed order.
 * Three private helpers are shared by the route binders: applyTraversalOrderForState orders the
 * views after the banner, applyLocationButtonDescription labels the location button, and
 * setRouteSummaryDescription turns the footer root into one announced button. Every method that
 * returns Result returns unitSuccess once its views are set.
 */
package app.accessibility2

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.databinding2.ChartPanelBinding
import app.databinding2.FooterActionsBinding
import app.databinding2.LoadingBinding2
import app.databinding2.RecyclerBinding3
import app.di7.MapAction
import app.indoormap.direction.IndicatorState
import app.res.R
import app.upload2.AccessibilityHelper
import app.upload2.isVisible
import indoormap.reservation.carousel.PointOfInterestItem
import locationbutton.LocationButtonConfiguration
import locationbutton.LocationButtonType
import ui.map.unitSuccess

/**
 * [ContentDescriptionBinder] that sets the accessibility traversal order and content descriptions.
 */
class NavigationAccessibilityBinder(private val context: Context) : ContentDescriptionBinder {

    /**
     * Only the footer is touched here. The subtitle keeps its click behaviour, but its click
     * action is relabelled with the remove-button string through setClickActionDescription.
     */
    override fun bindEmptyState(binding: RecyclerBinding3): Result<Unit> {
        // Improve accessibility for footer text
        binding.footer.titleView.contentDescription =
            context.getString(R.string.selected_destinations_empty)

        binding.footer.subtitleView.setClickActionDescription(context)
        return Result.unitSuccess()
    }

    override fun bindPointsOfInterest(
        binding: ChartPanelBinding,
        allPointOfInterestItems: List<PointOfInterestItem>,
    ): Result<Unit> {
        // The title text is read once here, so the description wraps whatever the title shows now.
        // A later title change is not reflected until this method runs again.
        val originalText1 = binding.titleView.text
        // Counts only selected items. With three items of which two are selected, the count is 2
        // and fills the count-with-clear string; an empty list gives 0.
        val numberDestinationSelected = allPointOfInterestItems.count { it.isSelected }

        binding.titleView.contentDescription =
            context.getString(R.string.navigation_poi_title_description, originalText1)

        // The list, zoom buttons and graph frame get fixed strings that don't depend on the items.
        binding.listView.contentDescription =
            context.getString(R.string.navigation_poi_summary_description)

        binding.imageButtonCard.firstButton.contentDescription =
            context.getString(R.string.zoom_in_description)

        binding.imageButtonCard.secondButton.contentDescription =
            context.getString(R.string.zoom_out_description)

        binding.frameLayout.contentDescription =
            context.getString(R.string.navigation_poi_graph_description)

        binding.titleBinding.detailText.contentDescription =
            context.getString(R.string.selected_destinations)

        // This is the same view as titleBinding.titleText, so it receives both the count
        // description and, below, the remove label for its click action.
        val legendCount = binding.titleBinding.titleText
        legendCount.contentDescription =
            context.getString(R.string.destinations_count_with_clear_information, numberDestinationSelected)

        binding.titleBinding.titleText.setClickActionDescription(context)

        return Result.unitSuccess()
    }

    override fun bindRouteOverviewContent(
        binding: LoadingBinding2,
        contentDescriptionTemplate: ContentDescriptionTemplate.RouteOverviewContentDescriptionTemplate,
        state: MapAction.MapState.RouteViewState,
    ): Result<Unit> {
        // Route overview keeps the header in the accessibility tree and puts the banner right
        // after it. bindNavigationContent does the opposite: it drops the header and places the
        // banner after the top sheet card.
        binding.header.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.banner.root.setAccessibilityTraversalAfter(binding.header.root.id)

        // Continues the focus chain from the banner; the branch taken depends on
        // state.directionDisplayUiModel.
        applyTraversalOrderForState(binding, state)

        // Improve accessibility for footer text
        val routePreferenceDescription = contentDescriptionTemplate.routePreferenceContentDescription
        // The arguments fill the template's placeholders in this order: travel time, remaining
        // distance, arrival time. This labels the container layout, while
        // setRouteSummaryDescription below labels the footer root from the label texts.
        binding.toolbar.footerBinding.containerLayout.contentDescription =
            context.getString(
                routePreferenceDescription.routePreferenceContentDescriptionTemplate,
                routePreferenceDescription.estimatedTravelTime,
                routePreferenceDescription.remainingTravelDistance,
                routePreferenceDescription.estimatedTimeOfArrival,
            )

        setRouteSummaryDescription(binding)

        applyLocationButtonDescription(binding, state.locationButtonConfiguration)

        return Result.unitSuccess()
    }

    override fun bindNavigationContent(
        binding: LoadingBinding2,
        contentDescriptionTemplate: ContentDescriptionTemplate.NavigationContentDescriptionTemplate,
        state: MapAction.MapState.RouteViewState,
    ): Result<Unit> {
        // In navigation the header is left out of accessibility, so the banner follows the top
        // sheet card instead of the header.
        binding.header.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.banner.root.setAccessibilityTraversalAfter(binding.list.cardView.id)

        applyTraversalOrderForState(binding, state)

        // Improve accessibility for top sheet
        val topSheetContentDescription = contentDescriptionTemplate.topSheetContentDescriptionTemplate
        // The card is announced as one description built from the current step's remaining
        // distance and the instruction, in that argument order.
        val topSheet = binding.list.cardView
        topSheet.contentDescription =
            context.getString(
                topSheetContentDescription.topSheetContentDescriptionTemplate,
                topSheetContentDescription.distance,
                topSheetContentDescription.instruction,
            )

        // Improve accessibility for footer text
        val routePreferenceDescription = contentDescriptionTemplate.routePreferenceContentDescription
        binding.toolbar.footerBinding.containerLayout.contentDescription =
            context.getString(
                routePreferenceDescription.routePreferenceContentDescriptionTemplate,
                routePreferenceDescription.estimatedTravelTime,
                routePreferenceDescription.remainingTravelDistance,
                routePreferenceDescription.estimatedTimeOfArrival,
            )

        setRouteSummaryDescription(binding)

        applyLocationButtonDescription(binding, state.locationButtonConfiguration)
        return Result.unitSuccess()
    }

    override fun bindNavigationState(
        binding: LoadingBinding2,
        state: MapAction.MapState.RouteViewState,
    ): Result<Unit> {
        // This state chains the views by hand instead of calling applyTraversalOrderForState. The
        // order is header, banner, subtitle, the two content buttons, the location button, the
        // body layout and then the get-directions button.
        binding.header.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.banner.root.setAccessibilityTraversalAfter(binding.header.root.id)
        binding.emptyView.subtitleText.setAccessibilityTraversalAfter(binding.banner.root.id)
        binding.contentView.contentBinding.firstButton.setAccessibilityTraversalAfter(binding.emptyView.subtitleText.id)
        binding.contentView.contentBinding.secondButton.setAccessibilityTraversalAfter(
            binding.contentView.contentBinding.firstButton.id,
        )
        binding.contentView.button.setAccessibilityTraversalAfter(
            binding.contentView.contentBinding.secondButton.id,
        )

        binding.toolbar.bodyLayout.setAccessibilityTraversalAfter(binding.contentView.button.id)

        binding.toolbar.headerBinding.getDirectionsButton.setAccessibilityTraversalAfter(binding.toolbar.bodyLayout.id)

        applyLocationButtonDescription(binding, state.locationButtonConfiguration)

        // Inside with(bodyLayout), a bare context would resolve to the view's own context, so the
        // binder's context is named explicitly. The title description wraps the title's current
        // text.
        val textView = binding.toolbar.titleText
        with(binding.toolbar.bodyLayout) {
            // The body layout takes focus only when AccessibilityHelper reports an enabled
            // accessibility service.
            isFocusable =
                AccessibilityHelper.isAccessibilityServiceEnabled(binding.root.context)
            textView.contentDescription =
                this@NavigationAccessibilityBinder.context.getString(
                    R.string.fentelin_sheet_title_contentDescription,
                    textView.text,
                )
        }

        return Result.unitSuccess()
    }

    /**
     * Orders the views that follow the banner. Example with FloorIndicator and only
     * customActionButton visible: banner, subtitleText, firstButton, secondButton,
     * contentView.button, icon row, bodyLayout, footer root, viewStepsButton, directionsButton,
     * customActionButton, then recyclerView.
     */
    private fun applyTraversalOrderForState(
        binding: LoadingBinding2,
        state: MapAction.MapState.RouteViewState,
    ) {
        // The views after the banner depend on which direction indicator is displayed
        when (state.directionDisplayUiModel) {
            is IndicatorState.DirectionSegmentSelector -> {
                // The segment selector inserts its title and its previous and next buttons before
                // the content buttons.
                binding.emptyView.titleText
                    .setAccessibilityTraversalAfter(binding.banner.root.id)
                binding.emptyView.previousButton
                    .setAccessibilityTraversalAfter(binding.emptyView.titleText.id)
                binding.emptyView.nextButton
                    .setAccessibilityTraversalAfter(binding.emptyView.previousButton.id)

                binding.contentView.contentBinding.firstButton
                    .setAccessibilityTraversalAfter(binding.emptyView.nextButton.id)
            }

            is IndicatorState.FloorIndicator -> {
                binding.emptyView.subtitleText
                    .setAccessibilityTraversalAfter(binding.banner.root.id)

                binding.contentView.contentBinding.firstButton
                    .setAccessibilityTraversalAfter(binding.emptyView.subtitleText.id)
            }

            // With no indicator, the content buttons follow the banner directly.
            IndicatorState.Hidden -> {
                binding.contentView.contentBinding.firstButton
                    .setAccessibilityTraversalAfter(binding.banner.root.id)
            }
        }

        // From here on, the chain is the same for all three indicator states.
        binding.contentView.contentBinding.secondButton
            .setAccessibilityTraversalAfter(binding.contentView.contentBinding.firstButton.id)

        binding.contentView.button
            .setAccessibilityTraversalAfter(binding.contentView.contentBinding.secondButton.id)

        binding.toolbar.iconRowBinding.root
            .setAccessibilityTraversalAfter(binding.contentView.button.id)

        binding.toolbar.bodyLayout
            .setAccessibilityTraversalAfter(binding.toolbar.iconRowBinding.root.id)

        binding.toolbar.footerBinding.root
            .setAccessibilityTraversalAfter(binding.toolbar.bodyLayout.id)

        binding.toolbar.headerBinding.viewStepsButton
            .setAccessibilityTraversalAfter(binding.toolbar.footerBinding.root.id)

        binding.toolbar.headerBinding.directionsButton
            .setAccessibilityTraversalAfter(binding.toolbar.headerBinding.viewStepsButton.id)

        // The visible header action button, if any, sits between the primary button and the list
        if (binding.toolbar.headerBinding.moreCustomActionsButton.isVisible) {
            // moreCustomActionsButton takes precedence when both header buttons are visible.
            // customActionButton is chained only when the more button is hidden, and with neither
            // visible the list follows directionsButton directly.
            binding.toolbar.headerBinding.moreCustomActionsButton
                .setAccessibilityTraversalAfter(binding.toolbar.headerBinding.directionsButton.id)

            binding.toolbar.recyclerView
                .setAccessibilityTraversalAfter(binding.toolbar.headerBinding.moreCustomActionsButton.id)
        } else if (binding.toolbar.headerBinding.customActionButton.isVisible) {
            binding.toolbar.headerBinding.customActionButton
                .setAccessibilityTraversalAfter(binding.toolbar.headerBinding.directionsButton.id)

            binding.toolbar.recyclerView
                .setAccessibilityTraversalAfter(binding.toolbar.headerBinding.customActionButton.id)
        } else {
            binding.toolbar.recyclerView
                .setAccessibilityTraversalAfter(binding.toolbar.headerBinding.directionsButton.id)
        }
    }

    /**
     * Labels contentView.button only for the CurrentLocation and Destination icon types. Any other
     * type, and the Hidden configuration, leave its existing description unchanged.
     */
    private fun applyLocationButtonDescription(
        binding: LoadingBinding2,
        locationButtonConfiguration: LocationButtonConfiguration,
    ) {
        when (locationButtonConfiguration) {
            is LocationButtonConfiguration.Visible -> {
                when (locationButtonConfiguration.icon.type) {
                    LocationButtonType.CurrentLocation ->
                        binding.contentView.button.contentDescription =
                            context.getString(R.string.location_button_contentDescription)
                    LocationButtonType.Destination ->
                        binding.contentView.button.contentDescription =
                            context.getString(R.string.selected_destination_button_description)
                    else -> {}
                }
            }
            LocationButtonConfiguration.Hidden -> {}
        }
    }

    /**
     * Replaces the label announced for this view's click action with the remove-button string. The
     * command argument is null, so only the label is supplied.
     */
    private fun View.setClickActionDescription(context: Context) {
        ViewCompat.replaceAccessibilityAction(
            this,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            context.getString(R.string.remove_button_click_description),
            null,
        )
    }

    /**
     * Announces the three route summary texts together as a single button.
     */
    private fun setRouteSummaryDescription(
        binding: LoadingBinding2,
    ) {
        // The labels are read at call time in the order three, two, one and passed as arrival
        // time, remaining distance and walking time. The footer description is therefore a
        // snapshot and must be set again when the labels change.
        val footerBinding = binding.toolbar.footerBinding
        val arrivalTime = footerBinding.labelThree.text
        val remainingDistance = footerBinding.labelTwo.text
        val walkingTime = footerBinding.labelOne.text

        footerBinding.root.apply {
            // Inside apply, a bare context would mean the footer view's context, hence the
            // qualified binder context below. The role is reported as the simple class name of
            // Button.
            AccessibilityHelper.applyDefaultActionDelegate(this)
            with(AccessibilityHelper) {
                setAccessibilityNodeInfo {
                    roleDescription = Button::class.java.simpleName
                    contentDescription =
                        this@NavigationAccessibilityBinder.context.getString(
                            R.string.kiosk_footer_contentDescription,
                            arrivalTime,
                            remainingDistance,
                            walkingTime,
                        )
                }
            }
        }
    }

    /**
     * Unlike the other binders, this returns nothing. Focus runs navButton, title, action button,
     * container, submit button, body, the two cancel buttons and finally the outer actionButton.
     */
    override fun bindTopSheet(binding: FooterActionsBinding) {
        // Chain the focus order of the top sheet views
        binding.footerInclude.titleText.setAccessibilityTraversalAfter(binding.footerInclude.navButton.id)

        binding.footerInclude.actionButton
            .setAccessibilityTraversalAfter(binding.footerInclude.titleText.id)

        binding.container
            .setAccessibilityTraversalAfter(binding.footerInclude.actionButton.id)

        binding.submitButton
            .setAccessibilityTraversalAfter(binding.container.id)

        binding.bodyInclude.root
            .setAccessibilityTraversalAfter(binding.submitButton.id)

        binding.cancelInclude.firstButton
            .setAccessibilityTraversalAfter(binding.bodyInclude.root.id)
        binding.cancelInclude.secondButton
            .setAccessibilityTraversalAfter(binding.cancelInclude.firstButton.id)
        binding.actionButton
            .setAccessibilityTraversalAfter(binding.cancelInclude.secondButton.id)

        // The title is announced with a fixed destination string instead of its shown text.
        binding.footerInclude.titleText.contentDescription = context.getString(
            R.string.title_fentelin_destination,
        )
    }
}
