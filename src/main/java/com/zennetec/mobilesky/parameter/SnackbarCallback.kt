/*
 * Snackbar callback with no custom reaction to being shown or dismissed.
 */
package com.zennetec.mobilesky.parameter

import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar callback that ignores dismiss events.
 */
class SnackbarCallback : Snackbar.Callback() {
    /**
     * Only forwards to the base implementation, so showing behaves as if this method were not
     * overridden.
     */
    override fun onShown(transientBottomBar: Snackbar?) {
        super.onShown(transientBottomBar)
    }

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {

    }
}
