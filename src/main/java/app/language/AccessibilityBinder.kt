/*
 * Each method sets up accessibility for one binding kind (a screen root, a header or a choice
 * item) and reports the outcome as a Result.
 */
package app.language

import app.databinding2.ChoiceItemBinding
import app.databinding2.AbstractHeaderBinding
import androidx.databinding.ViewDataBinding

interface AccessibilityBinder {
    fun setupRootAccessibility(binding: ViewDataBinding): Result<Unit>
    fun setupLanguageAccessibility(binding: AbstractHeaderBinding): Result<Unit>
    fun setupItemAccessibility(binding: ChoiceItemBinding): Result<Unit>
}
