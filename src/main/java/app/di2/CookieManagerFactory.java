/*
 * The factory stores only the module and asks it again on every get(), so whether callers share
 * one CookieManager depends on AppModule.getCookieManager.
 */
package app.di2;

import android.webkit.CookieManager;

/**
 * Supplies the module's CookieManager, and its result goes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class CookieManagerFactory implements dagger.internal.Factory<CookieManager> {
    private final AppModule component;

    public CookieManagerFactory(AppModule component) {
        this.component = component;
    }

    public static CookieManagerFactory create(AppModule component) {
        return new CookieManagerFactory(component);
    }

    /**
     * A null CookieManager from the module throws NullPointerException instead of being returned.
     */
    public static CookieManager provideCookieManager(AppModule component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getCookieManager());
    }

    @Override
    public CookieManager get() {
        return provideCookieManager(component);
    }
}
