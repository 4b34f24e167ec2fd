/*
 * Shows an input description either as HTML in a WebView or as plain text in a TextView, and hides
 * itself when there is nothing to show. setInputDescContent only stores the content; only
 * setInputDescStyle calls renderText, so callers must set the content before the style for it to
 * appear. Each render also sets the binding's theme from the injected provider.
 */
package com.zennetec.mobilesky.parameter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.zennetec.mobilesky.SkyNowApp
import app.databinding2.WebPageBinding

/**
 * This view is used to display the input description.
 * The text can be rendered as plain text or as HTML.
 */
class ParameterInputDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val uiState = (context.applicationContext as SkyNowApp).appComponent.getInjectorProvider()

    private val binding: WebPageBinding = WebPageBinding.inflate(LayoutInflater.from(context), this, true)

    private var inputDescContent: String? = null
    private var inputDescStyle: String? = null


    /**
     * Only stores the value; the view changes on the next setInputDescStyle call.
     */
    fun setInputDescContent(value: String?) {
        inputDescContent = value
    }

    fun setInputDescStyle(value: String?) {
        inputDescStyle = value
        renderText()
    }

    //Render text
    private fun renderText() {
        binding.theme = uiState.get()
        // Null, empty or whitespace-only content collapses the whole view.
        if (inputDescContent.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The match ignores case, and a null style takes the plain-text branch.
        if(inputDescStyle.equals("html", true)) {
            binding.textView.visibility = View.GONE
            binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            binding.webView.isVerticalScrollBarEnabled = false
            binding.webView.loadDataWithBaseURL(null, inputDescContent!!, "text/html",
                "utf-8", null)
            binding.webView.visibility = View.VISIBLE
        } else {
            binding.webView.visibility = View.GONE
            binding.textView.setText(inputDescContent)
            binding.textView.visibility = View.VISIBLE
        }
    }
}
