/*
 * Binds a descriptive parameter element into a list row, showing its value either as themed HTML
 * in a web view or as plain label text. The shimmer binder is handed the input value first and is
 * then bound as the row's style, so loading state and theme come from it. For HTML values, the web
 * view's client is set up and its page-finished events resize the shimmer view to fit the rendered
 * content. The remaining binding flags come from the element's attributes, its label and the page
 * position, and pending bindings are applied at the end of each bind.
 */
package app.parameter.ui

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.factories.InputValue
import app.cell.LinkWebViewClient
import app.databinding2.DescriptiveElementBinding
import app.res.OfflineModeManager
import app.res.R
import app.rx.RxHelper
import app.state.ThemeColors
import web.WebViewClientDelegates
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.TextLinkifier.containsHtmlTag
import com.zennetec.mobilesky.utils.TextLinkifier.renderThemedHtml
import com.zennetec.sdk.mam.ui.views.WebView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.nio.charset.StandardCharsets

internal class DescriptiveInputHolder(
    val binding: DescriptiveElementBinding,
    private val viewModel: ParameterViewModel?,
    private val mainThreadHandler: Handler,
    private val mediaHtmlWebViewClient: LinkWebViewClient?,
    private val webViewClientDelegates: WebViewClientDelegates,
    private val offlineModeTracker: OfflineModeManager,
    themeColorsLiveData: LiveData<ThemeColors>
) : BaseInputViewHolder(binding) {

    /**
     * With no view model, an empty MutableLiveData stands in for the loading input names, so the
     * binder always has a source to observe.
     */
    private val shimmerDelegate: ShimmerAffectedInputBinder<DescriptiveElement> =
        ShimmerAffectedInputBinder(
            binding.shimmerView,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel?.getLoadingInputNames() ?: MutableLiveData(),
            this,
            binding
        )

    private fun loadHtml(html: String, themeColorsLiveData: LiveData<ThemeColors>?) {
        val webView: WebView = binding.webView
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webView.isVerticalScrollBarEnabled = false
        // The client is initialized with this web view and the delegates before it is installed,
        // so it is ready before any page loads.
        mediaHtmlWebViewClient?.let {
            it.initialize(binding.webView, webViewClientDelegates)
            webView.webViewClient = it
        }
        mediaHtmlWebViewClient?.pageFinishedEvents?.let {
            // The subscription is bound to this holder's lifecycle and observed on the main
            // thread, because the handler changes view layout params.
            RxHelper.bindToLifecycle(this, it).observeOn(AndroidSchedulers.mainThread()).subscribeBy { _ ->
                val finalWidth = binding.root.resources.getDimension(R.dimen.webViewHeight).toInt()
                val imageParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    maxOf(finalWidth, binding.webView.contentHeight)
                )
                binding.shimmerView.layoutParams = imageParams
                binding.shimmerView.requestLayout()

            }
        }

        // A transparent background lets the row's own background show behind the HTML.
        webView.setBackgroundColor(Color.TRANSPARENT)
        // If the theme has no value yet, or renderThemedHtml returns null, nothing is loaded, but
        // the web view is still made visible.
        themeColorsLiveData?.value?.let {
            renderThemedHtml(html, it, true)?.let { modifiedHtml ->
                webView.loadDataWithBaseURL(null, modifiedHtml, "text/html", StandardCharsets.UTF_8.name(), null)
            }
        }
        webView.visibility = View.VISIBLE
    }

    override fun bind(
        inputValue: InputValue<DescriptiveElement>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        shimmerDelegate.setInputValue(inputValue)
        val descriptiveElement = inputValue.inputElement
        // A value that is not a String becomes null, which takes the plain-text branch with null
        // text.
        val valueString = inputValue.value as? String
        binding.setElement(descriptiveElement)
        binding.setStyle(shimmerDelegate)
        binding.setRequired(offlineModeTracker.isOffline)

        // This is true only when attributes exist and inline is explicitly false; null attributes
        // or a null inline give false.
        val isIconified = descriptiveElement.attributes?.inline == false
        if (isIconified) {
            super.requestFocusIfMatched(descriptiveElement, viewModel, mainThreadHandler)
        }
        binding.setChecked(isIconified)
        binding.setSelected(false)

        // maxLength is text: "40" gives 40, while a missing or non-numeric value such as "abc"
        // gives Int.MAX_VALUE.
        val charLimit = descriptiveElement.attributes?.maxLength?.toIntOrNull() ?: Int.MAX_VALUE
        binding.setCount(charLimit)
        binding.setEnabled(isInputAloneInPage)

        // A null or empty label hides the icon.
        val hasLabel = descriptiveElement.label?.isNotEmpty() ?: false
        binding.icon.visibility = if (hasLabel) View.VISIBLE else View.GONE
        binding.setItem(themeColorsLiveData)

        // setup label view
        if (valueString != null && containsHtmlTag(valueString)) { // html case
            binding.setExpanded(true)
            loadHtml(valueString, themeColorsLiveData)
        } else { // plain text case
            binding.setExpanded(false)
            binding.setTitle(valueString)
            binding.label.text = valueString
            binding.label.visibility = View.VISIBLE
        }
        // Bindings are applied now rather than on the next frame, so a recycled row does not
        // briefly show stale data.
        binding.executePendingBindings()
    }
}
