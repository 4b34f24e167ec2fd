package app.di6;

import java.util.Set;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.registry.Registry;

/**
 * Builds a Registry from every Registry.Entry contributed to the container; an empty set yields an
 * empty registry.
 */
public final class SetComponentFactory implements ComponentFactory {
    public static final SetComponentFactory INSTANCE = new SetComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set set = container.setOf(Registry.Entry.class);
        return new Registry(set);
    }

    private SetComponentFactory() {
    }
}
