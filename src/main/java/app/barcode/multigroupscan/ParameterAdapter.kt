package app.barcode.multigroupscan

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.factories.InputValue
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Review list of the multi-group scan: one row per finished group, each row listing that group's
 * inputs through an InputListAdapter.
 */
class ParameterAdapter(private val themeColors: ThemeColors) :
    ListAdapter<List<InputValue<Input>>, ParameterAdapter.GroupViewHolder>(InputGroupDiffCallback) {

    private var viewModel: BarcodeMultiScanViewModel? = null

    class GroupViewHolder(val list: RecyclerView, val adapter: InputListAdapter) : RecyclerView.ViewHolder(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // The rows take no view model: their touches act on the newest group (the scan list's), never on a listed one.
        val adapter = InputListAdapter(themeColors)
        val list = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return GroupViewHolder(list, adapter)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.adapter.submitList(getItem(position))
    }

    /**
     * The screen hands its view model here as to the scan list; the review rows don't take it (see onCreateViewHolder).
     */
    fun setViewModel(viewModel: BarcodeMultiScanViewModel?) {
        this.viewModel = viewModel
    }
}
