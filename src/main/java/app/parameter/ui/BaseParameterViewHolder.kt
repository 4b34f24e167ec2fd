package app.parameter.ui

import android.os.Handler
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.ui.R
import app.upload2.AccessibilityHelper
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import logging.AppLogger

/**
 * Base class for all parameter view holders. Different input types extend this class to provide
 * specific rendering capabilities while sharing common functionality.
 */
sealed class BaseParameterViewHolder(
    binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root),
    LifecycleOwner {
    /**
     * Each holder owns its own registry, so bindings and observers tied to this holder follow
     * onStart and onStop rather than the screen's lifecycle.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private var pendingFocus: Runnable? = null
    private var pendingFocusHandler: Handler? = null

    /**
     * Formats the label for the input, using the mandatory label format for mandatory inputs
     */
    protected fun formatLabel(input: Input): String =
        if (input.mandatory) {
            // The format string takes the label as its single argument; optional inputs show the
            // label unchanged.
            String.format(
                itemView.resources.getString(R.string.mandatory_label_format),
                input.label.orEmpty(),
            )
        } else {
            input.label.orEmpty()
        }

    /**
     * Sends an accessibility event for this item after a delay when its input is the one the
     * parameter view model is waiting to focus
     */
    protected fun requestFocusIfMatched(
        input: InputElement,
        viewModel: ParameterViewModel?,
        mainThreadHandler: Handler,
    ) {
        pendingFocus?.let { pendingFocusHandler?.removeCallbacks(it) }
        pendingFocus = null
        if (viewModel != null) {
            val focusedId = viewModel.pendingAccessibilityInputId()
            // Only the input whose id matches the pending id is announced; a null pending id
            // announces nothing.
            if (focusedId != null && focusedId == input.id) {
                // The 750 ms delay runs after bind returns; if the holder is rebound first, the
                // earlier post is removed before the new binding is considered.
                val runnable = Runnable {
                    pendingFocus = null
                    sendAccessibilityEvent(input, this, viewModel)
                }
                pendingFocus = runnable
                pendingFocusHandler = mainThreadHandler
                mainThreadHandler.postDelayed(runnable, 750)
            }
        }
    }

    private fun sendAccessibilityEvent(
        inputElement: InputElement,
        holder: BaseParameterViewHolder,
        viewModel: ParameterViewModel,
    ) {
        AppLogger.log("Sending accessibility event for input: ${inputElement.name}")

        AccessibilityHelper.applyDefaultActionDelegate(holder.itemView)
        // Clearing the pending id makes this a one-shot, so later rebinds of the same input do not
        // announce it again.
        viewModel.updatePendingAccessibilityInputId(null)
    }

    open fun onStart() {
        // Nothing moves the registry to ON_START except these calls, so lifecycle-bound observers
        // stay inactive until onStart runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    open fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
