package web

/**
 * The environment-bound helpers a web view client is initialized with (see
 * [WebViewClientBase.initialize]); app.webview.EnvironmentOkHttpClient is the implementation.
 */
interface WebViewClientDelegates
