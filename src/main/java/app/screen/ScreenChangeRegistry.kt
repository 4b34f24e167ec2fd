package app.screen

import navigation2.ScreenChangeObserver

/**
 * A registry for screen change observers.
 */
interface ScreenChangeRegistry {
    /**
     * Registers a [ScreenChangeObserver] to be notified of screen changes.
     * @param screenChangeObserver The observer to add.
     */
    fun addScreenChangeObserver(screenChangeObserver: ScreenChangeObserver)

    /**
     * Removes every registered observer, so none is notified after this call.
     */
    fun clearObservers()
}
