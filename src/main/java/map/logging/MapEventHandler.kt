/*
 * Single entry point through which indoor-map log events reach a handler.
 */
package map.logging

interface MapEventHandler {
    fun handle(event: IndoorMapLogEvent)
}
