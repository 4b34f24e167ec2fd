/*
 * Maps refresh scope strings to three singleton scope objects.
 */
package app.refresh

import app.ui.tabs.TabScope

sealed class RefreshScope {
    object CurrentTab : RefreshScope()
    object AllTabs : RefreshScope()
    object NoneScope : RefreshScope()

    companion object {
        /**
         * Uppercases the input before comparing it with TabScope values; a string that matches
         * none of them throws IllegalArgumentException.
         */
        fun fromString(value: String): RefreshScope {
            return when (value.uppercase()) {
                TabScope.ALL_TABS.value -> AllTabs
                TabScope.CURRENT_TAB.value -> CurrentTab
                TabScope.NONE.value -> NoneScope
                else -> throw IllegalArgumentException("Unsupported Refresh Scope String: $value")
            }
        }
    }
}
