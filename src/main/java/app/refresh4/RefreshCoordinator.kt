/*
 * Turns a refresh policy decision into changes on the shared ServiceNowManager. Any decision other
 * than NONE marks the instance as upgraded. DEEP_REFRESH then reloads the stored environment
 * model, and ALERT pushes an event to subscribers of observeEvents. refresh() runs the same reload
 * step directly, without setting the flag.
 */
package app.refresh4

import app.barcode.sync.EnvironmentRepository
import app.core2.ServiceNowManager
import app.refresh3.RefreshPolicy.RefreshAction
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

/**
 * Reacts to refresh policy outcomes by adjusting shared state.
 */
class RefreshCoordinator(
    private val serviceNow: ServiceNowManager,
    private val environmentRepository: EnvironmentRepository
) {

    /**
     * A PublishSubject replays nothing, so only subscribers present at emit time see an alert. The
     * payload is a bare Any; only the event itself carries meaning.
     */
    private val refreshSubject = PublishSubject.create<Any>()

    fun handleDecision(decision: RefreshAction) {
        // The flag is set before the when, so for DEEP_REFRESH and ALERT it is already true when
        // the reload or alert runs. A null propertiesComponent skips the flag but not the branch.
        if (decision != RefreshAction.NONE) {
            serviceNow.propertiesComponent?.setInstanceUpgraded(true)
        }
        when (decision) {
            RefreshAction.DEEP_REFRESH -> updateEnvironment()
            RefreshAction.ALERT -> emitAlert()
            else -> Unit
        }
    }

    fun refresh() {
        updateEnvironment()
    }

    fun observeEvents(): Observable<Any> = refreshSubject

    private fun updateEnvironment() {
        // Without an environment id the method returns early, so selectModel is not called.
        val environmentId = serviceNow.getEnvironmentId() ?: return
        // If nothing is stored for that id, the model is null and selectModel receives null.
        val model = environmentRepository.findStoredEnvironment(environmentId)?.toEnvironmentModel()
        serviceNow.selectModel(model)
    }

    private fun emitAlert() {
        refreshSubject.onNext(Any())
    }
}
