/*
 * Inflates three view bindings from a Context's LayoutInflater and toggles a progress overlay on a
 * chart panel binding; the class holds no state, so each call is independent.
 */
package indoormap.reservation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding2.ChartPanelBinding
import app.databinding2.ItemHeaderBinding
import app.databinding2.LayoutListBinding
import app.databinding2.ScreenLayoutBinding

class IndoorMapBindingFactory {
    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    fun inflateScreenLayout(context: Context): ScreenLayoutBinding =
        ScreenLayoutBinding.inflate(LayoutInflater.from(context))

    fun inflateItemHeader(context: Context): ItemHeaderBinding =
        ItemHeaderBinding.inflate(LayoutInflater.from(context))

    fun inflateLayoutList(context: Context): LayoutListBinding =
        LayoutListBinding.inflate(LayoutInflater.from(context))

    fun setProgressVisible(binding: ChartPanelBinding, value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay also takes up no layout space.
        binding.frameOverlay.visibility = if (value) View.VISIBLE else View.GONE
    }
}
