package embedded.pager

import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import rotation.RotationManager

/**
 * Encapsulates the screen-rotation policy for the embedded document pager.
 *
 * When rotation is mutable and a pager model is selected, URL-type templates are handed to
 * [RotationManager.unlockRotation] and all other template types to [RotationManager.lockRotation],
 * each with the parent [Fragment]'s activity.
 */
class RotationVisibilityManager(private val rotationManager: RotationManager) {

    /**
     * Applies the rotation behaviour for the selected template to the parent [Fragment]'s activity.
     *
     * @param isRotationMutable Whether rotation may be changed; nothing happens when false.
     * @param currentTemplateModel The selected pager model; nothing happens when null.
     * @param parentFragment The [Fragment] whose activity is passed to the rotation manager.
     */
    fun applyRotationPolicy(
        isRotationMutable: Boolean,
        currentTemplateModel: BasicEmbeddedTemplateModel?,
        parentFragment: Fragment
    ) {
        // Both conditions must hold; otherwise the current rotation setting is left untouched.
        if (isRotationMutable && currentTemplateModel != null) {
            // Only URL templates may rotate freely; every other type, including future ones, is
            // locked.
            val isUrl = currentTemplateModel.templateType == TemplateType.URL
            // The activity may be null if the fragment is detached; it is passed as-is to the
            // rotation manager.
            if (isUrl) rotationManager.unlock(parentFragment.activity)
            else rotationManager.lock(parentFragment.activity)
        }
    }
}
