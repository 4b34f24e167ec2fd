package com.zennetec.mobilesky.ui.environments

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.utils.UrlUtils2
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import environment.EnvironmentSetupService
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * State of the add/edit instance screen (EnvironmentFragment, layout edit_environment): the typed
 * name and URL, the advanced settings and the check of the instance against its pre-auth endpoint.
 * The layout binds url, name, loading, urlValid and settingsSummary, so this is a data-binding
 * Observable as well as a ViewModel.
 *
 * validateAndConnect posts Dismissed when the check starts (the screen shows progress), then
 * Success with the saved instance, or Unavailable and the error.
 */
class EnvironmentViewModel(
    private val environmentSetupService: EnvironmentSetupService,
) : ViewModel(), Observable {

    private val callbacks = PropertyChangeRegistry()
    private val disposables = CompositeDisposable()

    /** True while an existing instance (passed to the screen) is edited. */
    @JvmField
    val loading = ObservableBoolean(false)

    @JvmField
    val urlValid = ObservableBoolean(false)

    @JvmField
    val settingsSummary = ObservableField<String>()

    private var url: String = ""
    private var name: String? = null
    private var path: String = ""
    private var environment: EnvironmentModel? = null
    private var advancedSettings = EnvironmentAdvancedSettings(false, false, null)
    private var prefillInstanceUrl: String? = null
    private var prefillForceLocalLogin: Boolean? = null
    private var prefillForceSsoId: String? = null

    private val uiState = MutableLiveData<PreLoginResult>()
    private val errors = MutableLiveData<UiError?>()

    fun getUiState(): LiveData<PreLoginResult> = uiState

    fun getErrors(): LiveData<UiError?> = errors

    fun getUrl(): String = url

    /** Typing a new URL clears the field's error. */
    fun setUrl(value: String?) {
        if (value.orEmpty() == url) return
        setUrlSilently(value)
        errors.value = null
    }

    /** Sets the URL (for example from a scanned code) without touching the shown error. */
    fun setUrlSilently(value: String?) {
        url = value.orEmpty().trim()
        urlValid.set(url.isNotEmpty())
        callbacks.notifyChange(this, 0)
    }

    fun getName(): String? = name

    fun setName(value: String?) {
        if (value == name) return
        name = value
        callbacks.notifyChange(this, 0)
    }

    /** The instance domain the typed host name is completed with, e.g. ".service-now.com". */
    fun getPath(): String = path

    fun setPath(path: String) {
        this.path = path
    }

    fun getAdvancedSettings(): EnvironmentAdvancedSettings = advancedSettings

    fun setAdvancedSettings(settings: EnvironmentAdvancedSettings) {
        advancedSettings = settings
    }

    /** Values an MDM configuration or a deep link asks to fill in. */
    fun setProxy(instanceUrl: String?, forceLocalLogin: Boolean?, forceSsoId: String?) {
        prefillInstanceUrl = instanceUrl
        prefillForceLocalLogin = forceLocalLogin
        prefillForceSsoId = forceSsoId
        if (!instanceUrl.isNullOrEmpty()) {
            setUrlSilently(instanceUrl)
        }
    }

    /** Edits an existing instance: its name, URL and advanced settings fill the screen. */
    fun setEnvironment(environmentModel: EnvironmentModel) {
        environment = environmentModel
        name = environmentModel.name
        advancedSettings = EnvironmentAdvancedSettings(
            environmentModel.isMobileHop, environmentModel.isReadWriteMode, environmentModel.hopTaskNumber
        )
        setUrlSilently(environmentModel.url)
    }

    fun validateAndConnect() {
        if (url.isEmpty()) {
            errors.value = UiError.InvalidUrlError
            return
        }
        val instanceUrl = UrlUtils2.normalizeUrl(url, path)
        uiState.value = PreLoginResult.Dismissed
        disposables.add(
            environmentSetupService.verifyAndSave(
                url = instanceUrl,
                name = name,
                type = environment?.type ?: EnvironmentType.CUSTOM,
                oldEnvironmentModel = environment,
                prefillInstanceUrl = prefillInstanceUrl,
                prefillForceLocalLogin = prefillForceLocalLogin,
                prefillForceSsoId = prefillForceSsoId,
                isMobileHop = advancedSettings.isMobileHop,
                isReadWriteMode = advancedSettings.isReadWriteMode,
                hopTaskNumber = advancedSettings.hopTaskNumber,
                saveToStorage = true,
            ).subscribe({ result ->
                uiState.value = PreLoginResult.Success(result.preAuthResponse, result.environmentModel)
            }, { error ->
                uiState.value = PreLoginResult.Unavailable
                errors.value = error as? UiError ?: UiError.WrappedError(error)
            })
        )
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
