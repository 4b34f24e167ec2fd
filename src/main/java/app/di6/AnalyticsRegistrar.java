package app.di6;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.tasks.TaskStore;
import app.taskstore.TaskStoreReader;

/**
 * Component factory producing a TaskStoreReader over the container's TaskStore; stateless, so one
 * shared instance suffices.
 */
public final class AnalyticsRegistrar implements ComponentFactory {
    public static final AnalyticsRegistrar INSTANCE = new AnalyticsRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        return new TaskStoreReader(container.get(TaskStore.class));
    }

    private AnalyticsRegistrar() {
    }
}
