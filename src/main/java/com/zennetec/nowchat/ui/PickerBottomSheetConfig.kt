/*
 * Holds the settings of a picker bottom sheet and has a Moshi-generated JSON adapter; fields
 * missing from the JSON take the defaults declared here.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.ui.models.Option
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickerBottomSheetConfig(
    val messageId: String,
    val conversationId: String,
    val title: String,
    val initialOptions: List<Option<*>>,
    val isMultiSelect: Boolean,
    val totalOptionCount: Int = 0,
    val pageSize: Int = 10,
    val isMandatory: Boolean = true,
    val preFilledOptions: List<Option<*>> = emptyList(),
)
