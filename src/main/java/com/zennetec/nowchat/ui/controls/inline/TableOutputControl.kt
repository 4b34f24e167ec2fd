/*
 * Builds the view holder for table messages, which inflates the table layout into the message
 * container. On each bind it casts the view model to TableOutputViewModel, sets the title and
 * passes the rows to the table view. When the model has column names, they are placed in front as
 * the first row. Theming only touches the title.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlTableOutputBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TableOutputViewModel

/**
 * Shows a table sent by the agent: its title and its rows, the column names first when there are
 * any.
 */
class TableOutputControl : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = TableOutputViewHolder(inlineControlContainerBinding, composeView)

    class TableOutputViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_table_output,
        composeView,
    ) {
        private val binding = InlineControlTableOutputBinding.bind(holderView)

        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // The base bind runs first, even when the model turns out not to be a table.
            super.bind(inlineViewModel, recyclerView, onClick)
            // Any other kind of view model leaves the title and table exactly as they were.
            val model = inlineViewModel as? TableOutputViewModel ?: return
            binding.titleTextView.text = model.title
            val rows = model.rows.orEmpty()
            // The first argument tells the table that its first row is a header. For example,
            // columns [Name, Qty] with two rows produce three rows, the first being the header.
            // Without column names the two rows go in unchanged, and a null row list produces no
            // rows.
            binding.outputTableView.addRows(
                model.hasColumnNames(),
                if (model.hasColumnNames()) listOf(model.columnNames.orEmpty()) + rows else rows,
            )
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeTextViewPrimary(binding.titleTextView)
        }
    }
}
