/*
 * Supplies EventTrigger objects for dependency injection. get and newInstance each build a new
 * EventTrigger, while getInstance returns one shared factory, created once when SingletonHolder
 * first loads.
 */
package app.core2;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory<EventTrigger> {

    @Override
    public EventTrigger get() {
        return newInstance();
    }

    public static ObjectFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static EventTrigger newInstance() {
        return new EventTrigger();
    }

    private static final class SingletonHolder {
        private static final ObjectFactory instance = new ObjectFactory();

    }
}
