/*
 * Shows point-of-interest items in a RecyclerView list. ListAdapter diffs each new list against
 * the old one, and each row inflates a CardBinding. Binding is handed to the shared
 * PointOfInterestViewHolderBinder along with the lifecycle owner and the click callback given to
 * the adapter.
 */
package indoormap.pointofinterest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardBinding
import indoormap.reservation.carousel.PointOfInterestItem
import indoormap.reservation.carousel.PointOfInterestViewHolderBinder

class PointOfInterestAdapter(
    private val viewHolderBinder: PointOfInterestViewHolderBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val onClickListener: ((PointOfInterestItem) -> Unit)
) : ListAdapter<PointOfInterestItem, PointOfInterestAdapter.PointOfInterestViewHolder>(itemCallback) {

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<PointOfInterestItem>() {
            // Both checks use full equality, so an item whose fields change is treated as a
            // removed row plus a new one. areContentsTheSame is reached only for items already
            // equal, so it always returns true.
            override fun areItemsTheSame(oldItem: PointOfInterestItem, newItem: PointOfInterestItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PointOfInterestItem, newItem: PointOfInterestItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: PointOfInterestViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointOfInterestViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return PointOfInterestViewHolder(
            CardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            lifecycleOwner
        )
    }

    inner class PointOfInterestViewHolder(
        private val binding: CardBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PointOfInterestItem) {
            viewHolderBinder.bindCompactItem(binding, item, lifecycleOwner, onClickListener)
        }
    }
}
