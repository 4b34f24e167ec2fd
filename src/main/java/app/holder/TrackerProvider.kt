/*
 * Declares a SafeArgsAdapter that implementers expose as their tracker.
 */
package app.holder

import app.safeargs.SafeArgsAdapter

interface TrackerProvider {
    val tracker: SafeArgsAdapter
}
