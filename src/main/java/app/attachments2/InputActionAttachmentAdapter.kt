/*
 * Shows a list of AttachmentItem rows. ListAdapter compares each submitted list against the
 * current one with DIFF, and onBindViewHolder hands the row's binding, its item, the listener and
 * the lifecycle owner to the binder, so row drawing and click handling happen in the binder. Every
 * row gets the same listener and lifecycle owner.
 */
package app.attachments2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.ItemInputActionAttachmentBinding

/**
 * The attachment rows of one input action; each row is bound by [AttachmentViewHolderBinder].
 */
class InputActionAttachmentAdapter(
    private val binder: AttachmentViewHolderBinder,
    private val listener: AttachmentListener,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<AttachmentItem, InputActionAttachmentAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemInputActionAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemInputActionAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem reads the list last committed by submitList, so the item must be looked up with
         * this call's position.
         */
        binder.bind(holder.binding, getItem(position), listener, lifecycleOwner)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AttachmentItem>() {
            // Rows are matched by image URI, so an item keeping its URI but changing other fields
            // is rebound in place rather than removed and re-added.
            override fun areItemsTheSame(oldItem: AttachmentItem, newItem: AttachmentItem) =
                oldItem.imageUri == newItem.imageUri

            override fun areContentsTheSame(oldItem: AttachmentItem, newItem: AttachmentItem) = oldItem == newItem
        }
    }
}
