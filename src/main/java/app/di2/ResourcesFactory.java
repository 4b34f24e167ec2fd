/*
 * Supplies Resources that the module obtains from the Application via getResources2. get() fetches
 * the Application from applicationProvider and passes it to the static provideResources, which
 * callers holding an Application can use directly.
 */
package app.di2;

import android.app.Application;
import android.content.res.Resources;

public final class ResourcesFactory implements dagger.internal.Factory<Resources> {
    private final AppModule component;
    private final javax.inject.Provider<Application> applicationProvider;

    public ResourcesFactory(AppModule component, javax.inject.Provider<Application> applicationProvider) {
        this.component = component;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only stores its arguments; applicationProvider is first called in get().
     */
    public static ResourcesFactory create(AppModule component, javax.inject.Provider<Application> applicationProvider) {
        return new ResourcesFactory(component, applicationProvider);
    }

    /**
     * A null from getResources2 throws NullPointerException instead of being returned.
     */
    public static Resources provideResources(AppModule component, Application application) {
        // The application is fetched on each get(), and the result goes through
        // Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getResources2(application));
    }

    @Override
    public Resources get() {
        return provideResources(component, applicationProvider.get());
    }
}
