package app.chart.summary

/**
 * Maps an index to another index.
 */
interface IndexMapper {
    /**
     * Returns the index that corresponds to [index].
     */
    fun mapIndex(index: Int): Int
}
