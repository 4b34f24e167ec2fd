/*
 * Turns an Android Context into a PointOfInterestUiMapper via IndoorMapModule2's
 * provideReservationPointOfInterestUiModelFactory. create() stores the Context provider, which is
 * resolved only inside get(). checkNotNullFromProvides stops a null mapper from being injected.
 */
package app.factory2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.pointofinterest.PointOfInterestUiMapper;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<PointOfInterestUiMapper> {
    private final Provider<Context> provider;

    public ContextBoundFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static ContextBoundFactory create(Provider<Context> provider) {
        return new ContextBoundFactory(provider);
    }

    public static PointOfInterestUiMapper provideContextBound(Context context) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideReservationPointOfInterestUiModelFactory(context));
    }

    @Override
    public PointOfInterestUiMapper get() {
        // Each get() fetches the Context again before building a new mapper.
        return provideContextBound(this.provider.get());
    }
}
