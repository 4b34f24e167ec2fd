/*
 * Shows a list of more-action entries as tappable text cards in a RecyclerView. Each card displays
 * the entry's title and, when tapped, passes the entry's selectable item to the owner's click
 * callback. The theme colors are bound once per holder when it is created. List updates go through
 * ListAdapter, which compares old and new lists with DIFF_CALLBACK.
 */
package app.di.members

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import app.databinding2.TextCardBinding
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

class MoreActionsAdapter(
    private val themeColors: ThemeColors,
    private val onItemClick: (SelectableMoreActionItem) -> Unit
) :
    ListAdapter<MoreActionType, MoreActionsAdapter.ActionViewHolder>(DIFF_CALLBACK) {

    inner class ActionViewHolder(private val binding: TextCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MoreActionType) {
            with(binding.titleText) {
                text = item.title
                setOnClickListener {
                    onItemClick.invoke(item.item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TextCardBinding.inflate(layoutInflater, parent, false)
        // Theme colors are set here, not in bind, so a recycled holder keeps them and each rebind
        // only changes the text and the click listener.
        binding.setItem(themeColors)
        return ActionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MoreActionType.Attribution -> holder.bind(item)
            is MoreActionType.Option -> holder.bind(item)
        }
    }

    /**
     * The view type is the entry's typeId. onCreateViewHolder ignores viewType, so every type gets
     * the same layout, but RecyclerView keeps recycled holders in a separate pool per typeId.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).typeId
    }

    companion object {
        /**
         * Both checks use equality, so an entry whose data changes counts as a removal plus an
         * insertion rather than an in-place change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MoreActionType>() {
            override fun areItemsTheSame(oldItem: MoreActionType, newItem: MoreActionType) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: MoreActionType, newItem: MoreActionType) =
                oldItem == newItem
        }
    }
}
