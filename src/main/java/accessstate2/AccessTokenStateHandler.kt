package accessstate2

import android.content.Intent
import app.access.AccessBannerResolver
import app.access.AccessState
import app.auth3.TokenType
import app.core2.AppComponent
import app.core2.InstanceSwitchListener
import app.core2.ServiceNowManager
import logging.Logger2
import app.res.OfflineModeManager
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.auth.InstanceSwitchReason.BannerType
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference
import javax.inject.Provider

class AccessTokenStateHandler(
    private val handleNewTokenAccessStateReceivedUseCaseProvider: Provider<AccessBannerResolver>,
    private val offlineModeTracker: OfflineModeManager,
    private val serviceNow: ServiceNowManager
) : InstanceSwitchListener {
    private var accessTokenHandled = false
    /**
     * Held weakly so this handler does not keep the listener alive; a collected listener is passed
     * on as null.
     */
    private var listenerRef: WeakReference<BannerListener>? = null
    private var bannerType: BannerType? = null

    init {
        serviceNow.addListener(this)
    }

    /**
     * Resolves the [BannerType] from the resolver the first time the value is requested, and caches the value
     * for access later.
     */
    fun getBannerType(): BannerType {
        if (bannerType == null) {
            bannerType = handleNewTokenAccessStateReceivedUseCaseProvider.get().getBannerType()
        }
        // Cast holds unless the resolver returned null, which would throw here.
        return bannerType as BannerType
    }

    /**
     * Emits whether the access token state has been handled once an access token is available,
     * or false if there is no environment or it is not ready.
     */
    fun observeOfflineReady(environment: AppComponent?): Single<Boolean> {
        return environment?.let { appInstance ->
            if (appInstance.sharedCache.accessState != AccessState.Unknown && !appInstance.authenticationManager.isTokenExpired() && appInstance.isReady()) {
                appInstance.authenticationManager.accessTokenObservable.map {
                    getAccessTokenHandled()
                }.onErrorReturn { false }
            } else {
                Single.just(false)
            }
        } ?: Single.just(false)
    }

    fun getAccessTokenHandled(): Boolean = accessTokenHandled

    fun reset() {
        accessTokenHandled = false
        listenerRef = null
    }

    fun setListener(listener: BannerListener) {
        // A new listener clears the handled flag, so observeOfflineReady reports false until the
        // next restoreState.
        accessTokenHandled = false
        listenerRef = WeakReference(listener)
    }

    override fun onSwitchComplete(environment: AppComponent, instanceSwitchReason: InstanceSwitchReason) {
        // Rebuild banner the instance switch has completed (unless it's only an app refresh).
        if (instanceSwitchReason !is InstanceSwitchReason.AppRefresh) {
            // Clearing the cache makes the next getBannerType call ask the resolver again; an app
            // refresh keeps the cached value.
            bannerType = null
        }
    }

    override fun restoreState(environment: AppComponent, accessState: AccessState, sessionAccessTokenType: TokenType) {
        Logger2.debug("#ZTA#onAccessTokenReceived accessState is %s", accessState)

        // Only update the ZTA state for active accounts
        if (serviceNow.isActiveUrl(environment.accountId)) {
            if (!offlineModeTracker.isOffline()) {
                bannerType = handleNewTokenAccessStateReceivedUseCaseProvider.get().invoke(
                    accessState, sessionAccessTokenType, listenerRef?.get()
                )
                accessTokenHandled = true
            }
        } else {
            // A non-active account just stores the new state on its cache and refreshes its
            // timeline, leaving the banner untouched.
            environment.sharedCache.accessState = accessState
            environment.refreshTimeline()
            Logger2.info("#ZTA status of non-active instance %s is changed", environment.accountId)
        }
        // Analytics are logged for every account, active or not, whenever the state is known.
        notifyAccessStateChanged(accessState, environment)
    }

    private fun notifyAccessStateChanged(accessState: AccessState, environment: AppComponent) {
        if (accessState != AccessState.Unknown) {
            environment.appseeAnalytics.trackZeroTrustAccess(
                if (accessState is AccessState.Restored) "Restored"
                else "Relegated",
                if (accessState is AccessState.Relegated) accessState.message else null
            )
        }
    }

    /**
     * Supplies the intents passed along when the banner type is resolved.
     */
    interface BannerListener {
        fun getBannerIntents(): List<Intent>?
    }
    companion object
}
