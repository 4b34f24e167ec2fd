/*
 * Supplies InputFormatter from AppModule.INSTANCE with no inputs. It has neither create() nor a
 * shared instance, so it is obtained through its implicit public constructor.
 */
package di;

import input.InputFormatter;

public final class AppModule_ProvideInputFormatterFactory implements dagger.internal.Factory<InputFormatter> {
    @Override
    public InputFormatter get() {
        return provideInputFormatter();
    }

    /**
     * Delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static InputFormatter provideInputFormatter() {
        // Throws NullPointerException on a null from the module.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInputFormatter());
    }
}
