/*
 * Result of TitleReducer.titleFor: Embedded for embedded callers, otherwise Title with the chosen
 * text.
 */
package app.cache

sealed class TitleState {
    data object Embedded : TitleState()
    data class Title(
        val title: String
    ) : TitleState()
}
