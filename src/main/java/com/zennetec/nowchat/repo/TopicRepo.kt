package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import com.zennetec.nowchat.models.Topic

/**
 * Topic suggestions for what the user is typing.
 */
interface TopicRepo {
    val topicListLiveData: LiveData<List<Topic>?>

    fun clearTopicSuggestions()

    fun fetchTopicSuggestions(userInput: String?)
}
