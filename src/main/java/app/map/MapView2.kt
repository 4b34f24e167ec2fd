package app.map

/**
 * Map view whose destroyed state can be checked before it is used.
 */
interface MapView2 {

    val isDestroyed: Boolean
}
