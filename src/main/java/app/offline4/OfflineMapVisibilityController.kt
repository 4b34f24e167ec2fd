/*
 * Keeps the map's visibility in line with the map-display setting and offline state, and mirrors
 * the offline tracker into the binding's error state.
 */
package app.offline4

import app.databinding2.MapScreenBinding
import app.res.OfflineModeManager
import app.upload3.AttachmentFeatureGate
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel

class OfflineMapVisibilityController (
    private val offlineModeTracker: OfflineModeManager,
    private val offlineFeatureConditionHelper: AttachmentFeatureGate
) {
    fun updateMapVisibility(
        binding: MapScreenBinding,
        isMapDisplay: Boolean?,
        viewModel: MapTemplateViewModel,
        isOffline: Boolean
    ) {
        if (featureIsEnabledAndIsMapDisplayIsObtained(isMapDisplay)) {
            // Example: isMapDisplay true and isOffline true give false, which hides a visible map.
            // The value is set only when it differs from the view model's current one.
            val shouldBeVisible = isMapDisplay == true && !isOffline
            if (shouldBeVisible != viewModel.isMapVisible) {
                viewModel.setMapViewVisible(shouldBeVisible)
            }
        }
        // Runs on every call, even when the gate skips the visibility step, and reads the tracker
        // rather than the isOffline argument.
        binding.setError(offlineModeTracker.isOffline)
    }

    private fun featureIsEnabledAndIsMapDisplayIsObtained(isMapDisplay: Boolean?) =
        !offlineFeatureConditionHelper.isAttachmentUploadEnabled() && isMapDisplay != null
}
