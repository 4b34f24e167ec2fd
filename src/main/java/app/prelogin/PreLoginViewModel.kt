/*
 * Validates an environment off the main thread and saves the returned pre-auth response under the
 * environment URL. It can also publish the result or error through LiveData for the fragment.
 * Subscriptions are collected and disposed when the view model is cleared.
 */
package app.prelogin

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.ServiceNowManager
import app.res.R
import com.zennetec.mobilesky.ui.environments.UiError
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import environment.EnvironmentSetupService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class PreLoginViewModel(
        private val environmentValidator: EnvironmentSetupService,
        private val servicenow: ServiceNowManager
) : ViewModel() {

    val preAuthResult = MutableLiveData<Pair<EnvironmentModel, PreAuthResponse>>()
    val errors = MutableLiveData<Throwable>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing drops pending validation callbacks, so no save or post happens after the view
        // model is cleared.
        disposables.dispose()
    }

    @StringRes
    fun getLabelResId(context: Context, configuredLabel: String?): Int {
        // getIdentifier returns 0 for an unknown name, so both a null label and a name without a
        // matching string resource fall back to R.string.login_button_label.
        val id = configuredLabel?.let { context.resources.getIdentifier(it, "string", context.packageName) }
        return id.takeIf { it != 0 } ?: R.string.login_button_label
    }

    fun validate(environmentModel: EnvironmentModel) = validateEnvironment(environmentModel, postResult = true)

    /**
     * With postResult = false, the response is still saved and bad configs are still cleared, but
     * preAuthResult and errors are left untouched, so observers are not triggered.
     */
    fun validateEnvironment(environmentModel: EnvironmentModel, postResult: Boolean) {
        environmentValidator
                .verifyEnvironmentModel(environmentModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value ->
                    servicenow
                            .preLoginPropertiesRepository
                            .savePreAuthResponse(value.preAuthResponse, environmentModel.url)

                    if (postResult) {
                        preAuthResult.postValue(
                                environmentModel to value.preAuthResponse
                        )
                    }
                }) { error ->
                    if (error is UiError.BlockedAppError
                            || error is UiError.UnsupportedVersionError
                            || error is UiError.InvalidUrlError) {
                        // Only blocked-app, unsupported-version and invalid-URL errors drop the
                        // stored pre-login config for that URL; other errors keep it.
                        servicenow
                                .preLoginPropertiesRepository
                                .removePreLoginConfig(environmentModel.url)
                    }
                    if (postResult) {
                        errors.postValue(error)
                    }
                    // Every error is logged, whether or not it was posted.
                    Timber.e(error)
                }.addTo(disposables)
    }
}
