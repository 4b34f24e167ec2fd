/*
 * Passes each finished edit of a filter text field to FilterListAdapter.updateCellFilter, along
 * with context, filter and field position. The before and on-change hooks do nothing.
 */
package app.itemstream

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter

open class CellFilterTextWatcher(
    val context: Context,
    val cellFilter: CellFilter,
    private val position: Int,
    val themeColors: ThemeColors
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        // Position 0 sends the text as the first value with an empty second, and any other
        // position sends it as the second value with an empty first.
        if (position == 0) {
            FilterListAdapter.updateCellFilter(
                cellFilter, s.toString(), "", position, context)
        } else {
            FilterListAdapter.updateCellFilter(
                cellFilter, "", s.toString(), position, context)
        }
    }
}
