/*
 * Decides whether switching between multiple instances is enabled by combining a remote config
 * value with a flag cached in a dedicated preferences file. In isEnabled, a non-null config value
 * overwrites the cached flag, and if the feature turns off, every environment is logged out. A
 * preference listener re-evaluates on each write to the flag and pushes the result into a state
 * flow. Returning to the foreground re-runs the check, so config changes take effect.
 */
package environment

import android.content.SharedPreferences
import app.browser.ConfigSource
import app.storage.SharedPreferencesProvider
import background_timer.BackgroundTimerObserver
import background_timer.TimedBackgroundListener
import app.upload2.CoroutineErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InstanceSwitchManager(
  preferenceProvider: SharedPreferencesProvider,
  private val appConfigManager: ConfigSource,
  private val instanceSwitchDisabledHandler: dagger.Lazy<InstanceLogoutAllHandler>,
  backgroundLifecycleObserver: BackgroundTimerObserver,
) {
  init {
    backgroundLifecycleObserver.addListener(
      object : TimedBackgroundListener {
        // Nothing to do on background timeout.
        override fun onBackgroundTimeout() {
        }

        override fun onForeground() {
          // The return value is ignored; the call is made for its cache update and logout side
          // effects.
          isEnabled()
        }
      }
    )
  }

  private val preferences: SharedPreferences =
    preferenceProvider.getPreferences(FILENAME_PREFERENCES_MULTIINSTANCESWITCH)
  private val coroutineScope =
    CoroutineScope(Dispatchers.Default + CoroutineErrorHandler.exceptionHandler)
  /**
   * Lazy, so the first access runs isEnabled, with its possible side effects.
   */
  private val enabledFlow by lazy { MutableStateFlow(isEnabled()) }

  init {
    preferences.registerOnSharedPreferenceChangeListener { prefs, key ->
      when (key) {
        PREF_KEY_MULTI_INSTANCE_SWITCH -> {
          // The write inside isEnabled fires this listener again, but the second call sees
          // matching values and returns the cached flag without another logout.
          coroutineScope.launch { enabledFlow.emit(isEnabled()) }
        }
      }
    }
  }

  fun isEnabled(): Boolean {
    // A config value of true blocks multiple instances, so it is negated. Null means there is no
    // config value, and the cached flag decides.
    val spruceConfigValue: Boolean? = appConfigManager.isBlockMultiInstance?.not()
    val defaultValue = DEFAULT_MULTI_INSTANCE_SWITCH_ENABLED

    // Read cached flag
    val cachedValue = preferences.getBoolean(PREF_KEY_MULTI_INSTANCE_SWITCH, defaultValue)

    // If spruce says something and it's different from cached -> update cache
    if (spruceConfigValue != null && spruceConfigValue != cachedValue) {
      preferences
        .edit()
        .putBoolean(PREF_KEY_MULTI_INSTANCE_SWITCH, spruceConfigValue)
        .apply()

      // Example: config blocks (true) and the cache holds true, so the flag becomes false, all
      // environments are logged out and false is returned. Later calls return the cached false
      // until the config changes.
      if (!spruceConfigValue) {
        instanceSwitchDisabledHandler.get().logoutAll()
      }

      return spruceConfigValue
    }

    return cachedValue
  }

  fun observeEnabled(): StateFlow<Boolean?> {
    return enabledFlow
  }

  companion object {
    private const val PREF_KEY_MULTI_INSTANCE_SWITCH = "multi_instance_switch_enabled"
    private const val DEFAULT_MULTI_INSTANCE_SWITCH_ENABLED = true
    private const val FILENAME_PREFERENCES_MULTIINSTANCESWITCH = "multi_instance_switch"
  }
}
