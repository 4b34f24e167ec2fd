package app.di6;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;

public final class StaticProviderFactory implements ComponentFactory {
    public static final StaticProviderFactory INSTANCE = new StaticProviderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Builds the cleaner; the container keeps the one instance, so every requester shares it.
        return Cleaner.create();
    }

    private StaticProviderFactory() {
    }
}
