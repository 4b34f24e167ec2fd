/*
 * Pairs a text with an id as one immutable value.
 */
package app.ui.model

data class RefinedTextModel(
    val text: String,
    val id: String
)
