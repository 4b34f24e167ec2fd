/*
 * Declares how accessibility content descriptions are written into view bindings for the top
 * sheet, the navigation and route overview states, an empty list and points of interest. Every
 * method except bindTopSheet returns Result<Unit>, so a caller can handle a failed bind as a value
 * rather than as an exception. The template-taking methods pair a ContentDescriptionTemplate
 * variant with the route view state.
 */
package app.accessibility2

import app.databinding2.ChartPanelBinding
import app.databinding2.FooterActionsBinding
import app.databinding2.LoadingBinding2
import app.databinding2.RecyclerBinding3
import app.di7.MapAction
import indoormap.reservation.carousel.PointOfInterestItem

interface ContentDescriptionBinder {
    fun bindTopSheet(binding: FooterActionsBinding)

    fun bindNavigationContent(
        binding: LoadingBinding2,
        contentDescriptionTemplate: ContentDescriptionTemplate.NavigationContentDescriptionTemplate,
        state: MapAction.MapState.RouteViewState,
    ): Result<Unit>

    fun bindNavigationState(
        binding: LoadingBinding2,
        state: MapAction.MapState.RouteViewState,
    ): Result<Unit>

    fun bindRouteOverviewContent(
        binding: LoadingBinding2,
        contentDescriptionTemplate: ContentDescriptionTemplate.RouteOverviewContentDescriptionTemplate,
        state: MapAction.MapState.RouteViewState,
    ): Result<Unit>

    fun bindEmptyState(binding: RecyclerBinding3): Result<Unit>

    fun bindPointsOfInterest(
        binding: ChartPanelBinding,
        allPointOfInterestItems: List<PointOfInterestItem>,
    ): Result<Unit>
}
