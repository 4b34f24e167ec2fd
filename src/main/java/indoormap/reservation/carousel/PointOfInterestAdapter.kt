/*
 * Shows PointOfInterestItem cards in a RecyclerView and diffs each submitted list against the
 * previous one. Each new holder gets its own inflated CardLayoutBinding2. On bind, the holder
 * passes its views, the item, the shared lifecycle owner and the adapter's click callback to
 * PointOfInterestViewHolderBinder, which does all the drawing and click wiring for the card.
 */
package indoormap.reservation.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardLayoutBinding2

class PointOfInterestAdapter(
    private val viewHolderBinder: PointOfInterestViewHolderBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val onClickListener: (PointOfInterestItem) -> Unit
) : ListAdapter<PointOfInterestItem, PointOfInterestAdapter.PointOfInterestViewHolder>(itemCallback)  {

    override fun onBindViewHolder(holder: PointOfInterestViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointOfInterestViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CardLayoutBinding2.inflate(layoutInflater, parent, false)
        return PointOfInterestViewHolder(binding, lifecycleOwner, viewHolderBinder)
    }

    /**
     * This is an inner class so that bind can reach the adapter's onClickListener.
     */
    inner class PointOfInterestViewHolder(
        private val binding: CardLayoutBinding2,
        private val lifecycleOwner: LifecycleOwner,
        private val viewHolderBinder: PointOfInterestViewHolderBinder
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PointOfInterestItem) {
            viewHolderBinder.bindItem(binding, item, lifecycleOwner, onClickListener)
        }
    }

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<PointOfInterestItem>() {
            override fun areContentsTheSame(
                oldItem: PointOfInterestItem,
                newItem: PointOfInterestItem
            ): Boolean {
                // Data-class equality compares all four fields, so a change to isSelected alone
                // makes the card rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: PointOfInterestItem,
                newItem: PointOfInterestItem
            ): Boolean {
                // An item keeps its identity only while id, floorId and placeId all match.
                // isSelected is left out, so toggling it updates the card in place instead of a
                // remove followed by an insert.
                return oldItem.id == newItem.id &&
                        oldItem.floorId == newItem.floorId &&
                        oldItem.placeId == newItem.placeId
            }
        }
    }
}
