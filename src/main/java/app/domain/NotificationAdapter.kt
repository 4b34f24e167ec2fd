/*
 * Feeds a RecyclerView with notification rows and loader rows from a submitted list, diffed with
 * NotificationDiff. getItemViewType maps each item type to a view type number, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only notification rows. Every swipe row
 * created here reports to one shared swipeState. Each NotificationViewHolder gets the listener and
 * theme colors held when it is created.
 */
package app.domain

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding2.BaseLayoutBinding
import app.databinding2.SwipeSectionBinding
import app.navigation3.SwipeLayoutManager
import app.res.R2
import app.state.ThemeColors

import com.daimajia.swipe.SwipeLayout

class NotificationAdapter(private val themeColorsLiveData: LiveData<ThemeColors>) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(NotificationDiff.callback) {
    /**
     * Read only when a notification holder is created, so a listener set after rows exist does not
     * reach those rows.
     */
    var listener: PushClickListener? = null

    companion object{
        const val spanCount = 8
    }

    /**
     * View type 0 is a notification and 1 is a loader; onCreateViewHolder and onBindViewHolder
     * both depend on these numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            ListItem.ItemType.NOTIFICATION -> 0
            ListItem.ItemType.LOADER -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows (type 1) have nothing to bind.
        if (getItemViewType(position) == 0) {
            val viewHolder = holder as NotificationViewHolder
            viewHolder.bind(getItem(position) as NotificationListItem)
        }
    }

    /**
     * Loader items use the base layout; notifications use a swipeable row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if(viewType == 1) {

            val binding = DataBindingUtil.inflate<BaseLayoutBinding>(
                LayoutInflater.from(parent.context),
                R2.layout.base_layout, parent, false
            )
            LoaderViewHolder(binding)

        } else {
            // create view holder
            val binding = DataBindingUtil.inflate<SwipeSectionBinding>(
                LayoutInflater.from(parent.context),
                R2.layout.swipe_section_layout, parent, false
            )
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
            binding.swipeLayout.addSwipeListener(
                SwipeLayoutManager.SwipeListenerAdapter(
                    swipeState
                )
            )

            NotificationViewHolder(binding, listener, themeColorsLiveData)
        }
    }

    private val swipeState = SwipeLayoutManager()
}
