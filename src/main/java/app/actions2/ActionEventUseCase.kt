package app.actions2

import app.actions.ButtonEventResolver
import app.di5.ActionHandler
import app.di5.PopupManager
import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Runs the on-login event the session repository holds: the event is resolved, its popups are
 * shown, and an action a popup continues with runs through the action controller. The held results
 * are consumed, so a second run finds nothing to do.
 */
class ActionEventUseCase(
    private val repository: UserSessionRepository,
    private val eventsRepository: ButtonEventResolver,
    private val popupsManager: PopupManager?,
    private val actionController: ActionHandlingComposition,
    private val actionManager: ActionManager?,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
) {
    fun execute(): Completable {
        // Without held results or anything to show popups, this completes at once.
        val popups = popupsManager ?: return Completable.complete()
        if (!repository.hasEventResults()) return Completable.complete()

        val popupStream = eventsRepository
            .resolveOnLoginEvent(repository.consumeEventResults())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .flatMapObservable {
                if (it.isPresent) popups.handleEvent(it.get(), actionManager?.actionLoaderManager)
                else Observable.just<ActionHandler>(ActionHandler.IgnoreActionHandler)
            }
        // There is no original action here; only a linked action from a popup runs.
        return actionController.handleContinuationAction(popupStream, Completable.complete()) { action ->
            actionController.handleAction(action, null, null, null, null, null, null, null,
                false, null, null, true)
        }
    }
}
