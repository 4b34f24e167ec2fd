/*
 * Sets the spoken description of a parameter value row, joining a required hint, a prompt and the
 * current value with commas.
 */
package app.parameter.dialog

import android.content.res.Resources
import android.widget.Button
import androidx.lifecycle.LiveData
import app.res.ResourceIds3
import app.databinding2.SectionBinding4
import app.upload2.AccessibilityHelper

class ParameterVoiceOver(private val resources: Resources) {

    fun applyValueAccessibility(
        binding: SectionBinding4,
        isMandatory: Boolean,
        isUploadingValues: LiveData<List<String>>?
    ) {
        with(AccessibilityHelper) {
            // The text is read inside the block, so it reflects the caption and label when the
            // block runs, not when this method is called.
            binding.valueLayout.setAccessibilityNodeInfo {
                val value = binding.caption.text
                val valuePrompt = binding.label.text
                roleDescription = Button::class.java.simpleName
                val mandatoryPart = if (isMandatory) {
                    resources.getString(ResourceIds3.hint_required)
                } else ""
                val separator = ", "
                // The label is used only when the uploading list exists and is empty; a null
                // LiveData, null value or non-empty list switches to the generic hint.
                val prompt = if (isUploadingValues?.value?.isEmpty() == true) {
                    valuePrompt
                } else {
                    resources.getString(ResourceIds3.text_hint)
                }
                contentDescription = mandatoryPart + separator + prompt + separator + value
            }
        }
    }
}
