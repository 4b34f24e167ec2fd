/*
 * Holds an inline loading spinner that grows from the center. The class binds holderView from the
 * base class, which is given the inline_control_loading_indicator layout. Once, at construction,
 * it adds a progress view from ProgressViewBuilderFactory, square and sized by
 * loading_indicator_spinner_size. bind and theme are empty, so the spinner looks the same whatever
 * model or theme is passed.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.Resources
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlLoadingIndicatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory

class LoadingIndicatorViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    private val progressViewFactory: ProgressViewBuilderFactory,
    resources: Resources
) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding,
    R.layout.inline_control_loading_indicator,
    composeView,
    InlineControlViewHolder.GrowFrom.Center
) {

    /**
     * This must stay above the init block: Kotlin runs initializers in declaration order, and init
     * adds the spinner to this binding.
     */
    val binding = InlineControlLoadingIndicatorBinding.bind(holderView)

    init {
        val context = inlineControlContainerBinding.root.context
        val progressView = progressViewFactory.create(context).buildProgressView()
        val progressIndicatorSize =
            resources.getDimensionPixelSize(R.dimen.loading_indicator_spinner_size)
        binding.spinnerContainer.addView(
            progressView, LinearLayout.LayoutParams(
                progressIndicatorSize,
                progressIndicatorSize
            )
        )
    }

    override fun bind(
        inlineViewModel: InlineViewModel?,
        recyclerView: RecyclerView,
        onClick: () -> Unit
    ) {
    }

    override fun theme(themingManager: ThemingManager) {
    }
}
