/*
 * Bundles a header's card height, its SummaryText empty state and an x-axis label flag.
 */
package app.visualization

data class UiChartHeaderModel(
    val cardsHeight: Int,
    val emptyStateType: SummaryText,
    val showXAxisLabel: Boolean,
)
