/*
 * Shows InputValue items in a diffing list and creates one InputViewHolder per row. Each holder
 * receives the adapter's current view model and theme colors.
 */
package app.barcode.multigroupscan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding2.ParameterInputBinding8
import app.di.factories.InputValue
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class InputListAdapter(private val themeColors: ThemeColors) :
    ListAdapter<InputValue<Input>, InputViewHolder>(InputItemDiffCallback) {

    /**
     * Read only in onCreateViewHolder. Holders that already exist keep the value they were created
     * with, so setViewModel should be called before rows are created.
     */
    private var viewModel: BarcodeMultiScanViewModel? = null

    override fun onBindViewHolder(holder: InputViewHolder, position: Int) {
        val inputVal: InputValue<Input> = getItem(position)
        holder.bind(inputVal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputViewHolder {
        val binding =
            ParameterInputBinding8.inflate(LayoutInflater.from(parent.context), parent, false)
        return InputViewHolder(binding, viewModel, themeColors)
    }

    fun setViewModel(viewModel: BarcodeMultiScanViewModel?) {
        this.viewModel = viewModel
    }
}
