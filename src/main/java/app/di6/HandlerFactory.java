package app.di6;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.tasks.LazyTaskRunner;
import app.tasks.TaskRunner;

public final class HandlerFactory implements ComponentFactory {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Passes a provider rather than an instance, so the TaskRunner is resolved only when the
        // lazy runner first needs it.
        return new LazyTaskRunner(container.getProvider(TaskRunner.class));
    }

    private HandlerFactory() {
    }
}
