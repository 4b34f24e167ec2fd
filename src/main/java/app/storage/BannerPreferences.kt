/*
 * Stores a banner auto-dismiss duration in seconds and a multi-banner flag in the
 * "temporary_banner_preference" SharedPreferences file, and mirrors each value through LiveData.
 * The setters write with apply() and post the new value. A preference-change listener and an
 * accessibility-state listener repost the duration so observers also see writes made elsewhere and
 * shifts in the default. A stored value of -3, or no stored value, resolves to 10 seconds while an
 * accessibility service is reported, otherwise 3.
 */
package app.storage

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.SharedPreferences
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class BannerPreferences(
    preferenceProvider: SharedPreferencesProvider,
    val context: Context
) {
    
    private val dismissTimeKey = "key_temporary_banner_dismiss_time"
    private val multiBannerKey = "key_multi_banner_enable"
    private val preferences: SharedPreferences =
        preferenceProvider.getPreferences("temporary_banner_preference")
    /**
     * Property initializers run in declaration order, so preferences must be declared above these
     * lines for the initial reads to work.
     */
    private val dismissTimeLive = MutableLiveData(getAutoDismissDuration())
    private val multiBannerEnabledLive = MutableLiveData(isMultiBannerEnabled())
    
    /**
     * The lazy manager is first resolved in the init block, when the state listener is added.
     */
    private val accessibilityManagerLazy =
        lazy { context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }
    private val accessibilityManager by accessibilityManagerLazy
    
    fun isMultiBannerEnabled() = preferences.getBoolean(multiBannerKey, false)
    fun getMultiBannerEnabledLive(): LiveData<Boolean> = multiBannerEnabledLive
    /**
     * Converts seconds to milliseconds, so the default of 3 gives 3000.
     */
    fun getAutoDismissDurationMillis() = getAutoDismissDuration() * 1000
    
    // -3 means no duration was stored; the default depends on accessibility services
    fun getAutoDismissDuration() = preferences.getInt(dismissTimeKey, -3).let {
        if (it == -3) {
            if (hasEnabledAccessibilityService()) 10
            else 3
        } else it
    }
    
    fun getAutoDismissDurationLive() = dismissTimeLive as LiveData<Int>
    /**
     * True when nothing is stored and also when -3 itself was stored.
     */
    fun isDismissTimeDefault() = preferences.getInt(dismissTimeKey, -3) == -3
    fun setMultiBannerEnabled(enable: Boolean) =
        preferences.edit().putBoolean(multiBannerKey, enable).apply().also {
            multiBannerEnabledLive.postValue(enable)
        }
    
    /**
     * The change listener in init also posts for this key, so observers may receive the same value
     * twice.
     */
    fun setAutoDismissDuration(snackbarAutoDismissDuration: Int) =
        preferences.edit().putInt(dismissTimeKey, snackbarAutoDismissDuration).apply().also {
            dismissTimeLive.postValue(snackbarAutoDismissDuration)
        }
    
    /**
     * Returns false only when the spoken-feedback list is null, or when it is empty and
     * accessibility is off. An enabled accessibility manager with no spoken service still yields
     * true.
     */
    private fun hasEnabledAccessibilityService(): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val enabledServices =
            accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            ) ?: return false
        return if (enabledServices.isEmpty() && !accessibilityManager.isEnabled) {
            false
        } else true
    }
    
    companion object {}
    
    init {
        // Fires for writes to this file from any holder of it, not only from this instance's
        // setters.
        preferences.registerOnSharedPreferenceChangeListener { _, key ->
            if (key == dismissTimeKey) {
                dismissTimeLive.postValue(getAutoDismissDuration())
            }
        }
        
        // Turning accessibility on or off can change the default, so the resolved duration is
        // reposted; an explicitly stored value posts unchanged.
        accessibilityManager.addAccessibilityStateChangeListener {
            dismissTimeLive.postValue(getAutoDismissDuration())
        }
    }
}
