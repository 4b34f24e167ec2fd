/*
 * Shows topic options as rows sorted by display text and calls a listener with the tapped option.
 * Assigning items sorts a copy and hands it to ListAdapter, which diffs it against the shown list
 * with diffUtil before updating rows.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.ui.ViewBindingBindableViewHolder
import com.zennetec.nowchat.ui.models.Option

class CategoryTopicPickerListAdapter : ListAdapter<Option<String>, CategoryTopicPickerListAdapter.TopicViewHolder>(diffUtil) {

    companion object {
        /**
         * Two options count as the same row when their values match. A row is rebound only when
         * the options are not equal.
         */
        val diffUtil = object : DiffUtil.ItemCallback<Option<String>>() {
            override fun areItemsTheSame(oldItem: Option<String>, newItem: Option<String>): Boolean {
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(oldItem: Option<String>, newItem: Option<String>): Boolean {
                return oldItem == newItem
            }

        }
    }

    var topicSelectedListener: ((Option<String>) -> Unit)? = null
    var items: List<Option<String>> = emptyList()
        set(value) {
            field = value
            // field keeps the order it was given; only the sorted copy is shown. A null
            // displayValue sorts as empty text, so "beta", "Alpha", null displays as null,
            // "Alpha", "beta".
            submitList(value.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayValue.orEmpty() }))
        }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = getItem(position)
        holder.bind(topic)
        // The listener is read at click time, so one assigned after binding still gets the tap.
        holder.itemView.setOnClickListener { topicSelectedListener?.invoke(topic) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val viewBinding = RowTopicPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(viewBinding)
    }

    class TopicViewHolder(rowTopicPickerBinding: RowTopicPickerBinding) : ViewBindingBindableViewHolder<Option<String>?>(rowTopicPickerBinding) {
        override fun bind(data: Option<String>?) {
            (viewBinding as RowTopicPickerBinding).textView.text = data?.displayValue
        }
    }
}
