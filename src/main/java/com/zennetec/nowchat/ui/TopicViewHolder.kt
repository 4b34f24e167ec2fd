/*
 * Binds a topic into a cell inflated from CellTopicBinding, showing only the topic's title.
 */
package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennetec.nowchat.databinding.CellTopicBinding
import com.zennetec.nowchat.models.Topic

/**
 * A topic cell of [TopicAdapter]: shows the topic's title.
 */
class TopicViewHolder(parent: ViewGroup) : ViewBindingBindableViewHolder<Topic?>(
    CellTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    /**
     * A null topic sets the text to null, which clears it, so a reused cell does not keep an
     * earlier title.
     */
    override fun bind(data: Topic?) {
        (viewBinding as CellTopicBinding).topicTitleTextView.text = data?.title
    }
}
