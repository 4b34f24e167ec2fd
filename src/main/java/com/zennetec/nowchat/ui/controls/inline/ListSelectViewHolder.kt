/*
 * Holds an option-select view whose configuration comes from the ListConfigProvider for each bound
 * model, together with the click callback. theme styles the option view's background, the tail
 * layout and the text view with id textView inside the option view.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlOptionSelectBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.sdk.mam.ui.views.TextView

/**
 * View holder for an inline control that shows a list of options to select from,
 * configured through a [ListConfigProvider].
 */
class ListSelectViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    val control: ListConfigProvider
) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding, R.layout.inline_control_option_select, composeView
) {

    private val binding: InlineControlOptionSelectBinding = InlineControlOptionSelectBinding.bind(holderView)

    override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
        // A model that is not a SelectOptionViewModel returns early, so the view keeps whatever
        // configuration it was last given.
        if (inlineViewModel !is SelectOptionViewModel) return
        binding.optionSelectView.configure(control.getViewConfig(inlineViewModel), onClick)
    }

    override fun theme(themingManager: ThemingManager) {
        with(themingManager) {
            themeBackground(binding.optionSelectView, ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
            themeTailLinearLayout(binding.tailLinearLayout)
            // The non-null assertion throws a NullPointerException if the option-select view holds
            // no view with id textView.
            themeTextViewPrimary(binding.optionSelectView.findViewById<TextView>(R.id.textView)!!)
        }
    }
}
