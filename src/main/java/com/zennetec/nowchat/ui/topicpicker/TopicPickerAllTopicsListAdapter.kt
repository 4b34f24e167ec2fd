/*
 * Shows Topic names as rows and passes the tapped Topic to clickListener. Setting topicList copies
 * it into an internal list and redraws every row, with no diffing.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.ThemingManager

class TopicPickerAllTopicsListAdapter(
    val themingManager: ThemingManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val topicPickerList: MutableList<Topic> = mutableListOf()
    /**
     * This must be assigned before the first row binds, because onBindViewHolder reads it and an
     * unset lateinit throws.
     */
    lateinit var clickListener: (Topic) -> Unit

    var topicList: List<Topic> = ArrayList()
        set(value) {
            field = value
            topicPickerList.clear()
            // Because the topics are copied, later changes to the list that was passed in do not
            // reach the rows until topicList is set again.
            topicPickerList.addAll(value)
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return topicPickerList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = topicPickerList[position]
        (holder as TopicViewHolder).bind(currentItem, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RowTopicPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TopicViewHolder(binding)
    }

    private class TopicViewHolder(
        private val binding: RowTopicPickerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            topicModel: Topic,
            clickListener: (Topic) -> Unit,
        ) {
            with(binding) {
                textView.text = topicModel.topicName
            }
            itemView.setOnClickListener { clickListener(topicModel) }
        }
    }
}
