/*
 * Times instance switches. It registers itself as a switch listener on construction. In
 * prepareSwitch it picks a trace type from the switch reason, starts that trace and remembers it,
 * then records it once the new component is created. Logouts, and switches made while the app is
 * in the background, start no trace.
 */
package environment

import app.core2.AppComponent
import app.core2.InstanceSwitchListener
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.navigation3.AppForegroundTracker
import app.trace.metadata.AppRefreshInstanceUpgradeTrace
import app.trace.metadata.AppRefreshZtaTrace
import app.trace.metadata.InstanceSwitchDeepLinkTrace
import app.trace.metadata.InstanceSwitchInstanceSelectTrace
import app.trace.metadata.InstanceSwitchNotificationTrace
import app.trace.metadata.InstanceSwitchWithLoginTrace
import app.trace.metadata.Trace2
import com.zennetec.sdk.auth.InstanceSwitchReason
import java.util.concurrent.atomic.AtomicReference

class PerformanceTraceSwitchListener(
    serviceNow: ServiceNowManager,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val foregroundActivityStateTracker: AppForegroundTracker
) : InstanceSwitchListener {

    /**
     * Holds at most one started trace. onComponentCreated clears it atomically, so each trace is
     * recorded only once. A later prepareSwitch replaces a trace that was never recorded.
     */
    private val pendingTrace = AtomicReference<Trace2?>(null)

    init {
        serviceNow.addListener(this)
    }

    private fun resolveTraceKind(instanceSwitchReason: InstanceSwitchReason): Trace2? {
        if (instanceSwitchReason is InstanceSwitchReason.Logout ||
            !foregroundActivityStateTracker.isInForeground()
        ) {
            timber.log.Timber.Forest.d("#ZTA - Not starting performance trace for logout and when app is not in foreground state")
            return null
        }
        // Reasons other than the four handled below yield no trace.
        return when (instanceSwitchReason) {
            is InstanceSwitchReason.InstanceSelected -> {
                when {
                    // A deep refresh takes precedence; otherwise, a URL that is not yet accessible
                    // means the switch includes a login.
                    instanceSwitchReason.isDeepRefreshing -> {
                        AppRefreshInstanceUpgradeTrace
                    }

                    !environmentStatusRepository.isEnvironmentAccessible(instanceSwitchReason.environmentModel.url) -> {
                        InstanceSwitchWithLoginTrace
                    }

                    else -> {
                        InstanceSwitchInstanceSelectTrace
                    }
                }
            }

            is InstanceSwitchReason.AppRefresh -> {
                // Every app refresh maps to the ZTA refresh trace.
                when {
                    else -> AppRefreshZtaTrace
                }

            }

            is InstanceSwitchReason.Notification -> {
                InstanceSwitchNotificationTrace
            }

            is InstanceSwitchReason.DeepLink -> {
                InstanceSwitchDeepLinkTrace
            }

            else -> null
        }
    }

    override fun prepareSwitch(
        environment: AppComponent,
        instanceSwitchReason: InstanceSwitchReason
    ): io.reactivex.rxjava3.core.Completable {
        resolveTraceKind(instanceSwitchReason)?.let {
            performanceTraceRepository.startPerformanceTrace(it)
            pendingTrace.set(it)
        }
        // The trace only measures; the switch itself is left to the interface's default
        // implementation.
        return super.prepareSwitch(environment, instanceSwitchReason)
    }

    override fun onComponentCreated(environment: AppComponent) {
        // With no pending trace, e.g. after a switch that started none, nothing is recorded.
        pendingTrace.getAndSet(null)?.let { performanceTraceRepository.recordPerformanceTrace(it) }
    }
}
