/*
 * Combines the update source and several callback interfaces so that one object can implement all
 * of them.
 */
package app.update

import app.listener.Listener
import listener.UpdateCallback
import listener.UpdateListener
import reservation.callbacks.ReservationCallbacks

interface UpdateMessageChannel : UpdateMessageSource, UpdateCallback, Listener, ReservationCallbacks, UpdateListener
