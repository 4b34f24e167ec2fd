package app.update

import io.reactivex.rxjava3.core.Observable as r_2

interface UpdateMessageSource {
	/**
	 * Stream that every update event is emitted on; the type comes from ew.
	 */
	fun getUpdates(): r_2<UpdateMessage>
}
