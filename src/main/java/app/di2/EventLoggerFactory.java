package app.di2;

/**
 * A stateless factory: create() always returns the one holder instance.
 */
public final class EventLoggerFactory implements sv.e_2<fw.b> {
    public static EventLoggerFactory create() {
        return Holder.instance;
    }

    public static fw.b provideEventLogger() {
        // Each call builds its result through createEventBus and passes it through sv.j.f.
        return sv.j.f(AppModuleFactories.createEventBus());
    }

    @Override
    public fw.b get() {
        return provideEventLogger();
    }

    private static final class Holder {
        private static final EventLoggerFactory instance = new EventLoggerFactory();
    }
}
