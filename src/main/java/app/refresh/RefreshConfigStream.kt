/*
 * Adds an observable of configuration change pairs to the current config.
 */
package app.refresh

import io.reactivex.rxjava3.core.Observable

interface RefreshConfigStream : ConfigProvider {
    val stateStream: Observable<ConfigurationUpdated>
}
