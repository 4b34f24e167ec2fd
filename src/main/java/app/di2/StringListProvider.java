/*
 * Dagger factory for a List<String> built by AppModule.getNotificationChannels, depending only on
 * the module and asking it again on every get().
 */
package app.di2;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringListProvider implements Factory<List<String>> {
    private final AppModule module;

    public StringListProvider(AppModule appModule) {
        this.module = appModule;
    }

    public static StringListProvider create(AppModule appModule) {
        return new StringListProvider(appModule);
    }

    public static List<String> provideStringList(AppModule appModule) {
        // A null list from the module fails here with a NullPointerException; an empty list passes
        // through.
        return Preconditions.checkNotNullFromProvides(appModule.getNotificationChannels());
    }

    @Override
    public List<String> get() {
        return provideStringList(this.module);
    }
}
