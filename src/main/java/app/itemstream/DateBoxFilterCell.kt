/*
 * Maps a box filter's bound views onto the inputs, labels, separator and title that FilterCell
 * restyles, and rechecks validity after every text change.
 */
package app.itemstream

import android.content.Context
import android.text.Editable
import android.view.View
import app.databinding2.BoxFilterBinding
import app.state.ThemeColors
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter

/**
 * Adapter Views class for DateBox filter popup Views
 */
class DateBoxFilterCell(context: Context, cellFilter: BoxFilter, position: Int, themeColors: ThemeColors,
                        private val binding: BoxFilterBinding) :
        FilterCell (context, cellFilter, position, themeColors) {

    override fun afterTextChanged(text: Editable?) {
        // refreshValidation runs after the base handling, recoloring inputs and labels and, with
        // accessibility on, showing an error snackbar.
        super.afterTextChanged(text)
        //Trigger validation check
        refreshValidation()
    }

    override fun getFromInput(): View = binding.minInput

    override fun getFromLabel(): TextView = binding.startLabel

    override fun getSeparator(): View = binding.separator

    override fun getTitleView(): TextView = binding.titleText

    override fun getToInput(): View = binding.maxInput

    override fun getToLabel(): TextView = binding.endLabel

    override fun isValid(): Boolean {
        // isBoxFilterInvalid returns true for acceptable input: fewer than two values or a blank
        // side pass, while '1,200' to '900' fails since 1200 > 900.
        return (cellFilter as BoxFilter).isBoxFilterInvalid()
    }
}
