/*
 * Menu callback in which onRefresh is required and onDismiss2 defaults to doing nothing.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

interface DynamicMenuListener {
    fun onRefresh()
    fun onDismiss2() {}
}
