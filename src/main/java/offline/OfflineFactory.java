/*
 * Dagger Factory that builds an OfflineOutboxManager from an OfflineActionController and a
 * PendingAttachmentRepository.
 */
package offline;

import com.zennetec.sdk.offline.OfflineOutboxManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OfflineFactory implements Factory<OfflineOutboxManager> {
    private final Provider<OfflineActionController> cacheProvider;
    /**
     * Supplies the PendingAttachmentRepository passed second; cacheProvider supplies the
     * OfflineActionController passed first.
     */
    private final Provider<PendingAttachmentRepository> optionsProvider;

    public OfflineFactory(Provider<OfflineActionController> provider, Provider<PendingAttachmentRepository> provider2) {
        this.cacheProvider = provider;
        this.optionsProvider = provider2;
    }

    public static OfflineFactory create(Provider<OfflineActionController> provider, Provider<PendingAttachmentRepository> provider2) {
        return new OfflineFactory(provider, provider2);
    }

    public static OfflineOutboxManager newInstance(OfflineActionController offlineActionController, PendingAttachmentRepository appPreferenceManager) {
        return new OfflineOutboxManager(offlineActionController, appPreferenceManager);
    }

    @Override
    public OfflineOutboxManager get() {
        // Both providers are resolved on each call and a new outbox manager comes back every time.
        return newInstance(this.cacheProvider.get(), this.optionsProvider.get());
    }
}
