package rating

/**
 * Ratings are 1-based (0 means nothing selected); icon positions are 0-based. toIndex(0) is -1,
 * so no icon matches an empty rating.
 */
fun toIndex(rating: Int): Int = rating - 1

fun fromIndex(index: Int): Int = index + 1
