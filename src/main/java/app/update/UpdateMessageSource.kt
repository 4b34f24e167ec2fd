/*
 * Exposes update events as an Observable that subscribers can observe.
 */
package app.update

import io.reactivex.rxjava3.core.Observable

interface UpdateMessageSource {
	fun getUpdates(): Observable<UpdateMessage>
}
