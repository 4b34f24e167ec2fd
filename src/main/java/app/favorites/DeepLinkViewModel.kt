package app.favorites

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class DeepLinkViewModel(
    private val linkManager: LinkManager,
    private val linkHandlingResultRouter: DeepLinkNavigator
) : ViewModel() {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Runs handleUrlModel for this urlModel and sends its result to navigateInStack together with
     * the original fullUrl. The first callback given to subscribeBy is Timber.Forest::e and the second
     * does the navigation.
     */
    fun openUrl(urlModel: UrlModel, fragmentStackManager: ScreenStack, context: Context) {
        val singleHandleUrlModel =
            linkManager.handleUrlModel(context, urlModel).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val subscription =
            singleHandleUrlModel.subscribeBy(
                timber.log.Timber.Forest::e,
                { linkHandlingResult ->
                    linkHandlingResultRouter.navigateInStack(
                        linkHandlingResult,
                        fragmentStackManager,
                        urlModel.fullUrl
                    )
                })
        // openUrl can run many times; each subscription is passed to the same disposables object,
        // whose clear() onCleared calls.
        subscription.addTo(disposables)
    }
}
