package app.attachments2

import android.view.View
import androidx.core.view.ViewCompat
import app.res.R
import com.zennetec.mobilesky.databinding.FragmentInputActionAttachmentModalBinding
import com.zennetec.mobilesky.databinding.ItemInputActionAttachmentBinding
import javax.inject.Inject

/**
 * Accessibility set-up of the input-action attachment screen and its rows.
 */
class AttachmentAccessibility @Inject constructor() {

    /**
     * The toolbar title is a heading and the empty-state message is announced when it changes.
     */
    fun setUp(binding: FragmentInputActionAttachmentModalBinding) {
        ViewCompat.setAccessibilityHeading(binding.toolbar.titleView, true)
        ViewCompat.setAccessibilityLiveRegion(binding.emptyState, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
    }

    /**
     * A row is read as its position label; the image and delete icon describe themselves with it.
     */
    fun applyAccessibility(binding: ItemInputActionAttachmentBinding, position: Int) {
        val label = binding.root.context.resources.getString(R.string.attachment_management_attachment_item, position.toString())
        binding.imageView.contentDescription = label
        binding.deleteIcon.contentDescription = label
        binding.shimmerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.errorView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
