/*
 * Lists every FavoritesViewModel.SortType value as one tappable row and reports the tapped value
 * to listener. onCreateViewHolder inflates a row, applies themeColors to it and gives the holder
 * the listener held at that moment. onBindViewHolder then labels the row from the type's string
 * resource and sets its click handler.
 */
package app.docviewer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.InputActionBinding
import app.favorites.FavoritesViewModel
import app.res.R2.ResourceIds2
import app.state.ThemeColors

/**
 * A [RecyclerView.Adapter] for displaying a list of options in the [SortOptionsDialogFragment].
 */
class SortOptionsAdapter(private val themeColors: ThemeColors) :
    RecyclerView.Adapter<SortOptionsAdapter.SortOptionViewHolder>() {

    /**
     * Row order and count follow the enum's declaration order: position n shows values()[n].
     */
    private val sortTypes = FavoritesViewModel.SortType.values()

    /**
     * Assign before rows are created, because each holder copies this value in onCreateViewHolder.
     * A later change does not reach existing rows, and null makes taps do nothing.
     */
    var listener: SortOptionsDialogFragment.SortSelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder {
        val binding = DataBindingUtil.inflate<InputActionBinding>(LayoutInflater.from(parent.context), ResourceIds2.layoutSortOption, parent, false).apply {
            state = themeColors
        }
        return SortOptionViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) =
        holder.bind(sortTypes[position])

    override fun getItemCount() = sortTypes.size

    class SortOptionViewHolder(
        private val binding: InputActionBinding,
        private val listener: SortOptionsDialogFragment.SortSelectionListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sortType: FavoritesViewModel.SortType) = binding.run {
            labelView.text = itemView.context.getString(sortType.stringRes)
            root.setOnClickListener {
                listener?.onSortSelected(sortType)
            }
        }
    }
}
