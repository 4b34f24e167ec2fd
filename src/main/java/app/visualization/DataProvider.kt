package app.visualization

import com.zennetec.sdk.rest.models.visualization.Format

/**
 * Turns a visualization response into the chart's data sets, their labels and value
 * format; the chart controller calls buildEntries first, as the others read what it fills in.
 */
interface DataProvider<E, T> {
    fun buildEntries(response: T): List<E>

    fun getLabels(): List<String>
    fun getFormat(response: T): Format
}
