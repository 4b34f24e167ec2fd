/*
 * Saves the user's analytics opt-in choice for the settings screen and reports outcomes through a
 * single UpdateConsentListener. saveOptIn first needs a user id and an analytics instance id;
 * without them it signals failure only when analytics is already off. With both, newer servers
 * send the choice asynchronously through the session's consent helper, while older ones set the
 * opt level on the session at once. consentState is true while the asynchronous request is in
 * flight.
 */
package app.evrotix

import androidx.lifecycle.ViewModel
import app.core2.ServiceNowManager
import app.livedata.BooleanLiveData
import app.res.OfflineModeManager
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.OptLevel
import javax.inject.Inject

class EvroTixViewModel2(
    private val appseeTrackerProvider: javax.inject.Provider<AppseeAnalytics>,
    private var serviceNow: ServiceNowManager
) : ViewModel() {

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    private var listener: UpdateConsentListener? = null
    private var consentDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Set true on subscribe and back to false in doFinally, whatever the outcome; outside code can
     * only read it.
     */
    var consentState = BooleanLiveData()
        private set

    /**
     * Maps the choice to FULL or DISABLED; this path calls no listener method.
     */
    private fun setOptInDirectly(isUserOptIn: Boolean) {
        if (isUserOptIn) {
            appseeTrackerProvider.get().setAnalyticsOpt(OptLevel.FULL)
        } else if (!isUserOptIn) {
            appseeTrackerProvider.get().setAnalyticsOpt(OptLevel.DISABLED)
        }
    }

    private fun applyConsent(isUserOptIn: Boolean) {
        if (serviceNow.environmentInfo.isSanDiegoOrLater) {
            applyConsentWithSession(isUserOptIn)
        } else {
            setOptInDirectly(isUserOptIn)
        }
    }

    private fun applyConsentWithSession(b: Boolean) {
        val session = appseeTrackerProvider.get() ?: return
        val consentManager = session.getConsentHelper() ?: return

        // On failure the listener gets the previous opt-in state back
        consentDisposable = consentManager.updateUserConsent(b)
            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            ?.map { consent ->
                if (consent == OptLevel.DISABLED) {
                    // A DISABLED answer signals failure, yet the stream carries on, so doFinally
                    // still clears the loading flag.
                    listener?.onConsentFailed()
                }
            }
            ?.doOnSubscribe { consentState.value = true }
            ?.doFinally { clearLoading(this) }
            ?.subscribe(EmptyConsumer) { listener?.onConsentUpdated(b.not()) }
    }

    /**
     * offlineModeTracker is a lateinit field and must be injected before the first call.
     */
    fun isOnlineMode() = !offlineModeTracker.isOffline

    fun saveOptIn(isUserOptIn: Boolean) {
        val userSysId = serviceNow.propertiesOrNull?.userSysId
        val instanceId = serviceNow.uploadComponent?.getAnalyticsInstanceId()

        // Either id missing stops the save; for example, no properties yet while analytics is
        // enabled returns silently with no callback.
        if (userSysId == null || instanceId == null) {
            timber.log.Timber.Forest.d("Could not save appsee analytics opt")

            if (!appseeTrackerProvider.get().isAnalyticsEnabled()) {
                listener?.onConsentFailed()
            }
            return
        }

        applyConsent(isUserOptIn)
    }

    fun setUpdateConsentListener(updateConsentListener: UpdateConsentListener) {
        listener = updateConsentListener
    }

    override fun onCleared() {
        // Disposing cancels a pending consent request, and dropping the listener releases the
        // fragment it refers to.
        consentDisposable?.dispose()
        consentDisposable = null
        listener = null
        super.onCleared()
    }

    interface UpdateConsentListener {
        fun onConsentUpdated(isUserOptIn: Boolean)
        fun onConsentFailed()
    }

    private object EmptyConsumer : io.reactivex.rxjava3.functions.Consumer<Unit> {
        override fun accept(p1: Unit) {}
    }

    private fun clearLoading(model: EvroTixViewModel2) {
        model.consentState.value = false
    }
}
