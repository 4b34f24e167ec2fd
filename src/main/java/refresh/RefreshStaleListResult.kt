/*
 * Holds whether to show a refresh pill and the text it displays.
 */
package refresh

data class RefreshStaleListResult(
    val showRefreshPill: Boolean,
    val refreshPillText: String,
)
