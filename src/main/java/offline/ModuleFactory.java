/*
 * Dagger Factory that builds a new OfflineWriteBackActionsBuilder around the
 * WriteBackImageProcessor from its single provider.
 */
package offline;

import app.upload2.WriteBackImageProcessor;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModuleFactory implements Factory<OfflineWriteBackActionsBuilder> {
    private final Provider<WriteBackImageProcessor> moduleProvider;

    public ModuleFactory(Provider<WriteBackImageProcessor> provider) {
        this.moduleProvider = provider;
    }

    public static ModuleFactory create(Provider<WriteBackImageProcessor> provider) {
        return new ModuleFactory(provider);
    }

    public static OfflineWriteBackActionsBuilder newInstance(WriteBackImageProcessor writeBackImageProcessor) {
        return new OfflineWriteBackActionsBuilder(writeBackImageProcessor);
    }

    @Override
    public OfflineWriteBackActionsBuilder get() {
        // The image processor is resolved on each call, so any sharing depends on how that binding
        // is scoped.
        return newInstance(this.moduleProvider.get());
    }
}
