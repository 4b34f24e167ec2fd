package app.documents;

import android.os.Looper;
import android.webkit.WebView;

import ew.Scheduler;

/**
 * The WebView provider stays unresolved so JsEnvironment decides when a WebView is created; the
 * looper and scheduler are resolved at get().
 */
public final class ScriptBridgeFactory implements sv.Factory<JsEnvironment> {
  private final callbacks.Provider<WebView> webViewProvider;

  private final callbacks.Provider<Looper> looperProvider;

  private final callbacks.Provider<Scheduler> handlerProvider;

  public ScriptBridgeFactory(callbacks.Provider<WebView> webViewProvider,
      callbacks.Provider<Looper> looperProvider,
      callbacks.Provider<Scheduler> handlerProvider) {
    this.webViewProvider = webViewProvider;
    this.looperProvider = looperProvider;
    this.handlerProvider = handlerProvider;
  }

  public static ScriptBridgeFactory create(callbacks.Provider<WebView> webViewProvider,
      callbacks.Provider<Looper> looperProvider,
      callbacks.Provider<Scheduler> handlerProvider) {
    return new ScriptBridgeFactory(webViewProvider, looperProvider, handlerProvider);
  }

  public static JsEnvironment newInstance(callbacks.Provider<WebView> webView, Looper looper,
      Scheduler handler) {
    return new JsEnvironment(webView, looper, handler);
  }

  @Override
  public JsEnvironment get() {
    return newInstance(webViewProvider, looperProvider.get(), handlerProvider.get());
  }
}
