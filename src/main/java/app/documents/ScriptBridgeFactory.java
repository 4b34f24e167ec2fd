/*
 * Dagger factory for JsEnvironment: each get() resolves the Looper and Scheduler but hands over
 * the WebView provider itself, so obtaining the WebView is left to JsEnvironment.
 */
package app.documents;

import android.os.Looper;
import android.webkit.WebView;

import io.reactivex.rxjava3.core.Scheduler;

public final class ScriptBridgeFactory implements dagger.internal.Factory<JsEnvironment> {
  private final javax.inject.Provider<WebView> webViewProvider;

  private final javax.inject.Provider<Looper> looperProvider;

  private final javax.inject.Provider<Scheduler> handlerProvider;

  public ScriptBridgeFactory(javax.inject.Provider<WebView> webViewProvider,
      javax.inject.Provider<Looper> looperProvider,
      javax.inject.Provider<Scheduler> handlerProvider) {
    this.webViewProvider = webViewProvider;
    this.looperProvider = looperProvider;
    this.handlerProvider = handlerProvider;
  }

  public static ScriptBridgeFactory create(javax.inject.Provider<WebView> webViewProvider,
      javax.inject.Provider<Looper> looperProvider,
      javax.inject.Provider<Scheduler> handlerProvider) {
    return new ScriptBridgeFactory(webViewProvider, looperProvider, handlerProvider);
  }

  /**
   * Static path for callers that already hold a Looper and Scheduler; the WebView argument stays a
   * Provider.
   */
  public static JsEnvironment newInstance(javax.inject.Provider<WebView> webView, Looper looper,
      Scheduler handler) {
    return new JsEnvironment(webView, looper, handler);
  }

  @Override
  public JsEnvironment get() {
    // Builds a new JsEnvironment on every call; this method does not call webViewProvider.get().
    return newInstance(webViewProvider, looperProvider.get(), handlerProvider.get());
  }
}
