package app.attachment

/**
 * Converts a camelCase string to
 * a spaced title (e.g., "fileOpenService" -> "File Open Service")
 */
fun String.toSpacedTitle(): String = this.fold(StringBuilder()) { acc, c ->
    when {
        // The first character is always capitalised, so "abc" becomes "Abc"; an empty string stays
        // empty.
        acc.isEmpty() -> acc.append(c.uppercaseChar())
        // Each uppercase letter starts a new word; consecutive capitals are split one by one, so
        // "getURL" gives "Get U R L".
        c.isUpperCase() -> acc.append(" ").append(c)
        else -> acc.append(c)
    }
}.toString()
