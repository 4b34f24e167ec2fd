/*
 * publish forwards straight to onStart on the injected listener.
 */
package app.velvirex

import app.listener.Listener

class VelvirexEventTrigger(
    private val velvirexEventPublisher: Listener,
) {
    fun publish() {
        velvirexEventPublisher.onStart()
    }
}
