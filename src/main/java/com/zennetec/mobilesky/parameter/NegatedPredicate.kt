package com.zennetec.mobilesky.parameter

import app.barcode.sync.ClientsScriptExecutionEvent
import io.reactivex.rxjava3.functions.Predicate
import app.res.OfflineModeManager

/**
 * Negated predicate: passes events only while [offlineModeManager] does not report being offline.
 */
internal class NegatedPredicate(
    private val offlineModeManager: OfflineModeManager
) : Predicate<ClientsScriptExecutionEvent> {
    /**
     * The event itself is ignored; the offline flag is read at test time, so each event sees the
     * current state.
     */
    override fun test(event: ClientsScriptExecutionEvent): Boolean = !offlineModeManager.isOffline
}
