package app.itemstream

import android.content.Context
import app.databinding2.DurationFilterBinding
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter

/**
 * Writes the duration shown in the filter's start text into the given value slot of the filter
 * whenever that text changes.
 */
class DurationTextWatcher(
    context: Context,
    durationFilter: DurationFilter,
    position: Int,
    themeColors: ThemeColors,
    private val binding: DurationFilterBinding
) : CellFilterTextWatcher(context, durationFilter, position, themeColors) {

    fun bindInput() {
        binding.titleText.addTextChangedListener(this)
    }
}
