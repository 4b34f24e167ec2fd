/*
 * Binds the see-all entry of the inline choice list. The label goes straight into the text view,
 * the theme LiveData goes into the data binding, and taps are forwarded to the caller's listener
 * with the input and item. An inline accessibility delegate gives the tap action a spoken label.
 * Unlike the choice holders, nothing here marks the node as selected, because this entry carries
 * no checked state.
 */
package ui.inlinechoice

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import app.ui.StringIds
import app.databinding2.TextStateBinding
import choices.InlineChoiceItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * View holder implementation for SeeAll choiceItem.
 */
internal class SeeAllViewHolder(private val binding: TextStateBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun onSeeAllClicked(
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit,
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        view: View
    ) {
        // The listener gets the same (Input, InlineChoiceItem) pair as choice taps, so the caller
        // tells them apart by the item's type.
        inlineChoiceItemClickListener.invoke(input, inlineChoiceItem)
    }

    fun bind(
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        themeColorsLiveData: LiveData<ThemeColors>,
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit
    ) {
        // Other item kinds return early, and the text view keeps any earlier label and listener.
        if (inlineChoiceItem !is InlineChoiceItem.SeeAllChoiceItem) return

        binding.run {
            viewModel = themeColorsLiveData
            // The label is set directly on the view rather than through a binding variable.
            textView.text = inlineChoiceItem.label
            textView.setOnClickListener { view ->
                onSeeAllClicked(inlineChoiceItemClickListener, input, inlineChoiceItem, view)
            }

            // This runs on each bind and replaces the previous delegate with a new anonymous one.
            setupAccessibility(textView)
            executePendingBindings()
        }
    }

    private fun setupAccessibility(viewMoreView: View) {
        // The anonymous delegate captures the holder's binding and uses it only for a Context when
        // the node is built.
        ViewCompat.setAccessibilityDelegate(viewMoreView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The action label is always the unpressed-state string, whatever was tapped
                // before.
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        binding.root.context.getString(StringIds.action_button_unpressed_state)
                    )
                )
            }
        })
    }
}
