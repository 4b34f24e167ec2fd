/*
 * Base view holder for cells that can be shown while offline. Once switched on, taps on the label,
 * the icon or the offline text show a warning snackbar that names the offline text. The three
 * views are optional lookups in the bound layout, and any that are missing are skipped.
 */
package app.carousel

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.res.R
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.SnackbarFactory

abstract class OfflineAwareViewHolder<B : ViewDataBinding>(
        binding: B,
        val themeColors: Provider<ThemeColors>
) : BindingViewHolder<B>(binding) {
    private val labelView: TextView? = itemView.findViewById(R.id.cell_label)
    private val iconView: ImageView? = itemView.findViewById(R.id.icon_image_view)
    private val unavailableTextView: TextView? = itemView.findViewById(R.id.offline_text_view)

    private fun showOfflineMessage() {
        // Uses the offline text view's current text. If that view is missing, no snackbar is
        // shown, even when the label or the icon is tapped.
        unavailableTextView?.let {
            SnackbarFactory.createWarningSnackbar(
                            "${it.text} is not available offline.",
                            themeColors.get()
                    )
                    .show(itemView)
        }
    }

    /**
     * Passing false leaves any listeners that are already set unchanged. It does not remove them.
     */
    fun setOfflineClickEnabled(isOfflineDisabled: Boolean) {
        if (isOfflineDisabled) {
            labelView?.setOnClickListener { showOfflineMessage() }
            iconView?.setOnClickListener { showOfflineMessage() }
            unavailableTextView?.setOnClickListener { showOfflineMessage() }
        }
    }
}
