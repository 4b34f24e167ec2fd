/*
 * Listens for the app going to the background and returning to the foreground. At construction and
 * on each return to the foreground, it refreshes the impersonation session if the repository holds
 * a role response. On a background timeout, it cancels the pending inactivity alarm. Either
 * Provider may yield null, in which case that step is skipped.
 */
package app.impersonation3

import background_timer.BackgroundTimerObserver
import background_timer.TimedBackgroundListener
import javax.inject.Provider
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.impersonation2.ImpersonationManager as ImpersonationRepository

class ImpersonationManager(
    private val backgroundLifecycleObserver: BackgroundTimerObserver,
    private val timeoutAlarmManager: Provider<ImpersonationTimeoutAlarm?>,
    private val repositoryProvider: Provider<ImpersonationRepository?>
) :
    TimedBackgroundListener {
    init {
        backgroundLifecycleObserver.addListener(this)
        // Runs one foreground check right away, so a session is refreshed before the first
        // callback arrives.
        onForeground()
    }

    override fun onBackgroundTimeout() {
        timeoutAlarmManager.get()?.cancelInactivityAlarm()
    }

    override fun onForeground() {
        val repository = repositoryProvider.get()
        // Comparing with true treats a null repository the same as no role response.
        if (repository?.hasRoleResponse == true) {
            repository.refreshOnStart().subscribeBy(
                onError = ImpersonationRefreshErrorHandler,
                onComplete = ForegroundRefreshLogger
            )
        }
    }
}
