/*
 * Drives deep-link handling for a screen. The URI goes through the DeepLinkParser, and
 * MobileDeepLinkIntentGenerator resolves the custom-scheme link of the parsed MobileDeepLink. A
 * resolved intent is posted to intent for the view to launch, and each failure posts a localized
 * text to message instead. The parse subscription is held in a CompositeDisposable that is
 * disposed in onCleared.
 */
package app.deeplink

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData2
import app.res.ResourceIds
import com.zennetec.mobilesky.utils.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class DeepLinkViewModel(
    private val deepLinkParser: DeepLinkParser,
    private val mobileDeepLinkIntentGenerator: MobileDeepLinkIntentGenerator,
    private val resources: Resources,
) : ViewModel() {

    /**
     * Named callable that forwards the parsed link to handleMobileDeepLink.
     */
    private class DeepLinkHandlerRef(private val viewModel: DeepLinkViewModel) : (MobileDeepLink) -> Unit {
        override fun invoke(p1: MobileDeepLink) = viewModel.handleMobileDeepLink(p1)
    }

    /**
     * Single-event holder, so an error that was already shown is not replayed. The intent holder
     * below is a plain MutableLiveData and keeps its last value.
     */
    private val mutableMessage = SingleEventLiveData2<String>()
    val message: LiveData<String> = mutableMessage

    private val mutableIntent = MutableLiveData<Intent>()
    val intent: LiveData<Intent> = mutableIntent

    private val disposables = CompositeDisposable()

    fun handleDeepLink(uri: Uri?) {
        // An error and an empty result both show the same launch error text.
        deepLinkParser.parseDeepLink(uri).subscribeBy(
            onError = { showStringResource(ResourceIds.resId_error_launching_deeplink) },
            onComplete = { showStringResource(ResourceIds.resId_error_launching_deeplink) },
            onSuccess = DeepLinkHandlerRef(this))
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun handleMobileDeepLink(mobileDeepLink: MobileDeepLink) {
        when (val resolution = mobileDeepLinkIntentGenerator.resolveMobileDeepLink(mobileDeepLink.customSchemeLink)) {
            is MobileDeepLinkIntentGenerator.IntentResolution.Success -> {
                mutableIntent.postValue(resolution.intent)
            }
            // Ambiguous means some matching handler is outside the com.zennetec packages, so
            // nothing is launched.
            MobileDeepLinkIntentGenerator.IntentResolution.Ambiguous ->
                showStringResource(ResourceIds.resId_error_launching_deeplink)
            MobileDeepLinkIntentGenerator.IntentResolution.NotFound ->
                showStringResource(ResourceIds.resId_no_deeplink_action_found)
        }
    }

    /**
     * postValue lets this be called off the main thread.
     */
    fun showStringResource(@StringRes resId: Int) =
        mutableMessage.postValue(resources.getString(resId))
}
