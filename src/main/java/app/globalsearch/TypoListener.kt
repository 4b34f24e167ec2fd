/*
 * Callback that passes a suggested typo term to the implementer.
 */
package app.globalsearch

interface TypoListener {
    fun onTypoSuggested(typoTerm: String)
}
