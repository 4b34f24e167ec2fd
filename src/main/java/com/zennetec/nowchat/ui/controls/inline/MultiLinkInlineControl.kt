/*
 * Builds one row per MultiLinkItem inside a themed container. Each row shows the label as a
 * link-colored span, a description and an optional context line. Tapping a row runs onClick and
 * then launches the item's action through linkLauncher. theme stores the ThemingManager and must
 * run before bind, because every row is styled with it as the row is added.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlMultiLinkBinding
import com.zennetec.nowchat.databinding.RowMultiLinkItemBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MultiLinkItem
import com.zennetec.nowchat.ui.models.MultiLinkViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.URLSpanNoUnderline

class MultiLinkInlineControl(private val linkLauncher: LinkLauncher) : InlineControl {

  override fun configure(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView
  ): InlineControlViewHolder {
    return MultiLinkViewHolder(inlineControlContainerBinding, composeView, linkLauncher)
  }

  inner class MultiLinkViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    private val linkLauncher: LinkLauncher
  ) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding, R.layout.inline_control_multi_link, composeView
  ) {

    private val binding = InlineControlMultiLinkBinding.bind(holderView)
    lateinit var themingManager: ThemingManager

    override fun bind(
      inlineViewModel: InlineViewModel?,
      recyclerView: RecyclerView,
      onClick: () -> Unit
    ) {
      // Clearing first keeps a rebound, recycled holder from appending rows to those of its
      // previous model. A model of any other type leaves the container empty.
      binding.multiLinkContainer.removeAllViews()
      (inlineViewModel as? MultiLinkViewModel)?.let { viewModel ->
        viewModel.multiLinkItems.forEach {
          addMultiLinkItemToRow(it, onClick)
        }
      }
    }

    private fun addMultiLinkItemToRow(multiLinkItem: MultiLinkItem, onClick: () -> Unit) {
      val context = itemView.context
      val inflater = LayoutInflater.from(context)
      // The container is passed for layout parameters but not attached yet (false). The row is
      // added further down, after all its fields are filled in.
      val rowBinding = RowMultiLinkItemBinding.inflate(inflater, binding.multiLinkContainer, false)

      // Theming must come before the span is built, since the span takes the text view's current
      // color. Reversing the order would color the span with the unthemed default.
      themingManager.themeLinkTextView(rowBinding.labelTextView)
      val spannableString = SpannableString(multiLinkItem.label)
      // The span covers the whole label, from 0 to its length; a label "Help" spans 0 to 4.
      spannableString.setSpan(
        URLSpanNoUnderline(multiLinkItem.label, rowBinding.labelTextView.currentTextColor),
        0,
        multiLinkItem.label.length,
        0
      )
      rowBinding.labelTextView.text = spannableString

      // The listener sits on the whole row, so a tap anywhere in it launches the item's action.
      rowBinding.multiLinkItem.setOnClickListener {
        onClick()
        linkLauncher.launch(context, multiLinkItem.action)
      }

      rowBinding.descriptionTextView.text = multiLinkItem.description
      rowBinding.contextTextView.text = multiLinkItem.context
      // A null or blank context hides the line entirely instead of leaving an empty gap.
      rowBinding.contextTextView.visibility =
        if (multiLinkItem.context.isNullOrBlank()) View.GONE else View.VISIBLE

      binding.multiLinkContainer.addView(rowBinding.root)
      // Joins label, description and context, each separated by a newline and a space, so
      // accessibility services read the whole row as one item.
      rowBinding.multiLinkItem.contentDescription =
        "${multiLinkItem.label}\n ${multiLinkItem.description}\n ${multiLinkItem.context}"
    }

    override fun theme(themingManager: ThemingManager) {
      this.themingManager = themingManager
      // Only the container gets the bot background; rows keep whatever their own layout sets.
      themingManager.themeBackground(
        binding.multiLinkContainer,
        ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
      )
    }
  }
}
