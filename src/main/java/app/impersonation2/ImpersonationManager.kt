package app.impersonation2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core2.AuthFlow
import app.impersonation3.ImpersonationTimeoutAlarm
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import logging.Logger2
import dagger.Lazy
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Manages impersonation state
 */
class ImpersonationManager(
    private val restClient: AuthFlow,
    private val impersonationTimeoutAlarmManager: ImpersonationTimeoutAlarm,
    private val impersonationAnalytics: Lazy<ImpersonationAnalytics>
) {
    /**
     * Stays null until the first fetch succeeds or after clearState, and every derived flag treats
     * null as false.
     */
    private val roleResponse = MutableLiveData<ImpersonateRoleResponse>()

    /**
     * The user before impersonation
     */
    private val originalUser = MutableLiveData<UsersItem>()

    /**
     * The user after impersonation
     */
    private val currentUser = MutableLiveData<UsersItem>()

    /**
     * Posts asynchronously, so a value read straight after this call may still be the old one.
     */
    fun clearState() {
        roleResponse.postValue(null)
        originalUser.postValue(null)
        currentUser.postValue(null)
    }

    /**
     * Compares the manager's own LiveData holders inside the run block, not fields of the
     * response.
     */
    private val impersonatingLive by lazy {
        observeRoleResponse().map { response: ImpersonateRoleResponse? ->
            response?.run { currentUser != originalUser } ?: false
        }
    }

    val impersonatingLiveData: LiveData<Boolean>
        get() = impersonatingLive

    /**
     * Get impersonation
     * @return if the user is impersonating
     */
    val isImpersonating: Boolean
        get() = impersonatingLive.value ?: false

    /**
     * Display name of the user being impersonated, null while nobody is.
     */
    val impersonatedUserDisplayName: String?
        get() = currentUser.value?.displayName

    /**
     * A null response, or one with canImpersonate unset, reports false.
     */
    private val canImpersonateLive by lazy {
        observeRoleResponse().map { response: ImpersonateRoleResponse? ->
            response?.canImpersonate ?: false
        }
    }

    /**
     * Whether the current user token should allow impersonation
     */
    val canImpersonateLiveData: LiveData<Boolean>
        get() = canImpersonateLive

    /**
     * Clears only the current user, keeping the original user for later restores.
     */
    private fun onImpersonationEnded() {
        impersonationAnalytics.get().endImpersonation()
        currentUser.postValue(null)
    }

    /**
     * Make a best effort attempt at ending impersonation by impersonating the original user.
     *
     * @return completable indicating if the [endImpersonation] was successful
     */
    fun endImpersonation(): Completable {
        // Without a saved original user there is no one to switch back to, so the call fails at
        // once.
        val originalUserId = originalUser.value?.id
        return originalUserId?.let { userId ->
            restClient
                .impersonate(userId) //Impersonate original user
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .andThen(fetchRoleResponse().ignoreElement()) //Fetch new roleResponse
                .doOnError { Logger2.AppLogger.error(it) } //Log response failure
                .doOnTerminate { onImpersonationEnded() }
        } ?: Completable.error(Throwable("Cannot end impersonation, missing current user id"))
    }

    /**
     * Fetch the role response which tracks the current impersonation state of the user.
     * @return [Single] of the impersonation info
     */
    fun fetchRoleResponse(): Single<ImpersonateRoleResponse> =
        restClient
            .getImpersonateRole()
            .subscribeOn(Schedulers.io())
            .doOnSuccess(roleResponse::postValue)

    /**
     * Fetch the role response which tracks the current impersonation state of the user. The live data allows you to check if you can impersonate, or if you are currently impersonating.
     * @return the live data tracking the value of the ImpersonateRoleResponse
     */
    fun observeRoleResponse(): LiveData<ImpersonateRoleResponse> {
        //If no roleResponse has been fetched yet, then fetch it
        if (roleResponse.value == null) {
            // Fire-and-forget: errors are only logged, and the returned LiveData stays empty until
            // a later fetch succeeds.
            fetchRoleResponse().subscribeBy(
                { t: Throwable ->
                    Logger2.AppLogger.error(
                        t,
                        "Unable to fetch initial impersonate role session"
                    )
                },
                { Logger2.AppLogger.info("Initial impersonate role fetched") }
            )
        }
        // Repeated calls while the value is still null each start another fetch.
        return roleResponse
    }

    /**
     * Returns true if the impersonate role response has been fetched
     */
    val hasRoleResponse: Boolean
        get() = roleResponse.value != null

    /**
     * Start impersonation with specific userId
     * @param userId The id of the user to impersonate
     * @return Completable start impersonation
     */
    fun impersonate(userId: String): Completable {
        // The new role response is fetched only after the impersonate call succeeds, so the alarm
        // sees the post-switch state.
        return restClient
            .impersonate(userId)
            .doOnError { Logger2.AppLogger.error(it) }
            .ignoreElement()
            .andThen(fetchRoleResponse())
            .doOnSuccess {
                //If a user other than the original one is now active, schedule the inactivity timeout
                if (it.currentUser != null && it.currentUser != it.originalUser) {
                    // The inactivity alarm is scheduled only when someone other than the original
                    // user ends up active.
                    impersonationTimeoutAlarmManager.scheduleInactivityAlarm(it.inactivityTimeout)
                }
                // Analytics start even when the alarm is skipped, such as when impersonating back
                // to the original user.
                impersonationAnalytics.get().startImpersonation()
            }.ignoreElement()
    }

    /**
     * Impersonates the [currentUserId] but ensures that if the impersonation fails to start,
     * endImpersonation is called to not leave a user in a half impersonated state
     */
    private fun impersonateWithFallback(currentUserId: String): Completable {
        // Any failure falls back to switching to the original user, and that completable's outcome
        // becomes the result.
        return impersonate(currentUserId).onErrorResumeNext { throwable ->
            Logger2.AppLogger.error(throwable)
            endImpersonation()
        }
    }

    /**
     * Refreshes the impersonation when the user is currently impersonating,
     * to get a token associated with the impersonated user.
     * @return a completable
     */
    fun refreshOnStart(): Completable {
        // Always fetches a fresh role response and ignores the cached one.
        return fetchRoleResponse()
            .flatMapCompletable { roleResponse ->
                val currentUser = roleResponse.currentUser
                // Uses the locally saved current user id, since the response's currentUser is only
                // compared and not used as the id.
                val currentUserId = this.currentUser.value?.id
                //If we can impersonate and the current user is not the original user
                if (roleResponse.canImpersonate == true &&
                    currentUserId != null &&
                    currentUser != null &&
                    currentUser != roleResponse.originalUser
                ) {
                    //Then we are currently impersonating so refresh impersonation to get the token
                    Logger2.AppLogger.info("User is impersonating - refreshing impersonation")
                    // A failed refresh ends impersonation instead of leaving a token for the wrong
                    // user.
                    impersonateWithFallback(currentUserId)
                } else {
                    //We are not impersonating
                    Logger2.AppLogger.info("User not impersonating - doing nothing")
                    // Also taken when no current user was saved locally, even if the server
                    // reports impersonation.
                    Completable.complete()
                }
            }
    }

    /**
     * The current user information
     */
    fun getCurrentUser() =
        currentUser.value


    /**
     * Returns the value most recently applied; a pending postValue is not visible yet.
     */
    fun getOriginalUser() =
        originalUser.value

    /**
     * Saves the user as the [currentUser] if a role response exists for a different original user,
     * otherwise as the [originalUser].
     * @param userModel The user to save
     */
    fun saveUser(userModel: UserModel) {
        // Before the first role fetch, every saved user is treated as the original user.
        val roleResponse = roleResponse.value
        val item = UsersItem(userModel.name, userModel.displayName, userModel.id)
        //If there is a role response that exists and its original user used to fetch the roleresponse does not match the user we are trying to save
        if (roleResponse != null && roleResponse.originalUser != userModel.name) {
            currentUser.postValue(item)
            Logger2.AppLogger.info("Saved current user: $item")
        } else {
            originalUser.postValue(item)
            Logger2.AppLogger.info("Saved original user: $item")
        }
    }
}
