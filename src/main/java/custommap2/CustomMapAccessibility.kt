/*
 * Sets screen-reader reading order, visibility and spoken descriptions on the main screen's views
 * for the current navigation map mode. applyMapModeAccessibility picks one of three setups.
 * Destination overview and route overview chain the reading order from the back button to the
 * header, hide the back button, the filter spinner and parts of the toolbar, and apply the default
 * floor description. Navigation started sends a focus event from the counter and applies the
 * navigation description. Nothing resets these settings, so each call adds to whatever earlier
 * calls left on the views.
 */
package custommap2

import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.databinding2.MainScreenBinding2

class CustomMapAccessibility {

  private fun applyDefaultFloorAccessibility(binding: MainScreenBinding2, defaultFloorContentDescription: String?) {
    // Each traversal-after setting makes the view read right after the view whose id it names.
    // This gives the order back button, logo, title, divider, header.
    binding.logoImage.accessibilityTraversalAfter = binding.backButton.id
    binding.titleText.accessibilityTraversalAfter = binding.logoImage.id
    binding.divider.accessibilityTraversalAfter = binding.titleText.id
    binding.toolbarView.headerLayout.accessibilityTraversalAfter = binding.divider.id

    // NO_HIDE_DESCENDANTS removes the view and all of its children from accessibility, while NO
    // removes only the view itself.
    binding.backButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    binding.filterSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    binding.toolbarView.iconImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    binding.toolbarView.titleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    binding.toolbarView.infoIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

    // The title and the empty text get the same floor description.
    binding.titleText.contentDescription = defaultFloorContentDescription
    binding.emptyText.contentDescription = defaultFloorContentDescription
  }

  private fun applyRouteAccessibility(binding: MainScreenBinding2, defaultFloorContentDescription: String?) {
    binding.logoImage.accessibilityTraversalAfter = binding.backButton.id
    // Route order runs back button, logo, empty text, and then title, primary button, secondary
    // button, subtitle, divider, header. The title itself gets no traversal rule here.
    binding.emptyText.accessibilityTraversalAfter = binding.logoImage.id
    binding.primaryButton.accessibilityTraversalAfter = binding.titleText.id
    binding.secondaryButton.accessibilityTraversalAfter = binding.primaryButton.id
    binding.subtitleText.accessibilityTraversalAfter = binding.secondaryButton.id
    binding.divider.accessibilityTraversalAfter = binding.subtitleText.id
    binding.toolbarView.headerLayout.accessibilityTraversalAfter = binding.divider.id

    binding.backButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    binding.filterSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    binding.toolbarView.iconImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    binding.toolbarView.titleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    binding.toolbarView.infoIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

    binding.titleText.contentDescription = defaultFloorContentDescription
    binding.emptyText.contentDescription = defaultFloorContentDescription
  }

  private fun applyNavigationAccessibility(binding: MainScreenBinding2, navigationStartedContentDescription: String?) {
    // Sends a focused event from the counter view when navigation starts.
    binding.counterText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

    // This mode changes no reading order, so the order set by an earlier mode stays in place. It
    // hides only the back button and the avatar.
    binding.backButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    binding.avatarImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

    binding.titleText.contentDescription = navigationStartedContentDescription
    binding.emptyText.contentDescription = navigationStartedContentDescription
  }

  fun applyMapModeAccessibility(
    customMapMode: NavigationMapMode?,
    binding: MainScreenBinding2,
    defaultFloorContentDescription: String?,
    navigationFloorContentDescription: String?
  ) {
    // A null mode or any other mode changes nothing, so the settings from the previous mode stay
    // on the views.
    when (customMapMode) {
      NavigationMapMode.DESTINATION_OVERVIEW -> {
        applyDefaultFloorAccessibility(binding, defaultFloorContentDescription)
      }

      NavigationMapMode.ROUTE_OVERVIEW -> {
        applyRouteAccessibility(binding, defaultFloorContentDescription)
      }

      NavigationMapMode.NAVIGATION_STARTED -> {
        applyNavigationAccessibility(binding, navigationFloorContentDescription)
      }

      else -> {}
    }
  }
}
