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
        val adapter = InputListAdapter(themeColors).also { it.setViewModel(viewModel) }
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
     * Like InputListAdapter.setViewModel: rows created before this call keep a null view model.
     */
    fun setViewModel(viewModel: BarcodeMultiScanViewModel?) {
        this.viewModel = viewModel
    }
}
