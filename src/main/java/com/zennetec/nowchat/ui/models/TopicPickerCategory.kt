package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * TopicPickerCategory as read and written by TopicPickerCategoryJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TopicPickerCategory(
    val label: String?,
    val topics: List<Option<String>>,
)
