package app.globalsearch

/**
 * Listener for search query updates.
 *
 * It provides callbacks when a search query is submitted, refined or cleared
 * by the user.
 */
interface GlobalSearchQueryListener {
    /**
     * Called when the user submits a search query.
     *
     * @param globalSearchQueryTerm The submitted search query text.
     */
    fun onQuerySubmitted(globalSearchQueryTerm: String)

    /**
     * Called when the user refines the search query.
     *
     * @param globalSearchQueryTerm The refined search query text.
     */
    fun onQueryRefined(globalSearchQueryTerm: String)

    /**
     * Called when the user clears the search query.
     *
     * @param globalSearchQueryTerm The search query text.
     */
    fun onQueryCleared(globalSearchQueryTerm: String)
}
