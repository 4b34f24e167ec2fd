/*
 * Supplies bitmap.PreferencesStore from IndoorMapModule2.provideBitmapDecoder, which takes no
 * arguments, through one lazily created shared factory.
 */
package app.factory2;

public final class PreferencesStoreFactory implements dagger.internal.Factory<bitmap.PreferencesStore> {
    private static final class Holder {
        private static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();
    }

    public static PreferencesStoreFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static bitmap.PreferencesStore provideInstance() {
        // A null from the module method raises NullPointerException here, so an injected store is
        // never null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideBitmapDecoder());
    }

    @Override
    public bitmap.PreferencesStore get() {
        return provideInstance();
    }
}
