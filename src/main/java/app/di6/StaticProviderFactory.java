package app.di6;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.tasks.TaskRegistry;

public final class StaticProviderFactory implements ComponentFactory {
    public static final StaticProviderFactory INSTANCE = new StaticProviderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Returns the process-wide TaskRegistry singleton instead of building one, so every
        // requester shares it.
        return TaskRegistry.getInstance();
    }

    private StaticProviderFactory() {
    }
}
