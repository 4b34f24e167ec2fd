/*
 * Binds only ButtonStyle items to a ButtonStateBinding row. It sets the item and theme LiveData as
 * binding variables, sends button clicks to the caller's listener, and attaches
 * ChoiceAccessibilityDelegate so the announced state matches the item. Any other item type is
 * ignored.
 */
package ui.inlinechoice

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonStateBinding
import app.state.ThemeColors
import choices.InlineChoiceItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

internal class ChoiceItemViewHolder(private val binding: ButtonStateBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun onChoiceClicked(
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit,
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        view: View
    ) {
        // The view argument is not forwarded; the listener gets the input and item.
        inlineChoiceItemClickListener.invoke(input, inlineChoiceItem)
    }

    /**
     * Each call installs a fresh delegate that holds the current item, replacing one from an
     * earlier bind.
     */
    private fun bindAccessibility(choiceLabelView: View, inlineChoiceItem: InlineChoiceItem.ButtonStyle) {
        // Attach a custom AccessibilityDelegateCompat
        ViewCompat.setAccessibilityDelegate(
            choiceLabelView,
            ChoiceAccessibilityDelegate(inlineChoiceItem, choiceLabelView)
        )
    }

    fun bind(
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        themeColorsLiveData: LiveData<ThemeColors>,
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit
    ) {
        // Non-ButtonStyle items return early and leave earlier bound values in place.
        if (inlineChoiceItem !is InlineChoiceItem.ButtonStyle) return

        binding.run {
            buttonState = inlineChoiceItem
            liveItem = themeColorsLiveData
            // The lambda captures this bind's input and item, and it replaces any earlier listener
            // on the reused button.
            button.setOnClickListener { view ->
                onChoiceClicked(inlineChoiceItemClickListener, input, inlineChoiceItem, view)
            }
            bindAccessibility(button, inlineChoiceItem)
            // Executes pending binding updates now, so the recycled row shows the new state before
            // it is drawn.
            executePendingBindings()
        }
    }
}
