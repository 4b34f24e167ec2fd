/*
 * Decides whether chart accessibility is on for one environment by combining the server properties
 * with a locally stored user choice, and publishes the result through LiveData. The server's
 * required flag gates the result: when it is false, the feature is off. Otherwise, a stored local
 * choice wins over the server value. The repo subscribes to server property changes and registers
 * for instance switches, so a switch start for this environment resubscribes and a switch complete
 * disposes the subscription.
 */
package com.zennetec.sdk.properties

import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.auth.InstanceSwitchReason
import app.core2.AppComponent
import app.core2.InstanceSwitchListener
import app.core2.ServiceNowManager
import io.reactivex.rxjava3.disposables.Disposable
import app.upload2.PreferencesStore
import app.storage.SharedPreferencesProvider

class ChartAccessibilityRepo(
    preferenceProvider: SharedPreferencesProvider,
    private val serverPropertiesRepo: ServerPropertiesPreferences,
    private val environmentUrl: String,
    private val serviceNow: ServiceNowManager
) : PreferencesStore(
    preferenceProvider,
    "ServiceNowChartAccessibilityPrefs",
    environmentUrl
), InstanceSwitchListener {

    companion object {
        private const val LOCAL_ACCESSIBILITY_ENABLED = "chart_accessibility_enabled"
    }

    private var subscription: Disposable? = null

    /**
     * Kotlin runs init blocks and property initializers in source order, so this subscription and
     * listener registration happen before accessibilityEnabled below receives its starting value.
     */
    init {
        subscribeToUpdates()
        serviceNow.addListener(this)
    }

    /**
     * Starts from a stored local choice when one exists, without consulting the required flag;
     * otherwise, it starts from isChartAccessibilityEnabled.
     */
    private val accessibilityEnabled: MutableLiveData<Boolean> = MutableLiveData(
        if (isLocalAccessibilityStored) localAccessibilityEnabled else isChartAccessibilityEnabled
    )

    val serverChartAccessibilityEnabled: Boolean
        get() = serverPropertiesRepo.getUiIsChartAccessibilityRequired()

    val serverChartAccessibilityRequired: Boolean
        get() = serverPropertiesRepo.hasUiIsChartAccessibilityRequired()

    private val isLocalAccessibilityStored: Boolean
        get() = prefs.contains(LOCAL_ACCESSIBILITY_ENABLED)

    /**
     * Falls back to the server value when no local choice is stored.
     */
    val localAccessibilityEnabled: Boolean
        get() = prefs.getBoolean(LOCAL_ACCESSIBILITY_ENABLED, serverChartAccessibilityEnabled)

    val accessibilityEnabledLiveData: MutableLiveData<Boolean>
        get() = accessibilityEnabled

    /**
     * Examples: if required is false, the result is false whatever is stored; if required is true
     * and the stored choice is false, the result is false even when the server enables it; if
     * required is true and nothing is stored, the result is the server value.
     */
    val isChartAccessibilityEnabled: Boolean
        get() {
            return if (!serverChartAccessibilityRequired) {
                false
            } else if (isLocalAccessibilityStored) {
                localAccessibilityEnabled
            } else {
                serverChartAccessibilityEnabled
            }
        }

    /**
     * Disposing the previous subscription first leaves at most one active subscription after
     * repeated calls.
     */
    private fun subscribeToUpdates() {
        subscription?.dispose()
        subscription = serverPropertiesRepo.changes.subscribe(
            { handlePropertiesUpdated(it) },
            ChartAccessibilityErrorLogger
        )
    }

    /**
     * Reacts only when the switch concerns this repo's environment, by comparing accountId with
     * environmentUrl.
     */
    override fun onSwitchStart(environment: AppComponent) {
        if (environment.accountId == environmentUrl) {
            subscribeToUpdates()
        }
    }

    override fun onEvent() {}

    override fun onSwitchComplete(
        environment: AppComponent,
        instanceSwitchReason: InstanceSwitchReason
    ) {
        if (environment.accountId == environmentUrl) {
            subscription?.dispose()
        }
    }

    override fun onFlagChanged(isAuthorized: Boolean) {}

    /**
     * A null event counts as having no keys, so only the final comparison runs. If the chart key
     * changed and required is now false, the local choice is deleted and false is posted. If
     * required is true and there is no local choice, the new server value is posted. The last
     * check posts the derived value whenever it differs from the current LiveData value.
     */
    fun handlePropertiesUpdated(propertiesUpdatedEvent: ServerPropertiesPreferences.PropertyChange?) {
        val updatedProperties = propertiesUpdatedEvent?.keys ?: emptyList()
        if (updatedProperties.contains(ServerPropertiesPreferences.ServerPropertyKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED)) {
            val newServerValue = serverChartAccessibilityEnabled
            if (!serverChartAccessibilityRequired) {
                clearAccessibility()
            } else if (!isLocalAccessibilityStored) {
                accessibilityEnabled.postValue(newServerValue)
            }
        }
        if (accessibilityEnabled.value != isChartAccessibilityEnabled) {
            accessibilityEnabled.postValue(isChartAccessibilityEnabled)
        }
    }

    /**
     * Removing the local choice makes later reads fall back to the server values.
     */
    fun clearAccessibility() {
        remove2(LOCAL_ACCESSIBILITY_ENABLED)
        accessibilityEnabled.postValue(false)
    }

    /**
     * A null argument is stored and posted as false; if the write throws a RuntimeException, false
     * is posted instead.
     */
    fun setAccessibilityEnabled(isChartAccessibilityEnabled: Boolean?) {
        try {
            putBoolean2(LOCAL_ACCESSIBILITY_ENABLED, isChartAccessibilityEnabled == true)
            accessibilityEnabled.postValue(isChartAccessibilityEnabled ?: false)
        } catch (e: RuntimeException) {
            accessibilityEnabled.postValue(false)
        }
    }
}
