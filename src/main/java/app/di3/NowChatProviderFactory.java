/*
 * Supplies a NowChatComponentProvider from the static AppModule.provideNowChatComponentProvider.
 * The factory has no inputs, so one shared factory instance serves all callers.
 */
package app.di3;

import com.zennetec.nowchat.di.NowChatComponentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NowChatProviderFactory implements Factory<NowChatComponentProvider> {
    /**
     * The holder class is initialized on the first create() call, so INSTANCE is built then and
     * every later create() returns that same object.
     */
    private static final class InstanceHolder {
        private static final NowChatProviderFactory INSTANCE = new NowChatProviderFactory();
    }

    public static NowChatProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NowChatComponentProvider provideNowChatComponentProvider() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideNowChatComponentProvider());
    }

    @Override
    public NowChatComponentProvider get() {
        // Each get() calls the static module method again; the factory keeps no copy of the
        // result.
        return provideNowChatComponentProvider();
    }
}
