/*
 * Supplies a SegmentPositionResolver from IndoorMapModule2's provideDirectionSegmentLogic, a
 * binding with no inputs.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.segment.SegmentPositionResolver;

public final class NetworkClientFactory implements Factory<SegmentPositionResolver> {
    /**
     * This lazily initialised holder makes create() return one shared factory, which the JVM
     * builds once, on first access.
     */
    private static final class Holder {
        private static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

        private Holder() {
        }
    }

    public static NetworkClientFactory create() {
        return Holder.INSTANCE;
    }

    public static SegmentPositionResolver provideNetworkClient() {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideDirectionSegmentLogic());
    }

    @Override
    public SegmentPositionResolver get() {
        return provideNetworkClient();
    }
}
