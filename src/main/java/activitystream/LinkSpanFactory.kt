/*
 * Turns a URLSpan from rendered text into a ClickableSpan whose click parses the span's URL and
 * routes it. Web URLs are resolved by linkManager on a computation thread, and the result is
 * handed to the navigator with menu on the main thread. Mailto URLs open an email composer through
 * EmailSender, and any other URL does nothing.
 */
package activitystream

import android.net.MailTo
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.browser.EmailSender
import app.res.ResourceIds3
import app.urls.UrlValidator
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.kotlin.subscribeBy

class LinkSpanFactory(
    val linkManager: LinkManager,
    val externalEmailManager: EmailSender,
    private val linkHandlingResultRouter: DeepLinkNavigator,
    private val urlValidator: UrlValidator
) {
    /**
     * Read when a click's link handling completes, not when the span is created, so it can be set
     * after spans are built. A null value is passed to navigateInStack as it is.
     */
    var menu: ScreenStack? = null

    fun createClickableSpan(span: URLSpan): ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val url = Uri.parse(span.url)
            when {
                // The web check runs first, so a URL the validator accepts is never treated as
                // mailto.
                urlValidator.isWebUrl(url.toString()) -> {
                    val urlModel = UrlModel(url.toString())
                    val context = view.context
                    val linkSingle = linkManager.handleUrlModel(context, urlModel)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

                    // Errors from link handling are only logged with Timber, and nothing is shown
                    // to the user.
                    linkSingle.subscribeBy(
                        onError = { timber.log.Timber.e(it) },
                        onSuccess = { linkHandlingResult ->
                            linkHandlingResultRouter.navigateInStack(
                                linkHandlingResult, menu, urlModel.fullUrl
                            )
                        }
                    )
                }
                MailTo.isMailTo(url.toString()) -> {
                    val mailTo = MailTo.parse(url.toString())
                    externalEmailManager.sendEmail(
                        view.context,
                        mailTo.to,
                        mailTo.subject,
                        null,
                        mailTo.body,
                        ResourceIds3.doc_default_emailTo,
                        ResourceIds3.doc_default_subject
                    )
                }
            }
        }
    }
}
