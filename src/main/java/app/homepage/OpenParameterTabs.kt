/*
 * Holds the given set of tabs that have an open-parameter screen, unchanged.
 */
package app.homepage

import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab

class OpenParameterTabs(tabsWithOpenParameterScreen: Set<Tab>) {
    val openParameterTabs: Set<Tab>

    init {
        openParameterTabs = tabsWithOpenParameterScreen
    }
}
