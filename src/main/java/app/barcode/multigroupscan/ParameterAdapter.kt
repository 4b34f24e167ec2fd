package app.barcode.multigroupscan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ParameterInputBinding8
import app.di.factories.InputValue
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Review list of the multi-group scan: one row per finished group, each row listing that group's
 * inputs through InputViewHolder rows (ReviewRows).
 */
class ParameterAdapter(private val themeColors: ThemeColors) :
    ListAdapter<List<InputValue<Input>>, ParameterAdapter.GroupViewHolder>(InputGroupDiffCallback) {

    private var viewModel: BarcodeMultiScanViewModel? = null

    inner class GroupViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list) {
        val adapter = ReviewRows(this).also { list.adapter = it }
    }

    /**
     * A listed group's rows, bound by InputViewHolder with no view model (its handlers act on the newest group); the
     * group's first row shows the remove icon (unless read-only, as InputViewHolder's remove), which removes the group,
     * and a code's Done sets it in the group. A group being removed has no position and sends nothing.
     */
    inner class ReviewRows(private val group: GroupViewHolder) : ListAdapter<InputValue<Input>, InputViewHolder>(InputItemDiffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputViewHolder {
            val binding = ParameterInputBinding8.inflate(LayoutInflater.from(parent.context), parent, false)
            // Here the icon deletes the whole group, not the one code.
            binding.actionImage.contentDescription = parent.context.getString(com.zennetec.mobilesky.R.string.delete)
            return InputViewHolder(binding, null, themeColors)
        }

        override fun onBindViewHolder(holder: InputViewHolder, position: Int) {
            holder.bind(getItem(position))
            val binding = DataBindingUtil.getBinding<ParameterInputBinding8>(holder.itemView)!!
            binding.setViewModel(binding.getViewModel()?.let { row -> row.copy(isRemoveButtonShow = position == 0 && !row.isReadOnly,
                onRemoveButtonClicked = { _, _ -> send { ScanEvent.OnReviewListItemRemove(it) } },
                onDoneButtonTapped = { text, name -> send { ScanEvent.OnReviewDoneButtonClicked(text, it, name) } }) })
            binding.executePendingBindings()
        }

        private fun send(event: (Int) -> ScanEvent) =
            group.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { viewModel?.onViewAction(event(it)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val list = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context)
            isNestedScrollingEnabled = false
        }
        return GroupViewHolder(list)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.adapter.submitList(getItem(position))
    }

    /**
     * The screen hands its view model here as to the scan list; the review rows send their group's events to it.
     */
    fun setViewModel(viewModel: BarcodeMultiScanViewModel?) {
        this.viewModel = viewModel
    }
}
