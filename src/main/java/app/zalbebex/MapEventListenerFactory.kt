/*
 * Builds a new MapEventListener bound to the given view model on every call.
 */
package app.zalbebex

class MapEventListenerFactory {
    fun createEventListener(parameterCustomMapViewModel: CustomMapViewModel): MapEventListener {
        return MapEventListener(parameterCustomMapViewModel)
    }
}
