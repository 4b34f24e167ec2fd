package app.di6;

import app.common.CommonConfigHolder;
import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.registry.CommonConfig;
import app.registry.Registry;

public final class NestedFactory implements ComponentFactory {
    public static final NestedFactory INSTANCE = new NestedFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Registers CommonConfig lazily: the entry holds a provider, so the holder is created only
        // when the entry is used.
        return new Registry.Entry(CommonConfig.class, container.getProvider(CommonConfigHolder.class));
    }

    private NestedFactory() {
    }
}
