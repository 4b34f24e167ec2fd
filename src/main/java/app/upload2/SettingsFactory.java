/*
 * Exposes one shared factory through a lazily initialized holder class; create() builds an
 * AttachmentSettings directly without the factory instance.
 */
package app.upload2;

import dagger.internal.Factory;

/**
 * Stateless factory; each get() returns a new AttachmentSettings.
 */
public final class SettingsFactory implements Factory<AttachmentSettings> {

    public static SettingsFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static AttachmentSettings create() {
        return new AttachmentSettings();
    }

    @Override
    public AttachmentSettings get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final SettingsFactory instance = new SettingsFactory();
    }

}
