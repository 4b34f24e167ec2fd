package app.itemstream

import android.content.Context
import android.text.Editable
import app.databinding2.BoxFilterBinding
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter

/**
 * Watches the minimum (position 0) or maximum (position 1) input of a box filter: each edit is
 * written into the filter, which is then handed back to the binding so the bound views follow it.
 */
class ReferenceListActionHandler(
    context: Context,
    private val boxFilter: BoxFilter,
    position: Int,
    themeColors: ThemeColors,
    private val binding: BoxFilterBinding
) : CellFilterTextWatcher(context, boxFilter, position, themeColors) {

    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        binding.setFilter(boxFilter)
    }
}
