/*
 * Collects WritebackDetails in a set, then runs each one through its own actionManager in
 * flushActions, or drops them all with clearActions.
 */
package com.zennetec.mobilesky.utils

import logging.AppLogger

class WritebackQueue {
    private val pendingWritebacks = mutableSetOf<WritebackDetails>()

    fun clearActions() {
        AppLogger.verbose("clearWritebackActions, size = %s", pendingWritebacks.size)
        pendingWritebacks.clear()
    }

    fun flushActions() {
        AppLogger.verbose("number of saved actions = %s", pendingWritebacks.size)

        // Flushing leaves the set as it is and only clearActions empties it, so flushing twice
        // runs each action twice.
        pendingWritebacks.forEach {
            with(it) {
                actionManager.executeAction(writeBackAction, showDialog, shouldUpdateUI)
            }
        }
    }

    fun addWriteback(writebackDetails: WritebackDetails) {
        pendingWritebacks.add(writebackDetails)
    }
}
