/*
 * Implements WebViewClientDelegates and holds an optional environment component, a manager, a
 * crash logger and a default web view OkHttpClient provider; the body holds only the message text
 * below.
 */
package app.webview

import app.core2.AppComponent
import app.core2.ServiceNowManager
import analytics.CrashLogger
import com.zennetec.nowchat.di.OkHttpClientProvider
import web.WebViewClientDelegates

class EnvironmentOkHttpClient(
    private val environment: AppComponent?,
    private val serviceNow: ServiceNowManager,
    private val snCrashLogger: CrashLogger,
    private val defaultWebviewOkHttpClientProvider: OkHttpClientProvider,
) : WebViewClientDelegates {

    /**
     * Fixed text describing a web view starting while no active environment client exists.
     */
    private val noEnvironmentMessage =
        "no active environment okhttpclient available. this may mean a webview is trying to initialize outside an active environment."

}
