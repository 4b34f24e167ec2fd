/*
 * Holds the topic categories shown inline and derives from them a flat, alphabetised topic list.
 * Both are published through LiveData values, which updateTopicCategories sets together.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import java.util.Locale

class TopicCategoryRepoImpl : TopicCategoryRepo {

    private val _topicCategoryLiveData = MutableLiveData<List<InlineViewModel>?>()
    override val topicCategoryLiveData: LiveData<List<InlineViewModel>?> = _topicCategoryLiveData

    private val _topicsListLiveData = MutableLiveData<List<Topic>>()
    override val topicListLiveData: LiveData<List<Topic>> = _topicsListLiveData

    override fun updateTopicCategories(topicCategories: List<InlineViewModel>?) {
        _topicCategoryLiveData.value = topicCategories
        updateTopicList(topicCategories)
    }

    override fun updateTopicList(topicCategories: List<InlineViewModel>?) {
        val topicList = mutableListOf<Topic>()
        // Only AllTopicsButtonViewModel entries contribute, and each topic of each of its
        // categories becomes one Topic built from its displayValue. A null input publishes an
        // empty list.
        topicCategories?.forEach { inlineViewModel ->
            if (inlineViewModel is AllTopicsButtonViewModel) {
                inlineViewModel.topics.forEach { category ->
                    category.topics.forEach { topic ->
                        topicList.add(Topic("", topic.displayValue, topic.displayValue, ""))
                    }
                }
            }
        }

        if (topicList.size > 1) {
            // Titles are lowercased with the default locale so the order ignores case, for example
            // apple comes before Banana.
            topicList.sortBy {
                it.title?.lowercase(Locale.getDefault())
            }
        }
        _topicsListLiveData.value = topicList
    }
}
