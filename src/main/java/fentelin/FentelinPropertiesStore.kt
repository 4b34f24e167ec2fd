/*
 * Keeps one overview state in a state flow and moves it between Hidden, DestinationOverview and
 * three route overview variants (StaticRouteOverview, DynamicRouteOverview, Navigation) as
 * controller calls arrive. Each method reads the current value once and branches on its subtype.
 * It then either writes a new or copied state and returns success, or returns a failure carrying
 * an error and leaves the flow as it was. Among these methods only updateDirectionModes leaves
 * Hidden, and none returns to it. refresh, startNavigation, stopNavigation and showOverview only
 * read fields of the current state.
 */
package fentelin

import app.direction.DirectionMode
import app.direction.DirectionOverview
import app.navigation.DirectionState
import app.fentelin2.FentelinFocus
import app.privadex.NavigationData
import app.privadex.RouteOverviewData
import app.privadex.StartLocation
import com.zennetec.mobilesky.indoorMap.domain.model.error.FentelinPropertiesError
import kotlinx.coroutines.flow.MutableStateFlow
import ui.map.unitSuccess

/**
 * The initial state decides which calls can succeed first: started with Hidden, every mutating
 * method except updateDirectionModes returns a failure until that method has run.
 */
class FentelinPropertiesStore(
    initialProperties: OverviewState
) : OverviewController {
    
    /**
     * Public as the controller's overviewStates, so observers collect every transition; each
     * mutating branch assigns a whole state value, and a StateFlow does not emit a value equal to
     * the one it already holds.
     */
    override val overviewStates = MutableStateFlow(initialProperties)

    /**
     * Only valid from Hidden, so a second call fails with UnexpectedPropertiesState carrying the
     * current state instead of replacing the available modes.
     */
    override fun updateDirectionModes(
        directionModes: List<DirectionMode>,
        selectedDirectionMode: DirectionMode
    ): Result<Unit> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                // The new destination overview starts with focus None; its arguments are
                // positional, in the order selected mode, all modes, focus.
                overviewStates.value =
                    OverviewState.Overview.DestinationOverview(
                        selectedDirectionMode,
                        directionModes,
                        FentelinFocus.None
                    )
                Result.unitSuccess()
            }
            else -> Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(current))
        }
    }

    /**
     * Turns any overview state into a DynamicRouteOverview. Only a current DynamicRouteOverview
     * keeps its focus and segment index. For example, a dynamic overview on segment 3 stays on
     * segment 3 with the new guise, while a Navigation or StaticRouteOverview on segment 3
     * restarts at segment 0 with focus None. This also moves the state out of Navigation.
     */
    override fun previewDirectionGuise(
        directionGuise: DirectionState.Initial
    ): Result<Unit> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(current))
            }
            is OverviewState.Overview.DestinationOverview,
            is OverviewState.Overview.RouteOverview.StaticRouteOverview,
            is OverviewState.Overview.RouteOverview.DynamicRouteOverview,
            is OverviewState.Overview.RouteOverview.Navigation -> {
                // The mode list and selected mode always come from the current state; only the
                // guise comes from the argument.
                val new = when (current) {
                    is OverviewState.Overview.DestinationOverview ->
                        OverviewState.Overview.RouteOverview.DynamicRouteOverview(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = FentelinFocus.None,
                            observedDirectionSegmentIndex = 0,
                            directionGuise = directionGuise
                        )
                    is OverviewState.Overview.RouteOverview.StaticRouteOverview -> {
                        OverviewState.Overview.RouteOverview.DynamicRouteOverview(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = FentelinFocus.None,
                            observedDirectionSegmentIndex = 0,
                            directionGuise = directionGuise
                        )
                    }
                    is OverviewState.Overview.RouteOverview.DynamicRouteOverview -> {
                        OverviewState.Overview.RouteOverview.DynamicRouteOverview(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = current.mostRecentLocationFocus,
                            observedDirectionSegmentIndex = current.observedDirectionSegmentIndex,
                            directionGuise = directionGuise
                        )
                    }
                    is OverviewState.Overview.RouteOverview.Navigation -> {
                        OverviewState.Overview.RouteOverview.DynamicRouteOverview(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = FentelinFocus.None,
                            observedDirectionSegmentIndex = 0,
                            directionGuise = directionGuise
                        )
                    }

                    // The outer branch lists several types, so current is not narrowed and this
                    // when must still cover Hidden to be exhaustive; the outer when has already
                    // sent Hidden elsewhere, so this line is never reached.
                    OverviewState.Hidden -> TODO()
                }
                // The flow is written only after the new state is fully built, so observers never
                // see a half-built state.
                overviewStates.value = new
                Result.unitSuccess()
            }
        }
    }

    /**
     * Hidden fails with PropertiesNotReady rather than UnexpectedPropertiesState. Every overview
     * variant keeps all its other fields and only replaces mostRecentLocationFocus.
     */
    override fun setLocationFocus(
        fentelinLocationFocus: FentelinFocus
    ): Result<Unit> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.PropertiesNotReady)
            }
            is OverviewState.Overview.DestinationOverview -> {
                // Each subtype needs its own branch because copy is generated per concrete class,
                // not on the shared parent.
                overviewStates.value =
                    current.copy(mostRecentLocationFocus = fentelinLocationFocus)
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.StaticRouteOverview -> {
                overviewStates.value =
                    current.copy(mostRecentLocationFocus = fentelinLocationFocus)
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.DynamicRouteOverview -> {
                overviewStates.value =
                    current.copy(mostRecentLocationFocus = fentelinLocationFocus)
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.Navigation -> {
                overviewStates.value =
                    current.copy(mostRecentLocationFocus = fentelinLocationFocus)
                Result.unitSuccess()
            }
        }
    }

    /**
     * Shows a fixed route. It fails from Hidden and from Navigation. From a destination or dynamic
     * overview the focus is reset to None and the segment to 0. From an existing static overview
     * the focus and segment are kept, and the start location, route data and direction overview
     * are replaced.
     */
    override fun showStaticRoute(
        startingLocation: StartLocation,
        directionOverview: DirectionOverview,
        routeOverviewData: RouteOverviewData
    ): Result<Unit> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(current))
            }
            is OverviewState.Overview.RouteOverview.Navigation -> {
                Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(current))
            }
            is OverviewState.Overview.DestinationOverview -> {
                val new = OverviewState.Overview.RouteOverview.StaticRouteOverview(
                        selectedDirectionMode = current.selectedDirectionMode,
                        directionModes = current.directionModes,
                        mostRecentLocationFocus = FentelinFocus.None,
                        observedDirectionSegmentIndex = 0,
                        startingLocation = startingLocation,
                        routeOverviewData = routeOverviewData,
                        directionOverview = directionOverview
                    )
                overviewStates.value = new
                Result.unitSuccess()
            }

            is OverviewState.Overview.RouteOverview.StaticRouteOverview,
            is OverviewState.Overview.RouteOverview.DynamicRouteOverview -> {

                // The preceding branch admits only the static and dynamic types, but current is
                // not narrowed, so the else below exists only to make this when exhaustive.
                val new = when (current) {

                    is OverviewState.Overview.RouteOverview.DynamicRouteOverview ->
                        OverviewState.Overview.RouteOverview.StaticRouteOverview(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = FentelinFocus.None,
                            observedDirectionSegmentIndex = 0,
                            startingLocation = startingLocation,
                            routeOverviewData = routeOverviewData,
                            directionOverview = directionOverview
                        )
                    is OverviewState.Overview.RouteOverview.StaticRouteOverview ->
                        OverviewState.Overview.RouteOverview.StaticRouteOverview(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = current.mostRecentLocationFocus,
                            observedDirectionSegmentIndex = current.observedDirectionSegmentIndex,
                            startingLocation = startingLocation,
                            routeOverviewData = routeOverviewData,
                            directionOverview = directionOverview
                        )
                    else -> throw IllegalStateException()
                }
                overviewStates.value = new
                Result.unitSuccess()
            }
        }
    }

    /**
     * Returns the stored mode list of any overview state without changing it. For example, after
     * updateDirectionModes with [walk, lift], it returns [walk, lift].
     */
    override fun refresh(): Result<List<DirectionMode>> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.PropertiesNotReady)
            }
            is OverviewState.Overview -> {
                Result.success(current.directionModes)
            }
        }
    }

    /**
     * Enters or refreshes Navigation and needs a route overview, so Hidden and DestinationOverview
     * fail. Static and dynamic overviews restart at segment 0 with focus None. An existing
     * Navigation keeps its focus and segment and only swaps the guise.
     */
    override fun setDirectionGuise(
        directionGuise: DirectionState.Initial
    ): Result<Unit> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(current))
            }
            is OverviewState.Overview.DestinationOverview -> {
                Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(current))
            }
            is OverviewState.Overview.RouteOverview.StaticRouteOverview,
            is OverviewState.Overview.RouteOverview.DynamicRouteOverview,
            is OverviewState.Overview.RouteOverview.Navigation -> {
                val new = when (current) {
                    is OverviewState.Overview.RouteOverview.StaticRouteOverview ->
                        OverviewState.Overview.RouteOverview.Navigation(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = FentelinFocus.None,
                            observedDirectionSegmentIndex = 0,
                            directionGuise = directionGuise
                        )
                    is OverviewState.Overview.RouteOverview.DynamicRouteOverview ->
                        OverviewState.Overview.RouteOverview.Navigation(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = FentelinFocus.None,
                            observedDirectionSegmentIndex = 0,
                            directionGuise = directionGuise
                        )
                    is OverviewState.Overview.RouteOverview.Navigation ->
                        OverviewState.Overview.RouteOverview.Navigation(
                            selectedDirectionMode = current.selectedDirectionMode,
                            directionModes = current.directionModes,
                            mostRecentLocationFocus = current.mostRecentLocationFocus,
                            observedDirectionSegmentIndex = current.observedDirectionSegmentIndex,
                            directionGuise = directionGuise
                        )
                    else -> throw IllegalStateException()
                }
                overviewStates.value = new
                Result.unitSuccess()
            }
        }
    }

    /**
     * Needs a route overview because a segment index only makes sense when a path is shown; Hidden
     * and DestinationOverview fail with NoPathToDisplay. Whatever index is stored here is what
     * startNavigation returns later.
     */
    override fun selectSegment(index: Int): Result<Unit> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.NoPathToDisplay)
            }
            is OverviewState.Overview.DestinationOverview -> {
                Result.failure(FentelinPropertiesError.NoPathToDisplay)
            }
            is OverviewState.Overview.RouteOverview.StaticRouteOverview -> {
                // For example, selectSegment(2) on a static overview leaves every other field as
                // it was and sets observedDirectionSegmentIndex to 2.
                overviewStates.value =
                    current.copy(
                        observedDirectionSegmentIndex = index
                    )
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.DynamicRouteOverview -> {
                overviewStates.value =
                    current.copy(
                        observedDirectionSegmentIndex = index
                    )
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.Navigation -> {
                overviewStates.value =
                    current.copy(
                        observedDirectionSegmentIndex = index
                    )
                Result.unitSuccess()
            }
        }
    }

    /**
     * Replaces only the selected mode in any overview state; the list of available modes stays as
     * it is. Hidden fails with PropertiesNotReady.
     */
    override fun selectDirectionMode(
        directionMode: DirectionMode
    ): Result<Unit> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.PropertiesNotReady)
            }
            is OverviewState.Overview.DestinationOverview -> {
                overviewStates.value =
                    current.copy(selectedDirectionMode = directionMode)
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.StaticRouteOverview -> {
                overviewStates.value =
                    current.copy(selectedDirectionMode = directionMode)
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.DynamicRouteOverview -> {
                overviewStates.value =
                    current.copy(selectedDirectionMode = directionMode)
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.Navigation -> {
                overviewStates.value =
                    current.copy(selectedDirectionMode = directionMode)
                Result.unitSuccess()
            }
        }
    }

    /**
     * Feeds live navigation data into the guise of a dynamic overview or Navigation. It fails
     * before a route exists, and for a static overview it reports success without writing
     * anything.
     */
    override fun updateNavigationData(
        navigationData: NavigationData
    ): Result<Unit> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(current))
            }
            is OverviewState.Overview.DestinationOverview -> {
                Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(current))
            }
            is OverviewState.Overview.RouteOverview.StaticRouteOverview -> {
                // A static route carries no live navigation data
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.DynamicRouteOverview -> {
                // The directionOverview is taken from the current guise and wrapped with the new
                // data in DirectionState.Update. After the first call the guise is therefore an
                // Update rather than the Initial passed in, and each later call replaces the
                // previous navigation data.
                overviewStates.value =
                    current.copy(
                        directionGuise = DirectionState.Update(
                            directionOverview = current.directionGuise.directionOverview,
                            navigationData = navigationData
                        )
                    )
                Result.unitSuccess()
            }
            is OverviewState.Overview.RouteOverview.Navigation -> {
                // Same wrapping as the dynamic case. Focus and segment index are untouched, so a
                // live update does not move the user's selected segment.
                overviewStates.value =
                    current.copy(
                        directionGuise = DirectionState.Update(
                            directionOverview = current.directionGuise.directionOverview,
                            navigationData = navigationData
                        )
                    )
                Result.unitSuccess()
            }
        }
    }

    /**
     * Does not change the state or enter Navigation, which setDirectionGuise does. It only reports
     * the segment to start from, for example 2 after selectSegment(2), or 0 right after a route
     * was created.
     */
    override fun startNavigation(): Result<Int> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.NoPathToDisplay)
            }
            is OverviewState.Overview.DestinationOverview -> {
                Result.failure(FentelinPropertiesError.NoPathToDisplay)
            }
            is OverviewState.Overview.RouteOverview -> {
                Result.success(current.observedDirectionSegmentIndex)
            }
        }
    }

    /**
     * Reads the selected mode from any overview state and leaves the state, including a Navigation
     * state, as it is.
     */
    override fun stopNavigation(): Result<DirectionMode> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.PropertiesNotReady)
            }
            is OverviewState.Overview -> {
                Result.success(current.selectedDirectionMode)
            }
        }
    }

    /**
     * Returns the last focus stored by setLocationFocus, or None where the most recent transition
     * reset it.
     */
    override fun showOverview(): Result<FentelinFocus> {
        return when (val current = overviewStates.value) {
            is OverviewState.Hidden -> {
                Result.failure(FentelinPropertiesError.PropertiesNotReady)
            }
            is OverviewState.Overview -> {
                Result.success(current.mostRecentLocationFocus)
            }
        }
    }
}
