/*
 * Flattens a list of topic categories into the rows of a RecyclerView picker, mixing category
 * header rows with topic rows. Callers pass new data to updateList, which empties the row list,
 * lets the topicList setter rebuild it, and then redraws everything. Each row is a
 * CategoryOrTopic. Its isTopic flag picks the view type, which then picks both the holder created
 * and the cast used when binding. Both holders call the shared clickListener: a topic row passes
 * its topic, and a header's see-all link passes its category.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.databinding.RowTopicPickerCategoryBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TopicPickerCategory

class TopicPickerListAdapter(val themingManager: ThemingManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flattened rows in display order. Only the topicList setter appends to it and only updateList
     * clears it, and its size is the item count.
     */
    private val topicPickerList: MutableList<CategoryOrTopic> = mutableListOf()

    /**
     * Must be assigned before the first bind, because onBindViewHolder reads it and reading an
     * unset lateinit throws.
     */
    lateinit var clickListener: (CategoryOrTopic) -> Unit

    var topicList = listOf<TopicPickerCategory>()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            value.forEach { category ->
                val topicOptions = category?.topics ?: emptyList()

                // topicList already returns the new value here. With several categories, each gets
                // a header and only its first MIN_CATEGORY_SIZE topics: categories of 5 and 2
                // topics give header, 3 topics, header, 2 topics, which is seven rows.
                if (topicList.size > 1) {
                    topicPickerList.add(
                        CategoryOrTopic.createCategory(
                            category?.label ?: "",
                            TopicPickerCategory(category?.label, topicOptions),
                        ),
                    )
                    topicOptions.take(MIN_CATEGORY_SIZE).forEach { topic ->
                        topicPickerList.add(
                            CategoryOrTopic.createTopic(
                                topic.displayValue,
                                topic,
                            ),
                        )
                    }
                } else {
                    // With a single category, the header is added only when the label's string
                    // form is not blank, and every topic is listed. A label "A" with 5 topics
                    // gives six rows.
                    if (!category?.label.toString().isBlank()) {
                        topicPickerList.add(
                            CategoryOrTopic.createCategory(
                                category?.label ?: "",
                                TopicPickerCategory(category?.label, topicOptions),
                            ),
                        )
                    }
                    topicOptions.forEach { topic ->
                        topicPickerList.add(CategoryOrTopic.createTopic(topic.displayValue, topic))
                    }
                }
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<TopicPickerCategory>) {
        topicPickerList.clear()
        topicList = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = topicPickerList.size

    override fun getItemViewType(position: Int): Int {
        return if (topicPickerList[position].isTopic) {
            TOPIC_TYPE
        } else {
            CATEGORY_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topic = topicPickerList[position]
        // The cast holds only because getItemViewType reported the same isTopic value for this
        // position, so onCreateViewHolder built the matching holder. The header is also told
        // whether other categories exist, which gates its see-all link.
        if (topic.isTopic) {
            (holder as TopicViewHolder).bind(topic, clickListener, themingManager)
        } else {
            (holder as TopicCategoryViewHolder).bind(topic, clickListener, topicList.size > 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CATEGORY_TYPE) {
            RowTopicPickerCategoryBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).run {
                    TopicCategoryViewHolder(this, themingManager)
                }
        } else {
            RowTopicPickerBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).run {
                    TopicViewHolder(this)
                }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TopicCategoryViewHolder) {
            // bind only ever makes the see-all link visible, so it is hidden again here. Otherwise
            // a reused header would keep a link its new category does not qualify for.
            holder.binding.seeAllTextView.visibility = View.INVISIBLE
        }
    }

    private class TopicViewHolder(private val binding: RowTopicPickerBinding) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        fun bind(
            topicModel: CategoryOrTopic,
            clickListener: (CategoryOrTopic) -> Unit,
            themingManager: ThemingManager,
        ) {
            with(binding) {
                themingManager.themeTopicText(textView)
                textView.text = topicModel.option?.displayValue

                // Rows built by createTopic always carry an option, so every topic row produced by
                // the setter gets the click listener.
                if (topicModel.option != null) {
                    itemView.setOnClickListener {
                        clickListener(topicModel)
                    }
                }
            }
        }
    }

    private class TopicCategoryViewHolder(
        val binding: RowTopicPickerCategoryBinding,
        private val themingManager: ThemingManager,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            topicModel: CategoryOrTopic,
            clickListener: (CategoryOrTopic) -> Unit,
            hasOtherCategories: Boolean,
        ) {
            with(binding) {
                val categorySize = topicModel.topicPickerCategory?.topics?.size ?: 0
                // The link appears only when the category holds more than MIN_CATEGORY_SIZE topics
                // and other categories are shown, which is exactly when the setter cut its list
                // short. Four topics qualify; three do not.
                if (categorySize > MIN_CATEGORY_SIZE && hasOtherCategories) {
                    seeAllTextView.visibility = View.VISIBLE
                }

                headerTextView.text = topicModel.category
                themingManager.themeTopicText(headerTextView)
                themingManager.themeLinkTextView(seeAllTextView)
                seeAllTextView.setOnClickListener {
                    clickListener(topicModel)
                }
            }
        }
    }

    /**
     * A row is either a header, carrying category and topicPickerCategory, or a topic, carrying
     * topic and option. The fields of the other kind stay null, and the private setters leave the
     * two factory methods as the only way to fill a row.
     */
    class CategoryOrTopic {
        var isTopic = false
            private set
        var category: String? = null
            private set
        var topic: String? = null
            private set
        var option: Option<String>? = null
            private set
        var topicPickerCategory: TopicPickerCategory? = null
            private set

        companion object {
            /**
             * Utility method to make a "category"
             */
            fun createCategory(
                category: String,
                topicPickerCategory: TopicPickerCategory?,
            ): CategoryOrTopic {
                val categoryOrTopic = CategoryOrTopic()
                categoryOrTopic.category = category
                categoryOrTopic.isTopic = false
                categoryOrTopic.topicPickerCategory = topicPickerCategory
                return categoryOrTopic
            }

            /**
             * Utility method to make a "topic"
             */
            fun createTopic(
                topic: String,
                option: Option<String>,
            ): CategoryOrTopic {
                val categoryOrTopic = CategoryOrTopic()
                categoryOrTopic.topic = topic
                categoryOrTopic.isTopic = true
                categoryOrTopic.option = option
                return categoryOrTopic
            }
        }
    }

    companion object TopicType {
        const val CATEGORY_TYPE = 0
        const val TOPIC_TYPE = 1
        /**
         * Number of topics previewed per category when several categories are shown, and the count
         * a category must exceed to get a see-all link.
         */
        const val MIN_CATEGORY_SIZE = 3
    }
}
