/*
 * Picks which title to show when several sources report one, and remembers the best source seen so
 * far for this instance. Callers pass each new TitleSource to titleFor. When the caller is not
 * embedded, titleFor merges the source into currentState through reduce and returns the resulting
 * title. In the embedded case it returns Embedded and leaves the remembered state untouched.
 */
package app.cache

class TitleReducer {
    /**
     * Starts empty, so the first non-empty source of any kind is accepted.
     */
    private var currentState: TitleSource = TitleSource.EmptyTitle

    /**
     * Ranking is FromVelvirex > FromHtmlDocument > FromIntent > EmptyTitle. An incoming source
     * wins when ranked equal or higher, so a newer title from the same source overwrites.
     * EmptyTitle never displaces a set title.
     */
    private fun reduce(
        currentTitleState: TitleSource,
        incomingTitleState: TitleSource
    ): TitleSource {
        // Example: a current FromHtmlDocument("Docs") with an incoming FromIntent("Home") keeps
        // "Docs", while an incoming FromHtmlDocument("Guide") replaces it.
        val nextTitleState: TitleSource = when (currentTitleState) {
            is TitleSource.FromVelvirex ->
                when (incomingTitleState) {
                    is TitleSource.FromVelvirex,
                    -> {
                        incomingTitleState
                    }

                    is TitleSource.FromHtmlDocument,
                    is TitleSource.FromIntent,
                    TitleSource.EmptyTitle,
                    -> currentTitleState
                }

            is TitleSource.FromHtmlDocument -> {
                when (incomingTitleState) {
                    is TitleSource.FromVelvirex, is TitleSource.FromHtmlDocument -> incomingTitleState
                    is TitleSource.FromIntent, TitleSource.EmptyTitle -> currentTitleState
                }
            }

            is TitleSource.FromIntent -> {
                when (incomingTitleState) {
                    is TitleSource.FromVelvirex,
                    is TitleSource.FromHtmlDocument,
                    is TitleSource.FromIntent
                    -> incomingTitleState

                    TitleSource.EmptyTitle -> currentTitleState
                }
            }

            TitleSource.EmptyTitle -> {
                when (incomingTitleState) {
                    is TitleSource.FromVelvirex,
                    is TitleSource.FromHtmlDocument,
                    is TitleSource.FromIntent,
                    -> incomingTitleState

                    TitleSource.EmptyTitle -> currentTitleState
                }
            }
        }
        return nextTitleState
    }

    fun titleFor(titleState: TitleSource, embedded: Boolean): TitleState {
        // Embedded calls neither read nor change currentState, so a later non-embedded call
        // resumes from the last remembered source.
        return if (!embedded) {
            currentState = reduce(currentState, titleState)
            TitleState.Title(currentState.title)
        } else {
            TitleState.Embedded
        }
    }
}
