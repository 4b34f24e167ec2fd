/*
 * Holds a context for the settings store. The builder accepts any context, and build() swaps it
 * for that context's application context, so the store keeps the application context rather than
 * the one passed in.
 */
package settings;

import android.content.Context;

/**
 * The app's settings store, made through its builder from an application context.
 */
public class SettingsStore {

    private final Context context;

    private SettingsStore(Context context) {
        this.context = context;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public SettingsStore build() {
            return new SettingsStore(context.getApplicationContext());
        }
    }
}
