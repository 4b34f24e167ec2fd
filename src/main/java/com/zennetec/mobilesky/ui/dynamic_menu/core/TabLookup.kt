package com.zennetec.mobilesky.ui.dynamic_menu.core

/**
 * Interface for finding tab information based on tag strings
 */
interface TabLookup {
    /**
     * Returns null when no tab matches the given tag.
     */
    fun findTab(tag: String): Tab?
}
