package app.di6;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.tasks.TaskRegistry;
import app.tasks.TaskRegistryClient;

/**
 * Creates a TaskRegistryClient bound to the container's TaskRegistry; the factory itself is
 * stateless.
 */
public final class ListenerFactory implements ComponentFactory {
    public static final ListenerFactory INSTANCE = new ListenerFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new TaskRegistryClient(container.get(TaskRegistry.class));
    }

    private ListenerFactory() {
    }
}
