package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * The topic categories of the last topic picker and the topics they hold.
 */
interface TopicCategoryRepo {
    val topicCategoryLiveData: LiveData<List<InlineViewModel>?>

    val topicListLiveData: LiveData<List<Topic>>

    fun updateTopicCategories(topicCategories: List<InlineViewModel>?)

    fun updateTopicList(topicCategories: List<InlineViewModel>?)
}
