/*
 * Shows a list of topics and passes a tapped topic to topicSelectedListener. Assigning items
 * rebinds the whole list, and each row shows only the topic's name.
 */
package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.models.Topic

class InlineTopicPickerListAdapter : RecyclerView.Adapter<InlineTopicPickerListAdapter.TopicSuggestionViewHolder>() {
    var items: List<Topic> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var topicSelectedListener: ((Topic) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(
        holder: TopicSuggestionViewHolder,
        position: Int,
    ) {
        val topic = items[position]
        holder.bind(topic)

        // The listener is read at click time, so setting it after binding still takes effect;
        // while it is null, a tap does nothing.
        holder.itemView.setOnClickListener {
            topicSelectedListener?.invoke(topic)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TopicSuggestionViewHolder {
        return TopicSuggestionViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids are each topic's hash code, so equal topics map to the same id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    class TopicSuggestionViewHolder(parentView: ViewGroup) :
        ViewBindingBindableViewHolder<Topic?>(
            RowTopicPickerBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false,
            ),
        ) {
        override fun bind(item: Topic?) {
            // A null item leaves the text empty.
            itemView.requireViewById<TextView>(R.id.textView).text = item?.topicName
        }
    }
}
