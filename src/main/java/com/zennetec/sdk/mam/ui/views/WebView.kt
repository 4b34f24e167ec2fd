package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

/**
 * The app's web view: a platform WebView that screens, layouts and AppModule use in place of the
 * platform one.
 */
@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.webkit.WebView(context, attrs)
