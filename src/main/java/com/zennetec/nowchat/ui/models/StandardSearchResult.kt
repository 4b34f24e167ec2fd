package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * One search result: the template that renders it and the values that fill the template.
 */
@JsonClass(generateAdapter = true)
data class StandardSearchResult(
    val template: String,
    val propValues: Map<String, Any>?,
)
