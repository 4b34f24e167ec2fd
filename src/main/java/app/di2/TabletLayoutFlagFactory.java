/*
 * Dagger factory that returns the module's isPhone answer for the Resources read on each get(),
 * boxed as a Boolean.
 */
package app.di2;

import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TabletLayoutFlagFactory implements Factory<Boolean> {
    private final AppModule component;

    private final Provider<Resources> resourcesProvider;

    public TabletLayoutFlagFactory(AppModule component, Provider<Resources> resourcesProvider) {
        this.component = component;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Boolean get() {
        return provideTabletLayoutFlag(component, resourcesProvider.get());
    }

    public static TabletLayoutFlagFactory create(AppModule component, Provider<Resources> resourcesProvider) {
        return new TabletLayoutFlagFactory(component, resourcesProvider);
    }

    public static boolean provideTabletLayoutFlag(AppModule component, Resources resources) {
        // The result is a primitive boolean that get() autoboxes, so this binding can never be
        // null.
        return component.isPhone(resources);
    }
}
