/*
 * A paged RecyclerView adapter that shows users through UserItemBinder and passes a tapped user to
 * onClickListener.
 */
package app.impersonation4

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import databinding.HeaderItemBinding

class UsersAdapter(
    private val viewHolderBinder: UserItemBinder,
    private val onClickListener: (UsersItem) -> Unit
) :
    PagedListAdapter<UsersItem, UsersAdapter.UserViewHolder>(ITEM_CALLBACK) {
    companion object {
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<UsersItem> =
            object : DiffUtil.ItemCallback<UsersItem>() {
                // Identity is the id. Rows with the same id are rebound only when the display name
                // or user name changed, and other fields are ignored.
                override fun areItemsTheSame(oldItem: UsersItem, newItem: UsersItem): Boolean =
                    oldItem.id == newItem.id

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(oldItem: UsersItem, newItem: UsersItem): Boolean =
                    oldItem.displayName == newItem.displayName
                            && oldItem.userName == newItem.userName
            }
    }

    inner class UserViewHolder(
        private val binding: HeaderItemBinding,
        private val viewHolderBinder: UserItemBinder
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: UsersItem) = viewHolderBinder.bind(binding, item)
    }

    /**
     * A null item ignores the click.
     */
    private fun onItemClicked(item: UsersItem?, view: View) = item?.run(onClickListener)

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // getItem can return null. In that case the holder keeps whatever it last showed, and the
        // click listener below does nothing.
        val userItemsItem: UsersItem? = getItem(position)
        userItemsItem?.run(holder::bindItem)
        holder.itemView.setOnClickListener { onItemClicked(userItemsItem, it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserViewHolder =
        UserViewHolder(
            HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewHolderBinder
        )
}
