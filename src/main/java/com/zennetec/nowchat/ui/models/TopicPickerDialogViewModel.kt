/*
 * Backs a topic picker dialog. It flattens the topic categories held by TopicCategoryRepo into
 * TopicPickerCategory items and filters them by a search term. Each search result is published to
 * filteredSearchCategoryTopicsLiveData. That LiveData starts with the full flattened list at
 * construction, and clearTopicAndCategorySearch resets it by searching with an empty term.
 */
package com.zennetec.nowchat.ui.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.repo.TopicCategoryRepo

class TopicPickerDialogViewModel(
    private val topicCategoryRepo: TopicCategoryRepo,
) : ViewModel() {

    private val filteredSearchTopicsMutableLive = MutableLiveData<List<Topic>>()
    val filteredSearchTopicsLiveData: LiveData<List<Topic>> = filteredSearchTopicsMutableLive

    /**
     * Computed from the repo's current value when the ViewModel is created. If the repo holds
     * nothing at that moment, the starting list is empty.
     */
    private val filteredSearchCategoryTopicsMutableLive = MutableLiveData<List<TopicPickerCategory>>(getTopicPickerCategories())
    val filteredSearchCategoryTopicsLiveData: LiveData<List<TopicPickerCategory>> = filteredSearchCategoryTopicsMutableLive

    fun clearTopicAndCategorySearch() {
        // An empty term matches the start of every non-null label, so all labeled categories come
        // back sorted by label. Any unlabeled category keeps all its topics, sorted ignoring case.
        topicAndCategorySearch("", getTopicPickerCategories())
    }

    /**
     * Takes a snapshot of the repo's current value and returns an empty list when that value is
     * null. It does not observe later changes.
     */
    fun getTopicPickerCategories(): MutableList<TopicPickerCategory> {
        val allTopics = topicCategoryRepo.topicCategoryLiveData
        val topicPickerCategories = mutableListOf<TopicPickerCategory>()

        allTopics.value?.let {
            it.forEach {
                // AllTopicsButtonViewModel contributes its topics and PromotedTopicsViewModel
                // contributes its categories. Each becomes one label-plus-topics entry, in source
                // order; other item types are skipped.
                if (it is AllTopicsButtonViewModel) {
                    it.topics.forEach {
                        topicPickerCategories.add(
                            TopicPickerCategory(
                                label = it.label,
                                topics = it.topics
                            )
                        )
                    }
                } else if (it is PromotedTopicsViewModel) {
                    it.categories.forEach {
                        topicPickerCategories.add(
                            TopicPickerCategory(
                                label = it.label,
                                topics = it.topics
                            )
                        )
                    }
                }
            }
        }
        return topicPickerCategories
    }

    /**
     * Returns a new list ordered by displayValue ignoring case, e.g. "beta", "Alpha" becomes
     * "Alpha", "beta". The input list is not modified, so clearing it afterwards does not affect
     * the result.
     */
    private fun sortList(list: MutableList<Option<String>>): List<Option<String>> {
        return list.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) {
            it.displayValue
        })
    }

    // Returns the categories whose label matches the search term, followed by the categories holding matching topics
    fun topicAndCategorySearch(
        searchTerm: String,
        topicCategoryList: List<TopicPickerCategory>
    ): List<TopicPickerCategory> {
        //Group searchTerm match separately
        val startingWithSearchTerm = mutableListOf<TopicPickerCategory>()
        val startingWithSearchTermAfterFirstWord = mutableListOf<TopicPickerCategory>()
        val containingSearchTerm = mutableListOf<TopicPickerCategory>()
        // These three topic buckets are shared across categories and emptied after each category,
        // so each category gets only its own matching topics.
        val startingWithSearchTermTopics = mutableListOf<Option<String>>()
        val startingWithSearchTermAfterFirstWordTopics = mutableListOf<Option<String>>()
        val containingSearchTermTopics = mutableListOf<Option<String>>()

        val categoriesWithMatchingTopics = mutableListOf<TopicPickerCategory>()
        val topicPickerCategoryList = mutableListOf<TopicPickerCategory>()
        topicCategoryList.forEach { topicCategory ->
            val filteredTopics = mutableListOf<Option<String>>()
            // The tiers are checked in order and each category lands in at most one. A label match
            // keeps the category whole, and its topics are not scanned.
            if (topicCategory?.label?.startsWith(searchTerm, true) == true) {
                startingWithSearchTerm.add(topicCategory)
            } else if (topicCategory?.label?.startsWith(" $searchTerm", true) == true) {
                startingWithSearchTermAfterFirstWord.add(topicCategory)
            } else if (topicCategory?.label?.contains(searchTerm, true) == true) {
                containingSearchTerm.add(topicCategory)
            } else {
                // Reached only when the label does not match. Each topic goes into the first tier
                // it fits.
                topicCategory?.topics?.forEach { topic ->
                    if (topic.displayValue.startsWith(searchTerm, true)) {
                        startingWithSearchTermTopics.add(topic)
                    } else if (topic.displayValue.startsWith(" $searchTerm", true)) {
                        startingWithSearchTermAfterFirstWordTopics.add(topic)
                    } else if (topic.displayValue.contains(searchTerm, true)) {
                        containingSearchTermTopics.add(topic)
                    }
                }
            }

            // Tier order is kept across the three buckets, and each bucket is sorted on its own
            // before being appended.
            filteredTopics.addAll(sortList(startingWithSearchTermTopics))
            filteredTopics.addAll(sortList(startingWithSearchTermAfterFirstWordTopics))
            filteredTopics.addAll(sortList(containingSearchTermTopics))

            startingWithSearchTermTopics.clear()
            startingWithSearchTermAfterFirstWordTopics.clear()
            containingSearchTermTopics.clear()

            // Categories with no matching topic are dropped. buildList copies the matches into a
            // new list owned by the new category.
            if (filteredTopics.isNotEmpty()) {
                val topicCategory = TopicPickerCategory(
                    label = topicCategory?.label,
                    topics = buildList { addAll(filteredTopics) }
                )
                categoriesWithMatchingTopics.add(topicCategory)
                filteredTopics.clear()
            }
        }

        if (startingWithSearchTerm.size > 1) {
            // Label sorting uses case-sensitive natural order, unlike the case-insensitive topic
            // sort.
            startingWithSearchTerm.sortBy {
                it.label
            }
        }
        topicPickerCategoryList.addAll(startingWithSearchTerm)

        if (startingWithSearchTermAfterFirstWord.size > 1) {
            startingWithSearchTermAfterFirstWord.sortBy {
                it.label
            }
        }
        topicPickerCategoryList.addAll(startingWithSearchTermAfterFirstWord)

        if (containingSearchTerm.size > 1) {
            containingSearchTerm.sortBy {
                it.label
            }
        }
        topicPickerCategoryList.addAll(containingSearchTerm)

        // Topic-matched categories go last, in input order. For example, term "sp" with labels
        // "Sports" and "Travel" (where Travel holds topic "Spain") gives Sports first, then Travel
        // holding only Spain.
        topicPickerCategoryList.addAll(categoriesWithMatchingTopics)
        // Setting value notifies observers synchronously and must happen on the main thread. The
        // same list is also returned to the caller.
        filteredSearchCategoryTopicsMutableLive.value = topicPickerCategoryList
        return topicPickerCategoryList
    }
}
