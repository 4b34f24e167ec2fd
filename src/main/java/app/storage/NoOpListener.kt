/*
 * Discards every emission; PreferenceStore notifies its listeners from its distinctUntilChanged
 * comparer instead.
 */
package app.storage

import io.reactivex.rxjava3.functions.Consumer

internal object NoOpListener : Consumer<List<PreferenceEntity<out Any>>> {
    override fun accept(t: List<PreferenceEntity<out Any>>) {}// ignore the given param
}
