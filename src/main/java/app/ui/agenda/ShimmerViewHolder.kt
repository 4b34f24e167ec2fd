/*
 * Animates a two-card loading placeholder. startShimmer moves both cards' background back and
 * forth between the theme's background and shimmer colors, with no end. stopShimmer ends the
 * animator and releases it. startShimmer overwrites the stored animator without stopping the old
 * one, so the caller needs to call stopShimmer before starting again or recycling the row.
 */
package app.ui.agenda

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import app.databinding2.CardPairBinding
import app.state.ThemeColorsLiveData
import com.zennetec.mobilesky.utils.BindingViewHolder

class ShimmerViewHolder(
    binding: CardPairBinding,
    private val themeColors: ThemeColorsLiveData
) : BindingViewHolder<CardPairBinding>(binding) {

    private var shimmerAnimator: ValueAnimator? = null

    fun stopShimmer() {
        shimmerAnimator?.run {
            // end() settles the animation before its listeners are detached, so the cards keep the
            // final color.
            end()
            removeAllUpdateListeners()
        }
        shimmerAnimator = null
    }

    fun startShimmer() {
        // A freshly generated view ID makes each description unique, while the container itself is
        // excluded from accessibility.
        val contentDesc = String.format("shimmerLayout: %s", View.generateViewId())
        binding.container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.container.contentDescription = contentDesc
        shimmerAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            themeColors.value?.backgroundColor,
            themeColors.value?.shimmerColor
        )?.apply {
            // Each pass lasts 1000 ms; with REVERSE and INFINITE, one full cycle back to the
            // background color takes 2000 ms.
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                binding.cardLeft.setCardBackgroundColor(it.animatedValue as Int)
                binding.cardRight.setCardBackgroundColor(it.animatedValue as Int)
            }
            start()
        }
    }
}
