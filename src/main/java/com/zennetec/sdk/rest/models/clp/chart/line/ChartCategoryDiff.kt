/*
 * Tells a RecyclerView DiffUtil two things about lists of chart categories: whether they are the
 * same item, by list equality, and whether their contents match, by calling isSameCategory on each
 * pair by position.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import androidx.recyclerview.widget.DiffUtil

class ChartCategoryDiff : DiffUtil.ItemCallback<List<ChartCategory>>() {
    override fun areItemsTheSame(
        oldItem: List<ChartCategory>,
        newItem: List<ChartCategory>
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: List<ChartCategory>,
        newItem: List<ChartCategory>
    ): Boolean {
        // The size check keeps newItem[index] in range, and lists of different lengths never
        // match.
        return oldItem.size == newItem.size
                && oldItem.withIndex().all { it.value.isSameCategory(newItem[it.index]) }
    }
}
