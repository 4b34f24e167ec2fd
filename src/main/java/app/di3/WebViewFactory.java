/*
 * Dagger factory for WebView. Each get() reads a context from its provider and calls
 * provideWebView on the held AppModule2 instance, so the module is asked again on every call.
 */
package app.di3;

import android.content.Context;
import android.webkit.WebView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewFactory implements Factory<WebView>  {
  private final AppModule2 appModule;

  private final Provider<Context> contextProvider;

  public WebViewFactory(AppModule2 appModule, Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebView get() {
    return provideWebView(appModule, contextProvider.get());
  }

  public static WebViewFactory create(AppModule2 appModule, Provider<Context> contextProvider) {
    return new WebViewFactory(appModule, contextProvider);
  }

  public static WebView provideWebView(AppModule2 appModule, Context context) {
    // A null WebView from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(appModule.provideWebView(context));
  }
}
