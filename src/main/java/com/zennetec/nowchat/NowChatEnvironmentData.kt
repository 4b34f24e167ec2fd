/*
 * Holds the base URL, cookie store, OkHttp configurer and two mutable UI flags that default to
 * false.
 */
package com.zennetec.nowchat

import app.browser.CookieStore2
import app.browser.OkHttpConfigurer

data class NowChatEnvironmentData(
    val baseUrl: String,
    val cookieDirector: CookieStore2,
    val mamOkHttpClientBuilderSetter: OkHttpConfigurer,
    var shouldBlurUiInBackground: Boolean = false,
    var disableServerBranding: Boolean = false,
)
