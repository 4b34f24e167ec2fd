/*
 * Supplies a WebView that the module creates for a Context. get() passes the Context from
 * contextProvider, with the module, to the static provideWebView, which callers holding a Context
 * can use directly.
 */
package app.di2;

import android.content.Context;
import com.zennetec.sdk.mam.ui.views.WebView;

public final class WebViewFactory implements dagger.internal.Factory<WebView> {
    private final AppModule component;
    private final javax.inject.Provider<Context> contextProvider;

    public WebViewFactory(AppModule component, javax.inject.Provider<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    /**
     * Only stores its arguments; contextProvider is first called in get().
     */
    public static WebViewFactory create(AppModule component, javax.inject.Provider<Context> contextProvider) {
        return new WebViewFactory(component, contextProvider);
    }

    /**
     * A null view throws NullPointerException instead of being returned.
     */
    public static WebView provideWebView(AppModule component, Context context) {
        // A new context is fetched on each get(), and the result goes through
        // Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createWebView(context));
    }

    @Override
    public WebView get() {
        return provideWebView(component, contextProvider.get());
    }
}
