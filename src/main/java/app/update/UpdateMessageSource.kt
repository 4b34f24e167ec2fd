package app.update

import ew.r_2

interface UpdateMessageSource {
	/**
	 * Stream that every update event is emitted on; the type comes from ew.
	 */
	fun getUpdates(): r_2<UpdateMessage>
}
