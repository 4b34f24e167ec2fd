/*
 * Decides whether an input shows a loading shimmer. The shimmer shows when the element's name is
 * in the affected-names list and the tracker does not report offline. Both the affected list and
 * the current input value feed a derived shimmerVisible LiveData. Its observer shows or hides the
 * view, runs a pulsing colour animation and pushes this binder into four binding variables.
 * Observers are registered from init once the owner reaches STARTED, and a flag ensures they are
 * added only once. Because LiveData replays its latest value to a new observer, setInputValue
 * works before or after registration.
 */
package app.parameter.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.factories.InputValue
import app.res.OfflineModeManager
import app.res.ResourceIds
import app.state.ThemeColors
import app.upload2.setGone
import app.upload2.setRoundedCornerOutline
import app.upload2.setVisible
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import kotlinx.coroutines.launch

/**
 * Only the element's name is read from T. Without a lifecycle owner no observer is registered and
 * the shimmer never changes. Without a tracker the input counts as online. Without theme colors
 * the view is shown but not animated.
 */
class ShimmerAffectedInputBinder<T: InputElement> (
    private val shimmerView: View,
    private val offlineModeTracker: OfflineModeManager?,
    private val themeColorsLiveData: LiveData<ThemeColors>?,
    private val affectedInputsLiveData : LiveData<List<String>>,
    private val lifecycleOwner: LifecycleOwner?,
    private val binding: ViewDataBinding)
{

    private val inputValue = MutableLiveData<InputValue<T>?>()
    private val shimmerVisible = MutableLiveData<Boolean>()
    private var shimmerAnimator: ValueAnimator? = null
    /**
     * Set only once registration actually happens.
     */
    private var observersAdded = false

    init{
        val cornerRadius = shimmerView.resources.getDimension(ResourceIds.shimmerCornerRadius)
        // Clips the shimmer view to a rounded outline with the shimmer corner radius.
        shimmerView.setRoundedCornerOutline(cornerRadius, 0)
        lifecycleOwner?.lifecycleScope?.launch {
            // Runs again on each STARTED entry; the flag makes repeat calls return at once.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeInputs()
            }
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                removeObservers()
            }
        }

    }

    fun getShimmerVisible(): LiveData<Boolean> {
        return shimmerVisible
    }
    fun setInputValue(inputValue: InputValue<T>) {
        this.inputValue.value = inputValue
    }

    private fun checkOfflineMode(): Boolean {
        // A null tracker counts as online.
        return offlineModeTracker?.isOffline ?: false
    }

    /**
     * Observers are registered once; they stay tied to the owner and resume on each STARTED entry.
     */
    fun observeInputs() {
        if (observersAdded) return
        lifecycleOwner?.let {
            // The flag is set only when an owner exists, so calls without an owner register
            // nothing.
            observersAdded = true

            // For example, with affected ["a","b"], name "b" and online, the shimmer is visible;
            // when offline it is hidden. A value that is not yet set gives a null name, which
            // never matches.
            affectedInputsLiveData.observe(it, Observer { affectedInputs ->
                shimmerVisible.value =
                    affectedInputs.contains(inputValue.value?.inputElement?.name) && !checkOfflineMode()
            })

            // Elvis binds tighter than &&, so a list that has not emitted yet gives false before
            // the offline check. Offline changes alone do not trigger a re-evaluation.
            inputValue.observe(it, Observer { inputElement ->
                shimmerVisible.value =
                    affectedInputsLiveData.value?.contains(inputElement?.inputElement?.name) ?: false && !checkOfflineMode()
            })

            shimmerVisible.observe(it, Observer { visible ->
                if (visible) {
                    showShimmer()
                } else {
                    hideShimmer()
                }
                // data-binding variable ids that read their state from this binder
                binding.setVariable(4, this)
                binding.setVariable(7, this)
                binding.setVariable(5, this)
                binding.setVariable(6, this)
                // Applies the new variables at once so bound views reflect the current state.
                binding.executePendingBindings()
            })
        }
    }

    private fun cancelAnimator() {
        shimmerAnimator?.apply {
            end()
            removeAllUpdateListeners()
        }
        shimmerAnimator = null
    }

    private fun removeObservers() {
        lifecycleOwner?.let {
            // removeObservers(owner) drops every observer registered with this owner on these
            // LiveData, including any outside this binder.
            affectedInputsLiveData.removeObservers(it)
            inputValue.removeObservers(it)
            shimmerVisible.removeObservers(it)
        }
    }

    private fun showShimmer() {
        shimmerView.setVisible()

        themeColorsLiveData?.let {
            startColorAnimation(it)
        }
    }

    private fun hideShimmer() {
        shimmerView.setGone()
        cancelAnimator()
    }

    /**
     * With no theme colors yet, no animation is started.
     */
    private fun startColorAnimation(themeColors: LiveData<ThemeColors>) {
        // Cancelling first keeps repeated true emissions from stacking animators.
        cancelAnimator()
        val colors = themeColors.value ?: return
        shimmerAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            colors.shimmerStartColor,
            colors.shimmerEndColor
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            // Recolours the shimmer background on every animation frame.
            addUpdateListener { animator ->
                shimmerView.setBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
    }

}
