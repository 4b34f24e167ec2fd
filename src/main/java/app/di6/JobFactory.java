package app.di6;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.tasks.TaskRunner;

/**
 * Stateless factory; each create call returns a new TaskRunner with no dependencies.
 */
public final class JobFactory implements ComponentFactory {
    public static final JobFactory INSTANCE = new JobFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new TaskRunner();
    }

    private JobFactory() {
    }
}
