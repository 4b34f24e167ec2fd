package app.visualization

/**
 * Header styles, each with its numeric code.
 */
enum class HeaderStyle(val value: Int) {
    /**
     * Codes run from 1 to 4.
     */
    NUMERIC_HEADER(1),
    LONG_HEADER_WITH_SUBTITLE(2),
    DURATION_HEADER(3),
    PA(4)
}
