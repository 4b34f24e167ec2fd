/*
 * Supplies a CompositeDisposable from AppModuleFactories without needing a module, so create()
 * always returns the same factory, held in a lazily loaded nested class.
 */
package app.di2;

public final class EventLoggerFactory implements dagger.internal.Factory<io.reactivex.rxjava3.disposables.CompositeDisposable> {
    public static EventLoggerFactory create() {
        return Holder.instance;
    }

    public static io.reactivex.rxjava3.disposables.CompositeDisposable provideEventLogger() {
        // Each call builds its result through compositeDisposable and passes it through
        // Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModuleFactories.compositeDisposable());
    }

    @Override
    public io.reactivex.rxjava3.disposables.CompositeDisposable get() {
        return provideEventLogger();
    }

    /**
     * The JVM initializes Holder once, on first use, with its own locking, so concurrent create()
     * calls all get one instance.
     */
    private static final class Holder {
        private static final EventLoggerFactory instance = new EventLoggerFactory();
    }
}
