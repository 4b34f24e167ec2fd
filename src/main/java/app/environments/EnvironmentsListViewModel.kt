/*
 * Backs an environment list screen by combining the repository's environments with per-environment
 * login states into LiveData streams. environmentsWithStatus emits a new pair whenever either
 * source changes, reading the other source's latest value, and showDemoButton is derived from it.
 * Status fetches run in viewModelScope with StatusErrorHandler, which logs failures instead of
 * letting them propagate. restoreLoginStatusFromCache and cacheEnvironmentLoginStatus move
 * statuses to and from EnvironmentLoginStatusCacheStore, with a fresh fetch when no cache exists.
 */
package app.environments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.barcode.sync.EnvironmentRepository
import app.core2.ServiceNowManager
import com.zennetec.sdk.auth.environments.EnvironmentModel
import environment.EnvironmentStatusRepository
import environment.LoginState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.AppLogger
import offline.SyncStatus

class EnvironmentsListViewModel(
    private val environmentRepository: EnvironmentRepository,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val serviceNow: ServiceNowManager,
    private val demoEnvironmentHelper: DemoEnvironmentHelper,
    private val environmentLoginStatusCacheHelper: EnvironmentLoginStatusCacheStore,
    private val isCustomInstancesAllowed: Boolean
) : ViewModel() {

    private val environmentsLiveData = environmentRepository.environments
    /**
     * asLiveData collects the status flow only while it is observed, including through the
     * mediators below.
     */
    private val instanceStatusLiveData = environmentStatusRepository.getStatuses().asLiveData()

    // True when any status is a logged-in state of an active environment.
    private val isLoggedIn = MediatorLiveData<Boolean>().apply {
        addSource(instanceStatusLiveData) { statuses ->
            postValue(statuses.any { it is LoginState.LoggedIn && it.isActiveEnvironment })
        }
    }

    // Pair of environments to status updates
    val environmentsWithStatus: MediatorLiveData<Pair<EnvironmentList, List<LoginState>>> =
        MediatorLiveData<Pair<EnvironmentList, List<LoginState>>>()
            .apply {
                // Before the first status emission, the pair carries an empty status list.
                addSource(environmentsLiveData) { environments ->
                    postValue(environments to instanceStatusLiveData.value.orEmpty())
                }
                // Falls back to an empty EnvironmentList if environments have not loaded, so the
                // pair's first element is never null.
                addSource(instanceStatusLiveData) { instanceStatuses ->
                    postValue((environmentsLiveData.value ?: EnvironmentList()) to instanceStatuses)
                }
            }

    // True when custom instances can't be added and there is more than one logged-in instance and environment.
    private val showDemoButton = MediatorLiveData<Boolean>().apply {
        addSource(environmentsWithStatus) { (_, statuses) ->
            val loggedInInstances = statuses.filterIsInstance<LoginState.LoggedIn>()

            // Example: custom instances allowed, repository not logged in, two LoggedIn states and
            // three environments gives true; whenever canAddCustomInstance returns true the result
            // is false.
            val showButton = if (canAddCustomInstance()) {
                false
            } else {
                loggedInInstances.size > 1 && environmentRepository.environmentCount > 1
            }

            postValue(showButton)
        }
    }

    private val exceptionHandler = StatusErrorHandler()

    val environments
        get() = environmentStatusRepository.getAccessibleEnvironments()

    fun getEnvironmentsLiveData(): LiveData<EnvironmentList> {
        return environmentsLiveData
    }

    fun getIsLoggedInLiveData(): MediatorLiveData<Boolean> {
        return isLoggedIn
    }

    fun restoreLoginStatusFromCache() {
        // also returns the non-null cache, so the elvis fetch runs only when loadCache returns
        // null.
        environmentLoginStatusCacheHelper.loadCache()?.also {
            viewModelScope.launch {
                environmentStatusRepository.setCachedEnvironmentStatuses(it.getAllStatuses())
            }
        } ?: fetchInstanceStatus()
    }

    fun canAddCustomInstance(): Boolean {
        // Returns true whenever custom instances are disallowed; otherwise it mirrors the
        // repository's isLoggedIn.
        return if (!isCustomInstancesAllowed) {
            true
        } else {
            environmentRepository.isLoggedIn
        }
    }

    fun isDemoButtonVisible(): Boolean {
        return demoEnvironmentHelper.isDemoButtonEnabled()
    }

    fun updateEnvironmentStatus() {
        viewModelScope.launch(exceptionHandler) {
            // Fetches the login status of every accessible environment again.
            environmentStatusRepository.fetchStatuses(fetchUsers = true)
        }
    }

    fun getShowDemoButtonLiveData(): MediatorLiveData<Boolean> {
        return showDemoButton
    }

    fun canConnectToEnvironment(environmentModel: EnvironmentModel): Boolean {
        // Requires both that the URL is active and that the manager reports a mock environment.
        return serviceNow.isActiveUrl(environmentModel.url) && serviceNow.isMockEnvironment
    }

    fun hasLoginSession(): Boolean {
        // A null session component gives false.
        return serviceNow.sessionComponent?.currentState is SyncStatus.CacheState
    }

    fun fetchInstanceStatus() {
        viewModelScope.launch(exceptionHandler) {
            // Unlike updateEnvironmentStatus, this relies on the default arguments of
            // fetchStatuses.
            environmentStatusRepository.fetchStatuses()
        }
    }

    fun cacheEnvironmentLoginStatus() {
        // Does nothing until environmentsWithStatus holds a value; only the status half of the
        // pair is saved.
        environmentsWithStatus.value?.also { (_, statuses) ->
            environmentLoginStatusCacheHelper.saveCache(EnvironmentLoginStatusCache(statuses))
        }
    }

    /**
     * Keyed on CoroutineExceptionHandler, so launch routes uncaught exceptions here; they are
     * logged and the coroutine ends without rethrowing.
     */
    class StatusErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.error(exception, "Error fetching or updating status")
        }
    }
}
