/*
 * Backs a RecyclerView with a snapshot of items that setList replaces through a DiffUtil pass, so
 * only changed rows are notified. Subclasses define item identity through ListDiffCallback and
 * bind their views, and clicks on bound rows are emitted on selectedItemObservable.
 */
package com.zennetec.nowchat.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.RxUtils
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable

abstract class ListAdapter<T, VH : RecyclerView.ViewHolder>(
    val diffUtilCallback: ListDiffCallback<T>
) : RecyclerView.Adapter<VH>() {
    private var data: List<T> = emptyList()
    /**
     * Clicks are published to a hot subject, so a subscriber sees only clicks made after it
     * subscribes.
     */
    var selectedItemObservable: PublishSubject<T> = PublishSubject.create()
        private set

    abstract class ListDiffCallback<in T> {
        abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

        open fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Diffs the current snapshot in data against the incoming list, so data must not change until
     * the diff is done; a null new list counts as empty.
     */
    private inner class SetListDiffCallback(
        private val newList: List<T>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = data.size

        override fun getNewListSize(): Int = newList?.size ?: 0

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = data[oldItemPosition]
            val newItem = newList?.get(newItemPosition) ?: return false
            return diffUtilCallback.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = data[oldItemPosition]
            val newItem = newList?.get(newItemPosition) ?: return false
            return diffUtilCallback.areContentsTheSame(oldItem, newItem)
        }
    }

    fun setList(list: List<T>?) {
        var res: DiffUtil.DiffResult? = null

        // With no scheduler given, the Completable runs on the calling thread, so the diff is
        // computed and applied before setList returns.
        Completable
            .create { c ->
                res = DiffUtil.calculateDiff(SetListDiffCallback(list))
                NowChatLog.d("ListAdapter: Number of items: ${list?.size ?: 0}")
                c.onComplete()
            }
            .subscribe(
                {
                    // The snapshot is swapped before dispatching so the adapter reports the new
                    // count when notified, and toList copies, so later edits to the caller's list
                    // do not reach the adapter.
                    data = list?.toList().orEmpty()
                    res?.dispatchUpdatesTo(this)
                },
                RxUtils::handleError
            )
    }

    fun getItem(position: Int): T? {
        return data.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    val size: Int get() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        getItem(position)?.let { data ->
            holder.itemView.setOnClickListener {
                selectedItemObservable.onNext(data)
            }
        }
    }
}
