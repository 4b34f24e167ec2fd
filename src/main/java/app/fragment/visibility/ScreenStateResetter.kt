/*
 * Clears screen state by resetting the shared ScrollTracker, which every caller shares.
 */
package app.fragment.visibility

import app.upload2.ScrollTracker

class ScreenStateResetter {

    fun reset() {
        ScrollTracker.reset()
    }
}
