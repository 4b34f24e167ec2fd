package app.visualization

import com.zennetec.sdk.rest.models.visualization.DataGroupBy

/**
 * Intermediate model that keeps track of the mapping between a data group and the index from which its category values are retrieved.
 *
 * When the group-by keys hold more than two entries and none of them is "change", category values from index 1 are used instead of index 0.
 */
data class GroupByMapping(
    val groupBy: DataGroupBy?,
    val xAxisKey: String?,
    val categoryIndex: Int
)
