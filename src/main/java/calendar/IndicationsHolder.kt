/*
 * Holds a map from dates to integer values, empty by default.
 */
package calendar

import java.time.LocalDate

class IndicationsHolder(
    val indicationsMap: Map<LocalDate, Int> = emptyMap()
)
