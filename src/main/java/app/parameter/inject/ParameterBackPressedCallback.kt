/*
 * Passes back presses to ParameterViewModel while enabled. It starts enabled, and
 * setInterceptEnabled(false) lets the system handle back instead.
 */
package app.parameter.inject

import androidx.activity.OnBackPressedCallback
import com.zennetec.mobilesky.parameter.ParameterViewModel

internal class ParameterBackPressedCallback(
    private val parameterViewModel: ParameterViewModel
) : OnBackPressedCallback(true) {

    fun setInterceptEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    override fun handleOnBackPressed() {
        parameterViewModel.onBackPressed()
    }
}
