/*
 * Passes non-null navigation data to the controller's properties; null is ignored and a failed
 * update throws.
 */
package fentelin

import app.privadex.NavigationData

internal class NavigationUpdatesObserver(private val controller: ServiceNowFentelinControllerImpl) {
  suspend operator fun invoke(navigationData: NavigationData?) {
    navigationData?.let { data -> controller.fentelinProperties.updateNavigationData(data).getOrThrow() }
  }
}
