/*
 * Turns deep links, internal links, push notifications and action buttons into a DestinationScreen
 * and reports the outcome through LiveData. Each public open method builds a Maybe and passes it
 * to observeDestination. observeDestination subscribes on the io scheduler and toggles loading. It
 * posts a value to destinationScreenLiveData, an empty completion to voidLiveData, a
 * DeepLinkException to deeplinkLiveData and any other error to errorMessage. Once any subscription
 * ends, the finished flag makes later open calls do nothing, and onCleared disposes the shared
 * CompositeDisposable.
 */
package app.deeplink

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attachment.WebViewDestinationFactory
import app.barcode.sync.EnvironmentRepository
import app.barcode.sync.PushNotificationsRepository
import app.livedata.SingleEventLiveData2
import notifications.PushNotificationError
import app.res.ResourceIds3
import app.upload2.Hashes
import com.zennetec.mobilesky.deeplink.DeepLinkError
import com.zennetec.mobilesky.deeplink.DeepLinkHandler
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy

class DeeplinkViewModel(
    private val mobileDeepLinkRouter: DeepLinkHandler,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val universalLinkRepository: UniversalLinkDocumentResolver,
    private val linkManager: LinkManager,
    private val environmentRepository: EnvironmentRepository,
    private val resources: Resources,
    private val hashUtils: Hashes,
    private val actionDestinationScreenLoader: DeepLinkActionLauncher,
    private val velvirexDestinationScreenFactory: WebViewDestinationFactory
) : ViewModel() {

    /**
     * This is a plain MutableLiveData rather than a single-event wrapper, so it keeps the last
     * error text and replays it to new observers.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Stays true from subscription until finishLoading runs in doFinally.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    private val destinationScreenEvents = SingleEventLiveData2<DestinationScreen>()
    val destinationScreenLiveData: LiveData<DestinationScreen>
        get() = destinationScreenEvents

    /**
     * Signals a Maybe that completed empty, such as a link the LinkManager already handled, and is
     * posted as null.
     */
    private val voidEvents = SingleEventLiveData2<Void?>()
    val voidLiveData: LiveData<Void?>
        get() = voidEvents

    /**
     * Carries the DeepLinkError of a DeepLinkException; any other failure goes to errorMessage
     * instead.
     */
    private val deeplinkEvents = SingleEventLiveData2<DeepLinkError>()
    val deeplinkLiveData: LiveData<DeepLinkError>
        get() = deeplinkEvents

    /**
     * Only openAction posts here, when the action loader yields no destination.
     */
    private val stringEvents = SingleEventLiveData2<String>()
    val stringLiveData: LiveData<String>
        get() = stringEvents

    private val navEvents = SingleEventLiveData2<PushNotificationError>()
    val navLiveData: LiveData<PushNotificationError>
        get() = navEvents

    private val disposables = CompositeDisposable()
    /**
     * Set by finishLoading; once it is true, observeDestination returns at once, so open calls
     * made after the first load ends do nothing.
     */
    private var finished = false

    /**
     * The argument goes to the lookup unchanged, so it must already be the hash that
     * getEnvironmentByInstanceId would compute.
     */
    fun getEnvironmentByHashedId(hashedInstanceId: String): EnvironmentModel {
        return environmentRepository.findEnvironmentByName(hashedInstanceId)
    }

    fun getEnvironmentByInstanceId(instanceId: String?): EnvironmentModel {
        // The raw instance id is hashed with sha256Base64 first, so environments are looked up by
        // hash rather than by plain id.
        return environmentRepository.findEnvironmentByName(hashUtils.sha256Base64(instanceId))
    }

    fun openAction(actionId: String, table: String?, recordId: String?) {
        // If the loader completes without a destination, doOnComplete posts a string resource to
        // stringEvents before the empty completion reaches voidEvents. Errors fall back to a
        // second string resource instead of the generic one.
        val destinationScreenLoadingMaybe = actionDestinationScreenLoader.launchButton(actionId, table, recordId)
            .toMaybe()
            .doOnComplete {
                stringEvents.postValue(resources.getString(ResourceIds3.resId2132018127))
            }
        observeDestination(destinationScreenLoadingMaybe, resources.getString(ResourceIds3.resId2132018126))
    }

    fun openInternalLink(internalLink: String) {
        val destinationScreenLoadingMaybe = loadInternalLink(internalLink)
        observeDestination(destinationScreenLoadingMaybe)
    }

    fun openUri(uri: Uri?, isAppStoreAwareDeeplink: Boolean) {
        val destinationScreenLoadingMaybe = resolveUri(uri, isAppStoreAwareDeeplink)
        observeDestination(destinationScreenLoadingMaybe)
    }

    fun openPushNotification(pushNotification: PushNotification, context: Context) {
        val destinationScreenLoadingMaybe = resolvePushNotification(pushNotification, context)
        observeDestination(destinationScreenLoadingMaybe)
    }

    override fun onCleared() {
        // Disposing stops in-flight work from posting to LiveData after the ViewModel is gone.
        disposables.dispose()
        super.onCleared()
    }

    private fun buildPushDestination(pushNotification: PushNotification, context: Context): MaybeSource<out DestinationScreen> {
        // The system notification is cancelled before any routing, even if the link later fails.
        pushNotificationsRepository.cancelSystemNotification(pushNotification.mobileRequestId)
        // A redirection wins over a link. With neither, the error is not a DeepLinkException, so
        // errorMessage gets the generic string.
        pushNotification.redirection?.let {
            return Maybe.just(DestinationScreen.RedirectionDestinationScreen(it))
        }

        return pushNotification.link?.let {
            // The LinkManager result goes through LinkResultMapper, which may end empty, route a
            // custom-scheme link or open the link in a web view.
            linkManager.handleUrl(context, it)
                .flatMapMaybe(LinkResultMapper(this, it))
        } ?: Maybe.error(Throwable("Invalid link"))
    }

    private fun resolvePushNotification(pushNotification: PushNotification, context: Context): Maybe<DestinationScreen> {
        // Defer delays cancelling the notification and handling the link until subscription, which
        // observeDestination moves onto the io scheduler.
        return Maybe.defer { buildPushDestination(pushNotification, context) }
    }

    internal fun resolveUri(uri: Uri?, isAppStoreAwareDeeplink: Boolean): Maybe<DestinationScreen> {
        // Internal so that LinkResultMapper can route custom-scheme links through the same
        // handler.
        return mobileDeepLinkRouter.handleDeepLink(uri, isAppStoreAwareDeeplink)
    }

    fun buildUrlDestination(internalLink: String): DestinationScreen {
        return velvirexDestinationScreenFactory.createWebViewDestination(UrlModel(internalLink), null)
    }

    /**
     * Checks the cases in order: a handled result ends empty, which reaches voidLiveData. A mobile
     * deep link goes to resolveUri with its custom scheme link and app-store awareness off.
     * Anything else becomes a web-view destination for the original link string.
     */
    private class LinkResultMapper(private val viewModel: DeeplinkViewModel, private val link: String) : Function<LinkManager.LinkHandlingResult, MaybeSource<out DestinationScreen>> {

        override fun apply(linkHandlingResult: LinkManager.LinkHandlingResult): MaybeSource<out DestinationScreen> {
            return when {
                linkHandlingResult.isHandled ->
                    Maybe.empty()

                linkHandlingResult.isMobileDeepLink ->
                    viewModel.resolveUri(linkHandlingResult.mobileDeepLink?.customSchemeLink, false)

                else ->
                    Maybe.just(viewModel.buildUrlDestination(link))
            }
        }
    }

    private fun loadInternalLink(internalLink: String): Maybe<DestinationScreen> {
        // A failure here reaches errorMessage with the generic string unless it is a
        // DeepLinkException.
        return universalLinkRepository.resolveUrl(internalLink).toMaybe()
    }

    private fun observeDestination(destinationScreenLoadingMaybe: Maybe<DestinationScreen>, fallbackMessage: String? = null) {
        if (finished) {
            return
        }

        // The work runs on io threads, so every update uses postValue rather than setValue.
        val disposable = destinationScreenLoadingMaybe.subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    loading.postValue(true)
                }
                .doFinally {
                    // doFinally runs after success, empty completion, error or disposal, so
                    // loading drops and finished is set in each case.
                    finishLoading()
                }.subscribeBy(
            onError = { error ->
                if (error is DeepLinkException) {
                    deeplinkEvents.postValue(error.deepLinkError)
                } else {
                    // Only openAction supplies fallbackMessage; the other entry points get the
                    // generic string resource.
                    errorMessage.postValue(fallbackMessage ?: resources.getString(ResourceIds3.resId2132018128))
                }
            },
            onComplete = {
                voidEvents.postValue(null)
            },
            onSuccess = { destination ->
                destinationScreenEvents.postValue(destination)
            }
        )

        disposable.addTo(disposables)
    }

    private fun finishLoading() {
        loading.postValue(false)
        finished = true
    }
}
