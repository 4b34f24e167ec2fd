/*
 * Carries dialog style choices; isDestructive, false by default, selects the destructive styles.
 */
package app.res

data class ThemedDialogStyleOptions(
    val isDestructive: Boolean = false
)
