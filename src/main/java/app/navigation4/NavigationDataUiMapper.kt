/*
 * Contract for turning navigation domain data into the model the UI displays.
 */
package app.navigation4

import app.privadex.NavigationData

interface NavigationDataUiMapper {
    fun mapToUiModel(navigationData: NavigationData): NavigationDataUiModel
}
