/*
 * Supplies an inline loading spinner. Each configure call builds a new LoadingIndicatorViewHolder
 * and passes it the container binding, the compose view, and the factory and resources this
 * control was created with.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.Resources

import androidx.compose.ui.platform.ComposeView

import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory

class LoadingIndicatorControl(
    private val progressViewFactory: ProgressViewBuilderFactory,
    private val resources: Resources
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return LoadingIndicatorViewHolder(
            inlineControlContainerBinding = inlineControlContainerBinding,
            composeView = composeView,
            progressViewFactory = progressViewFactory,
            resources = resources
        )
    }

}
