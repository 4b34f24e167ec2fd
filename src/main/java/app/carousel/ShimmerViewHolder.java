/*
 * Placeholder row of four cards whose background colours pulse between the theme's shimmer start
 * and end colours. SectionAdapter starts the animation when binding and again when the view is
 * reattached, and stops it when the view is detached. The holder tracks one animator in a field;
 * stopShimmer must run before a new start, or the earlier animator keeps running untracked.
 */
package app.carousel;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.zennetec.mobilesky.utils.BindingViewHolder;

import javax.inject.Provider;
import app.databinding2.FourCardBinding;
import app.state.ThemeColors;

public class ShimmerViewHolder extends BindingViewHolder<FourCardBinding> {

    /**
     * Null whenever no animation is tracked; startShimmer replaces it without stopping the
     * previous one.
     */
    private ValueAnimator shimmerAnimator = null;
    private final Provider<ThemeColors> themeProvider;

    public ShimmerViewHolder(FourCardBinding binding, final Provider<ThemeColors> themeProvider) {
        super(binding);
        this.themeProvider = themeProvider;
    }

    /**
     * On each frame, the same interpolated colour is applied to all four cards, so they pulse in
     * step.
     */
    private void updateShimmerColors(ValueAnimator valueAnimator) {
        binding.cardOne.setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
        binding.cardTwo.setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
        binding.cardThree.setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
        binding.cardFour.setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }

    public void stopShimmer() {
        if (shimmerAnimator != null) {
            // The animation is finished, its listeners are dropped and the field is cleared, so a
            // later start begins with a fresh animator.
            shimmerAnimator.end();
            shimmerAnimator.removeAllUpdateListeners();
            shimmerAnimator = null;
        }
    }

    public void startShimmer() {
        // Hide the shimmer placeholder from accessibility services
        String viewId = String.format("shimmerLayout: %s", View.generateViewId());
        binding.getRoot().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.getRoot().setContentDescription(viewId);

        int fromColor = themeProvider.get().getShimmerStartColor();
        int toColor = themeProvider.get().getShimmerEndColor();
        // ArgbEvaluator interpolates each colour channel separately, so intermediate frames blend
        // the two theme colours instead of the raw integers.
        shimmerAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        // One-second pass from start to end colour, then back in reverse, repeating until
        // stopShimmer is called.
        shimmerAnimator.setDuration(1000);
        shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shimmerAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shimmerAnimator.addUpdateListener(this::updateShimmerColors);
        shimmerAnimator.start();
    }
}
