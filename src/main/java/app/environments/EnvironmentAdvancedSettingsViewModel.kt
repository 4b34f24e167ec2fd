/*
 * Holds one advanced-settings value for a screen and exposes it read-only as LiveData. setSettings
 * seeds it, and each update method replaces it with a copy that differs in a single field.
 */
package app.environments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings

internal class EnvironmentAdvancedSettingsViewModel : ViewModel() {
    private val _settings: MutableLiveData<EnvironmentAdvancedSettings?> = MutableLiveData()

    val settings: LiveData<EnvironmentAdvancedSettings?>
        get() = _settings

    fun setSettings(environmentAdvancedSettings: EnvironmentAdvancedSettings) {
        _settings.value = environmentAdvancedSettings
    }

    fun updateHopTaskNumber(hopTaskNumber: String) {
        // Until setSettings has run, the value is null, so the safe call keeps it null and the
        // edit is dropped.
        _settings.value = _settings.value?.copy(hopTaskNumber = hopTaskNumber)
    }

    fun updateFirstToggle(isChecked: Boolean) {
        _settings.value = _settings.value?.copy(isMobileHop = isChecked)
    }

    fun updateSecondToggle(isChecked: Boolean) {
        _settings.value = _settings.value?.copy(isReadWriteMode = isChecked)
    }
}
