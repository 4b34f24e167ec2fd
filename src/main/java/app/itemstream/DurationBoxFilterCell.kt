/*
 * Maps a duration filter's bound views onto the pieces FilterCell restyles, using TextView inputs
 * for the from and to durations, and judges validity by comparing both durations in milliseconds.
 */
package app.itemstream

import android.content.Context
import android.view.View
import app.databinding2.DurationFilterBinding
import app.state.ThemeColors
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter

/**
 * Adapter Views class for DurationBox filter popup Views
 */
class DurationBoxFilterCell(context: Context, cellFilter: DurationFilter, position: Int,
                            themeColors: ThemeColors,
                            private val binding: DurationFilterBinding) :
    FilterCell (context, cellFilter,position, themeColors) {

    override fun getFromLabel(): TextView  = binding.fromDurationLabel

    override fun getSeparator(): View = binding.horizontalSeparator

    override fun getTitleView(): TextView = binding.title

    override fun getToLabel(): TextView  = binding.toDurationLabel

    override fun isValid(): Boolean {
        // Passes when either side is missing or blank; otherwise '1 02:30' to '2 00:00' passes
        // because 95,400,000 ≤ 172,800,000.
        return (cellFilter as DurationFilter).isDurationFilterInvalid()
    }

    override fun getFromInput(): TextView  = binding.fromDuration

    override fun getToInput(): TextView  = binding.toDuration
}
