/*
 * Adapter that shows Topic items. Each newly created holder has its title text view themed once by
 * the ThemingManager, and each bind passes the Topic at that position to the holder.
 */
package com.zennetec.nowchat.ui

import android.view.ViewGroup
import com.zennetec.nowchat.databinding.CellTopicBinding
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.ThemingManager

class TopicAdapter(val themingManager: ThemingManager) : ListAdapter<Topic, TopicViewHolder>(diffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        return TopicViewHolder(parent).apply {
            (this.viewBinding as CellTopicBinding).run {
                themingManager.themeButtonTextView(topicTitleTextView)
            }
        }
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.bind(getItem(position))
    }

    companion object {
        val diffUtilCallback = object : ListAdapter.ListDiffCallback<Topic>() {
            override fun areItemsTheSame(
                oldItem: Topic,
                newItem: Topic
            ): Boolean {
                // Items are matched by Topic equality, so a topic with any changed field counts as
                // a different item.
                return oldItem == newItem
            }
        }
    }
}
