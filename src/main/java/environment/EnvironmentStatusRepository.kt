/*
 * Tracks the login state of each custom and predefined environment and publishes it as a StateFlow
 * holding one LoginState per URL. fetchStatuses first marks every environment that fails the
 * accessibility check as NotLoggedIn. For each accessible one it launches a child coroutine that
 * resolves an AppComponent, loads the user, emits an in-progress LoggedIn state, and then emits a
 * final state based on the notification-count request. Every emission goes through emitStatus,
 * which merges into a map shared across those coroutines under a lock. The remaining methods
 * answer accessibility and current-environment questions by URL or by hashed instance id.
 */
package environment

import com.zennetec.sdk.auth.AccountRepository
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.mock.MockHosts
import com.zennetec.sdk.rest.models.general.UserDisplayName
import app.core2.AppComponent
import app.core2.ServiceNowManager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.barcode.sync.EnvironmentRepository
import retrofit2.HttpException
import kotlinx.coroutines.rx3.await

class EnvironmentStatusRepository(
    private val accountManagerFacade: AccountRepository,
    private val serviceNow: ServiceNowManager,
    private val instanceSwitchRepository: InstanceSwitchManager,
    private val environmentRepository: EnvironmentRepository,
    private val pushAppName: String,
    private val firebaseTokenProviderSingle: Single<String>,
) {

    /**
     * Backing store for statusFlow, keyed by environment URL and only touched inside
     * synchronized(statusByUrl); fetchStatuses also reads it to carry an earlier notification
     * count forward.
     */
    private val statusByUrl = mutableMapOf<String, LoginState>()

    private val statusFlow = MutableStateFlow<List<LoginState>>(listOf())

    fun getStatuses(): StateFlow<List<LoginState>> {
        return statusFlow
    }

    fun getCurrentEnvironment(): EnvironmentModel? {
        val currentUrl = serviceNow.getEnvironment()?.getEnvironmentURL()
        if (currentUrl != null) {
            // Exact string match against the combined list, so null results both when no
            // environment is set and when the active URL appears in neither list.
            return getCustomAndPredefinedEnvironments().firstOrNull { it.url == currentUrl }
        }
        return null
    }

    fun getAccessibleEnvironments(): List<EnvironmentModel> {
        // Keeps repository order, with the others list before the environments list.
        return getCustomAndPredefinedEnvironments().filter { isEnvironmentAccessible(it.url) }
    }

    fun getEnvironmentByHashedId(hashedInstanceId: String): EnvironmentModel? =
        environmentRepository.findEnvironmentByName(hashedInstanceId)

    fun isPushEnabled(): Boolean = instanceSwitchRepository.isEnabled()

    fun isCurrentEnvironment(environmentUrl: String): Boolean {
        return serviceNow.getEnvironment()?.getEnvironmentURL() == environmentUrl
    }

    fun isCurrentInstance(hashedInstanceId: String): Boolean {
        val url = environmentRepository.getDisplayUrl(hashedInstanceId)
        // A hashed id with no display URL counts as not current.
        return url?.let { isCurrentEnvironment(it) } ?: false
    }

    /**
     * Mocked hosts, and the current environment in mock mode, pass without an account; otherwise a
     * missing account or a null authState both give false.
     */
    fun isEnvironmentAccessible(environmentUrl: String): Boolean {
        if (MockHosts.shouldMock(environmentUrl)) return true
        if (isCurrentEnvironment(environmentUrl) && serviceNow.isMockEnvironment()) return true
        val account = accountManagerFacade.findAccount(environmentUrl) ?: return false
        return accountManagerFacade.getUserData(account).authState?.isAuthorized == true
    }

    fun isInstanceAccessible(hashedInstanceId: String): Boolean {
        val url = environmentRepository.getDisplayUrl(hashedInstanceId)
        return url?.let { isEnvironmentAccessible(it) } ?: false
    }

    suspend fun setCachedEnvironmentStatuses(statuses: List<LoginState>) {
        withContext(Dispatchers.IO) {
            // The list is not written into statusByUrl, so the next emitStatus call replaces it
            // with the map's contents.
            statusFlow.emit(statuses)
        }
    }

    /**
     * Fetches statuses for all accessible environments and emits each as it completes.
     * @param fetchUsers whether to fetch the login status of each accessible environment
     */
    suspend fun fetchStatuses(fetchUsers: Boolean = true) {
        withContext(Dispatchers.IO) {
            val accessibleEnvironments = getAccessibleEnvironments()
            // Subtraction relies on EnvironmentModel equality; these NotLoggedIn states are
            // emitted before any network work, even when fetchUsers is false.
            val inaccessibleEnvironments = getCustomAndPredefinedEnvironments() - accessibleEnvironments.toSet()
            inaccessibleEnvironments.forEach { environment ->
                emitStatus(LoginState.NotLoggedIn(environment))
            }

            // With fetchUsers false, accessible environments keep whatever status the map already
            // holds.
            if (!fetchUsers) return@withContext

            // Each launch is a child of the withContext scope, so fetchStatuses returns only after
            // every environment finishes; the list built by map is discarded.
            accessibleEnvironments.map { environment ->
                launch {
                    // The current environment reuses the live component, and every other
                    // environment gets a freshly created one.
                    val isCurrentEnvironment = serviceNow.getEnvironment()?.getEnvironmentURL() == environment.url
                    val environmentModel = if (isCurrentEnvironment) {
                        serviceNow.getEnvironment()
                    } else {
                        serviceNow.createEnvironment(environment, false, false, false)
                    }

                    if (environmentModel == null) {
                        // bail on this environment
                        emitStatus(LoginState.NotLoggedIn(environment))
                        return@launch
                    }

                    val user = try {
                        fetchUser(environmentModel)
                    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                        throw e
                    } catch (e: Exception ) {
                        Logger2.AppLogger.error(e, "Error fetching user for instance switch")
                        null
                    }

                    // Lets the in-progress state show the last known count; this is null on the
                    // first fetch or when the previous state was NotLoggedIn.
                    val existingNotificationCount = (synchronized(statusByUrl) { statusByUrl[environment.url] } as? LoginState.LoggedIn)?.notificationCount

                    val loginState = LoginState.LoggedIn(environment, user, existingNotificationCount, notificationAPICallInProgress = true, isActiveEnvironment = isCurrentEnvironment)
                    emitStatus(loginState)
                    // Environments with a valid session skip the notification request and report a count of
                    // zero.
                    if (environmentModel.isSessionValid()) {
                        emitStatus(LoginState.LoggedIn(environment, user, 0, notificationAPICallInProgress = false, isActiveEnvironment = isCurrentEnvironment))
                    } else {
                        val notificationCount = fetchNotificationCount(environmentModel)
                        if (notificationCount != null) {
                            // Example: a 401 from either request ends as NotLoggedIn, while a 500
                            // ends as LoggedIn with count 0, since the HttpException branch
                            // reports 0 with its code.
                            if (notificationCount.responseCode != 401) {
                                // Accessibility is checked again after the request, so an account
                                // that lost authorization while it ran ends as NotLoggedIn.
                                if(isEnvironmentAccessible(environment.url)) {
                                    emitStatus(LoginState.LoggedIn(environment, user, notificationCount.notificationCount, notificationAPICallInProgress = false, isActiveEnvironment = isCurrentEnvironment))
                                } else {
                                    emitStatus(LoginState.NotLoggedIn(environment))
                                }
                            } else {
                                emitStatus(LoginState.NotLoggedIn(environment))
                            }
                        } else {
                            // Null means a non-HTTP failure such as a network or token error.
                            emitStatus(LoginState.NotLoggedIn(environment))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the count with a fixed code of 200 on success, count 0 with the real code on an
     * HttpException, and null on any other exception.
     */
    private suspend fun fetchNotificationCount(environmentModel: AppComponent): NotificationCountResponse? {
        return try {
            // Before Utah (no badge counts), the current-user call still runs, so a rejected
            // session surfaces as an HttpException with its code, and the count is reported as
            // zero.
            val notificationCount = if (!environmentModel.config.isUtahOrLater()) {
                environmentModel.authFlow.getCurrentUser().await()
                0
            } else {
                // Suspends until the token Single emits; a token error falls to the generic catch
                // and yields null.
                val firebaseToken = firebaseTokenProviderSingle.await()
                environmentModel.notificationCountRepository.getBadgeCount(pushAppName, firebaseToken)
            }
            NotificationCountResponse(notificationCount, 200)
        } catch (e: HttpException) {
            NotificationCountResponse(0, e.code())
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Resolution order: the impersonated user, only in the current environment and only when it
     * differs from the original; then a non-empty cached user; then a network call whose errors
     * propagate to the caller's catch.
     */
    private suspend fun fetchUser(environmentModel: AppComponent): UserDisplayName? {
        val impersonatedUser = environmentModel.impersonationManager.getCurrentUser()
        val originalUser = environmentModel.impersonationManager.getOriginalUser()
        if (isCurrentEnvironment(environmentModel.getEnvironmentURL()) && impersonatedUser != null && originalUser != null && impersonatedUser != originalUser) {
            return impersonatedUser
        }
        val cachedUser = environmentModel.userRepository.currentUser
        if(!cachedUser.isEmpty()) {
            return cachedUser
        }
        return environmentModel.authFlow.getCurrentUser().await()
    }

    /**
     * Statuses are keyed by URL, so a later status for an environment replaces the earlier one,
     * and the flow always carries one entry per URL. The map is written from several coroutines on
     * the IO dispatcher under a lock on the map.
     */
    private suspend fun emitStatus(status: LoginState): LoginState {
        val url = status.environmentModel.url
        synchronized(statusByUrl) {
            statusByUrl[url] = status
            // The snapshot list is built inside the lock, so collectors never see a half-applied
            // update; mutableMapOf keeps insertion order, so a new URL appends and a replaced one
            // keeps its position.
            statusFlow.value = statusByUrl.values.toList()
        }
        return status
    }

    private fun getCustomAndPredefinedEnvironments(): List<EnvironmentModel> {
        val result = environmentRepository.getGroupedEnvironments()
        // Duplicates across the two lists are not removed.
        return result.others + result.environments
    }
}
