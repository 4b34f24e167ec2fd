package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * The item picked in a reference input: the referenced record's value (its id) and the text
 * shown for it.
 */
data class ReferenceListSelection(
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("DisplayValue")
    val displayValue: String? = null,
)

/**
 * A selection with no value.
 */
fun emptyReferenceListSelection() = ReferenceListSelection()

/**
 * True for no selection or one whose value is null or empty.
 */
fun ReferenceListSelection?.isNullOrEmpty(): Boolean = this == null || value.isNullOrEmpty()

/**
 * The reference selections an input value holds: a single selection as a one-element list, the
 * selections of a list, or null for any other value.
 */
fun Any?.asReferenceListSelectionList(): List<ReferenceListSelection>? = when (this) {
    is ReferenceListSelection -> listOf(this)
    is List<*> -> filterIsInstance<ReferenceListSelection>()
    else -> null
}
