/*
 * Turns the loaded direction modes into UI models, each flagged by whether it equals the selected
 * mode, and pairs them with the route-preferences label. Any failure becomes MapError.LoadFailed.
 */
package app.mapui

import app.direction.DirectionMode
import app.maperror.MapError
import app.moreactions.MoreActionsLabels
import app.route.RoutePreferenceUiModel
import ui.map.successOf

class DirectionModeMapper(private val stringProvider: MoreActionsLabels) {
    /**
     * With an empty mode list the lambda never runs, so the selected mode is never read and its
     * failure is not passed on. A null selection matches no mode, so every flag is false.
     */
    fun buildDirectionModes(
        selectedDirectionMode: Result<DirectionMode?>,
        directionModes: Result<List<DirectionMode>>
    ) = directionModes.mapCatching { modes ->
        // A failed selected mode fails the whole mapping
        modes.map { with(RoutePreferenceUiModel) { it.map(it == selectedDirectionMode.getOrThrow()) } }
    }.fold(
        onSuccess = {
            (stringProvider.routePreferencesItem to it).successOf()
        },
        onFailure = { Result.failure(MapError.LoadFailed(it)) }
    )
}
