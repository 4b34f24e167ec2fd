package app.di6;

import app.common.CommonConfigHolder;
import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.tasks.TaskStore;

/**
 * Builds a CommonConfigHolder around the container's TaskStore; stateless, hence the single shared
 * instance.
 */
public final class ImplFactory implements ComponentFactory {
    public static final ImplFactory INSTANCE = new ImplFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new CommonConfigHolder(container.get(TaskStore.class));
    }

    private ImplFactory() {
    }
}
