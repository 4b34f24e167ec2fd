/*
 * Turns callback invocations into UpdateMessage events on one stream and fills any missing text
 * from the default message provider.
 */
package app.update

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.core.Observable
import app.refreshmessages.DefaultRefreshMessageProvider

class UpdateMessageChannelImpl(private val defaultRefreshMessageProvider: DefaultRefreshMessageProvider) : UpdateMessageChannel {

	/**
	 * A PublishSubject keeps no history, so subscribers to getUpdates see only events emitted
	 * after they subscribe.
	 */
	private val updates: Subject<UpdateMessage> = PublishSubject.create<UpdateMessage>()

	override fun getUpdates(): Observable<UpdateMessage> = updates

	/**
	 * A null text falls back to the provider's default, so every event carries a non-null string.
	 */
	override fun onUpdate(updateMessage: String?) {
		updateMessage?.let {
			updates.onNext(UpdateMessage.UpdateMessageOffline.UpdateMessageOfflineWriteBack(it))
		} ?: updates.onNext(UpdateMessage.UpdateMessageOffline.UpdateMessageOfflineWriteBack(defaultRefreshMessageProvider.getMessage()))
	}



	/**
	 * Callbacks that take no text always use the provider's current default message.
	 */
	override fun onStart() {
		updates.onNext(UpdateMessage.UpdateMessageRefresh(defaultRefreshMessageProvider.getMessage()))
	}
	override fun onMessage(updateMessage: String?) {
		updateMessage?.let {
			updates.onNext(UpdateMessage.UpdateMessageWriteBack(it))
		} ?: updates.onNext(UpdateMessage.UpdateMessageWriteBack(defaultRefreshMessageProvider.getMessage()))
	}

	/**
	 * Cancel maps to offline disabled, and confirm maps to offline enabled.
	 */
	override fun onCancel() {
		updates.onNext(UpdateMessage.UpdateMessageOffline.UpdateMessageOfflineDisabled(defaultRefreshMessageProvider.getMessage()))
	}
	override fun onStop() {
		updates.onNext(UpdateMessage.UpdateMessageFlowEnded(defaultRefreshMessageProvider.getMessage()))
	}
	override fun onConfirm() {
		updates.onNext(UpdateMessage.UpdateMessageOffline.UpdateMessageOfflineEnabled(defaultRefreshMessageProvider.getMessage()))
	}
}
