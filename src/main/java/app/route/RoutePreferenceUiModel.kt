/*
 * UI model for a route preference that converts to and from DirectionMode. map and
 * toRoutePreferenceData pass id, name, speed and image in opposite directions. map adds the
 * selection flag, and toRoutePreferenceData drops it.
 */
package app.route

import app.direction.DirectionMode

data class RoutePreferenceUiModel(

    private val id: String,

    private val averageSpeed: Float,

    val imageUrl: String?,

    val name: String,

    val isSelected: Boolean
) {
    fun toRoutePreferenceData(): DirectionMode =
        DirectionMode(id, name, averageSpeed, imageUrl)

    companion object {
        fun DirectionMode.map(isSelected: Boolean): RoutePreferenceUiModel =
            RoutePreferenceUiModel(sysId, averageSpeed, imageRes, title, isSelected)
    }
}
