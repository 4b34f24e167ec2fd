/*
 * Holds an ordered list of eleven hex color strings for chart series, read by index.
 */
package app.visualization

object ChartColorPalette {
    val nowCharts: List<String> =
        listOf(
            "#5294CD",
            "#E98A50",
            "#5294CD",
            "#D853D5",
            "#AD6D56",
            "#A25DB8",
            "#B6D545",
            "#D75558",
            "#615EB8",
            "#8FA050",
            "#54D1B5",
        )
}
