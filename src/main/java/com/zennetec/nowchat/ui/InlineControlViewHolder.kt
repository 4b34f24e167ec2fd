/*
 * Base holder for inline chat controls. It wraps a container binding and a Compose view, hides
 * rows whose model is hidden, routes clicks and long clicks to an optional menu manager, and runs
 * grow and shrink animations. Subclasses supply theming and may override bind, bindUpdate and the
 * animation hooks. The animations scale the container around a pivot that GrowFrom places on the
 * bottom edge. animateIn and animateOut return their animator, and animateEnd restores full scale
 * and opacity.
 */
package com.zennetec.nowchat.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel

abstract class InlineControlViewHolder(
    val containerBinding: InlineControlContainerBinding,
    val composeView: ComposeView,
    private val animationGrowFrom: GrowFrom = GrowFrom.Start,
    private val longClickMenuManager: LongClickMenuManager? = null,
) : RecyclerView.ViewHolder(
        containerBinding.root,
) {
    enum class GrowFrom {
        Start,
        Center,
        End,
    }

    /**
     * Computed on each read because the item width is known only after layout; for a
     * 300-pixel-wide item, Center gives 150 and End gives 300.
     */
    private val pivot: Float
        get() =
            when (animationGrowFrom) {
                GrowFrom.Start -> 0F
                GrowFrom.Center -> (itemView.width.toFloat() / 2)
                GrowFrom.End -> itemView.width.toFloat()
            }

    open fun bind(
        inlineViewModel: InlineViewModel?,
        recyclerView: RecyclerView,
        onClick: () -> Unit,
    ) {
        // A null model counts as visible; a hidden row is set to GONE and also given zero height.
        val isHidden = inlineViewModel?.isHidden == true
        containerBinding.root.visibility = if (isHidden) View.GONE else View.VISIBLE
        containerBinding.root.layoutParams.height =
            if (isHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        containerBinding.inlineControlContainer.isLongClickable = true
        containerBinding.inlineControlContainer.isClickable = true
        containerBinding.inlineControlContainer.isFocusable = true
        // Listeners are attached only when both a menu manager and a model exist; otherwise
        // earlier listeners are cleared from a recycled view.
        if (longClickMenuManager != null && inlineViewModel != null) {
            containerBinding.inlineControlContainer.setOnLongClickListener {
                longClickMenuManager.onLongClicked(it.context, inlineViewModel)

                // Consume the event
                true
            }
            containerBinding.inlineControlContainer.setOnClickListener {
                longClickMenuManager.onClicked(it.context, inlineViewModel)
            }
        } else {
            containerBinding.inlineControlContainer.setOnLongClickListener(null)
            containerBinding.inlineControlContainer.setOnClickListener(null)
        }
    }

    abstract fun theme(themingManager: ThemingManager)

    /**
     * Does nothing by default; subclasses that handle partial payload updates override it.
     */
    open fun bindUpdate(
        inlineViewModel: InlineViewModel?,
        payload: List<Any?>,
    ) {}

    open fun animateMoveEnabled(): Boolean = true

    /**
     * Starts at zero scale from the pivot on the bottom edge with full alpha, so animateIn grows
     * the control into place.
     */
    open fun prepareAnimateIn() {
        containerBinding.inlineControlContainer.apply {
            this.scaleX = 0f
            this.scaleY = 0f
            this.pivotX = pivot
            this.pivotY = height.toFloat()
            this.alpha = 1F
        }
    }

    open fun animateIn(): ViewPropertyAnimator? {
        val view = containerBinding.inlineControlContainer
        prepareAnimateIn()
        return view.animate().alpha(1f).scaleX(1f).scaleY(1f)
    }

    open fun animateOut(): ViewPropertyAnimator? {
        val view = containerBinding.inlineControlContainer
        view.apply {
            this.scaleX = 1f
            this.scaleY = 1f
            this.pivotX = pivot
            this.pivotY = view.height.toFloat()
            this.alpha = 1F
        }
        // Only scale animates out; alpha stays at 1.
        return view.animate().scaleX(0f).scaleY(0f)
    }

    /**
     * Resets scale and alpha on the container and alpha on the item view, so a reused view does
     * not keep the shrunk or faded state an animation left behind.
     */
    open fun animateEnd() {
        containerBinding.inlineControlContainer.apply {
            this.scaleX = 1f
            this.scaleY = 1f
            this.alpha = 1F
        }
        itemView.alpha = 1F
    }
}
