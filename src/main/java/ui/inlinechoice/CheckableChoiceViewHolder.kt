/*
 * Binds only CheckableChoiceItem entries to a ButtonBinding2 row. It passes the item and theme
 * LiveData into data binding, forwards button clicks to the caller's listener with the input and
 * item, and installs CheckableChoiceAccessibilityDelegate on the button. Any other item type
 * returns before touching the views.
 */
package ui.inlinechoice

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonBinding2
import app.state.ThemeColors
import choices.InlineChoiceItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * The binding is internal so CheckableChoiceAccessibilityDelegate can read its root context.
 */
class CheckableChoiceViewHolder(internal val binding: ButtonBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    private fun onChoiceClicked(
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit,
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        view: View
    ) {
        // Only the input and item reach the listener; the clicked view is not passed on.
        inlineChoiceItemClickListener.invoke(input, inlineChoiceItem)
    }

    /**
     * A new delegate is built on each bind, so it captures the current item and replaces the one
     * left by an earlier bind of this recycled holder.
     */
    private fun setupAccessibility(
        choiceLabelView: View,
        checkableChoice: InlineChoiceItem.CheckableChoiceItem
    ) {
        // Attach a custom AccessibilityDelegateCompat
        ViewCompat.setAccessibilityDelegate(
            choiceLabelView,
            CheckableChoiceAccessibilityDelegate(checkableChoice, choiceLabelView, this)
        )
    }

    fun bind(
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        themeColorsLiveData: LiveData<ThemeColors>,
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit
    ) {
        // For another item kind the views keep whatever an earlier bind set.
        if (inlineChoiceItem !is InlineChoiceItem.CheckableChoiceItem) return

        binding.run {
            selectedOption = inlineChoiceItem
            status = themeColorsLiveData
            // setOnClickListener replaces the previous listener, so a recycled row reports the
            // item it now shows.
            button.setOnClickListener { view ->
                onChoiceClicked(inlineChoiceItemClickListener, input, inlineChoiceItem, view)
            }

            setupAccessibility(button, inlineChoiceItem)
            // This applies the new variables immediately instead of on the next frame, so the row
            // is not drawn with the previous item.
            executePendingBindings()
        }
    }
}
