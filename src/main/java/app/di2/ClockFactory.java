/*
 * Supplies a CloudVisionApi that the module creates through createVisionClient, with no dependency
 * beyond the module itself.
 */
package app.di2;

import app.di8.CloudVisionApi;

public final class ClockFactory implements dagger.internal.Factory<CloudVisionApi> {
    private final AppModule component;

    public ClockFactory(AppModule component) {
        this.component = component;
    }

    public static ClockFactory create(AppModule component) {
        return new ClockFactory(component);
    }

    public static CloudVisionApi provideClock(AppModule component) {
        // Takes no inputs, and the result goes through Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createVisionClient());
    }

    @Override
    public CloudVisionApi get() {
        // Each get() calls createVisionClient again; this factory caches nothing between calls.
        return provideClock(component);
    }
}
