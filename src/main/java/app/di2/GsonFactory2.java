/*
 * Stores only the module; each get() calls createGsonWithVisualizations again, so sharing one Gson
 * across callers depends on the module, not this factory.
 */
package app.di2;

import com.google.gson.Gson;

/**
 * Supplies the Gson from createGsonWithVisualizations, and its result goes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class GsonFactory2 implements dagger.internal.Factory<Gson> {
    private final AppModule component;

    public GsonFactory2(AppModule component) {
        this.component = component;
    }

    public static GsonFactory2 create(AppModule component) {
        return new GsonFactory2(component);
    }

    /**
     * A null Gson from the module throws NullPointerException instead of being returned.
     */
    public static Gson provideGson(AppModule component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createGsonWithVisualizations());
    }

    @Override
    public Gson get() {
        return provideGson(component);
    }
}
