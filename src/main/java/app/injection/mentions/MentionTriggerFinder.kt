/*
 * Finds where an @ mention being typed starts by scanning back from the cursor to the nearest '@',
 * returning its index or -1.
 */
package app.injection.mentions

class MentionTriggerFinder {

    fun findMentionStart(text: CharSequence, cursor: Int): Int {
        if (text.isEmpty() || text.length < cursor) return NOT_FOUND
        var start = cursor - 1
        val textToCursor = text.subSequence(0, cursor).toString()

        // Example: "hi @bo" with cursor 6 stops at 3; index 0 is checked below.
        while (start > 0 && textToCursor[start] != '@') start--

        return when {
            start >= 1 -> start
            textToCursor.isNotEmpty() -> if (textToCursor[start] == '@') start else NOT_FOUND
            else -> NOT_FOUND
        }
    }

    /** Value returned when no @ mention trigger point is found. */
    private companion object {
        const val NOT_FOUND = -1
    }
}
