/*
 * Picks a color by wrapping the index over the list; for example, index 13 over eleven colors
 * gives entry 2.
 */
package app.visualization

class ColorCycle(private val defaultColors: List<String>) {
    fun colorAt(index: Int): String {
        val idx = if (defaultColors.isEmpty()) 0 else index % defaultColors.size
        // An empty list, or a negative index (Kotlin's % keeps the sign, so -1 stays -1), ends in
        // the fallback string.
        return defaultColors.getOrNull(idx) ?: "#00000000"
    }
}
