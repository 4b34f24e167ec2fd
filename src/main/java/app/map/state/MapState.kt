/*
 * Sealed tree of map states: Unavailable, which MapScreen extends, and Active, which splits into
 * Browsing and Guiding. Each branch is sealed, so a `when` over it can be exhaustive without an
 * else branch. Data-carrying leaves are data classes, so equality is by value and changes are made
 * with copy. Object leaves mark states that carry no data.
 */
package app.map.state

import app.direction.DirectionMode
import app.direction.DirectionSegment
import app.direction.DirectionStep
import app.fentelin2.FentelinFocus
import app.privadex.Coordinate
import app.privadex.NavigationData
import app.privadex.RouteOverviewData
import app.privadex.StartLocation
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

sealed class MapState {
    sealed class Unavailable : MapState()

    sealed class Active : MapState() {
        sealed class Browsing : Active() {
            object Idle : Browsing()
            sealed class Selecting : Browsing() {
                /**
                 * Start selection without floor or building context; Cleared is the matching state
                 * with nothing chosen.
                 */
                sealed class StartSelecting : Selecting() {
                    data class StartLocationSelected(
                        val selectedLocationName: String?,
                        val mapCoordinate: Coordinate,
                    ) : StartSelecting()

                    object Cleared : StartSelecting()
                }

                /**
                 * Unlike Guidance.Default, both selection variants require a non-null floor and
                 * building. Both also hold the full floor list.
                 */
                sealed class Selection : Selecting() {
                    data class Default(
                        val floors: List<MapLocation.Floor>,
                        val currentFloor: MapLocation.Floor,
                        val currentBuilding: MapLocation.Building,
                    ) : Selection()

                    /**
                     * Shares its simple name with StartSelecting.StartLocationSelected. Code that
                     * names either one has to qualify it with its parent class.
                     */
                    data class StartLocationSelected(
                        val floors: List<MapLocation.Floor>,
                        val currentFloor: MapLocation.Floor,
                        val currentBuilding: MapLocation.Building,
                        val selectedLocationName: String?,
                        val mapCoordinate: Coordinate,
                    ) : Selection()
                }
            }

            /**
             * Errors stay inside Browsing and therefore inside Active, not Unavailable.
             */
            data class Error(val throwable: Throwable) : Browsing()
        }

        sealed class Guiding : Active() {
            object Loading : Guiding()
            object Ready : Guiding()

            sealed class Guidance : Guiding() {
                /**
                 * Travel time is kept as a number of seconds. Arrival time and remaining distance
                 * are kept as strings, so no arithmetic can be done on them here.
                 */
                data class Directions(
                    val selectedStartLocation: StartLocation?,
                    val routeOverviewData: RouteOverviewData,
                    val orderedDirectionSegments: List<DirectionSegment>,
                    val observedDirectionSegmentIndex: Int,
                    val directionSteps: List<DirectionStep>,
                    val travelTimeSeconds: Double,
                    val estimatedTimeOfArrival: String,
                    val remainingDistance: String,
                    val directionMode: DirectionMode,
                    val mostRecentLocationFocus: FentelinFocus,
                ) : Guidance()

                /**
                 * Holds the ordered segments and the observed index, as Directions does. It has no
                 * step list, no route overview and no start location; NavigationData takes their
                 * place.
                 */
                data class Navigation(
                    val directionMode: DirectionMode,
                    val navigationData: NavigationData,
                    val travelTimeSeconds: Double,
                    val mostRecentLocationFocus: FentelinFocus,
                    val orderedDirectionSegments: List<DirectionSegment>,
                    val observedDirectionSegmentIndex: Int,
                ) : Guidance()

                /**
                 * The current floor is nullable here, unlike in the Browsing selection states.
                 */
                data class Default(
                    val mostRecentLocationFocus: FentelinFocus,
                    val currentFloor: MapLocation.Floor?,
                ) : Guidance()
            }
        }
    }
}
