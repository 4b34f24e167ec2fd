package app.upload2;

import dagger.internal.Factory;

/**
 * Stateless factory; each get() returns a new EntryInfo.
 */
public final class SettingsFactory implements Factory<EntryInfo> {

    public static SettingsFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static EntryInfo create() {
        return new EntryInfo();
    }

    @Override
    public EntryInfo get() {
        return create();
    }

    /**
     * Lazily created shared instance, initialised thread-safely by the class loader.
     */
    private static final class InstanceHolder {
        private static final SettingsFactory instance = new SettingsFactory();
    }

}
