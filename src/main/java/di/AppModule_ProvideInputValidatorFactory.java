/*
 * Supplies InputValidator from AppModule.INSTANCE with no inputs. It has neither create() nor a
 * shared instance, so it is obtained through its implicit public constructor.
 */
package di;

import input.InputValidator;

public final class AppModule_ProvideInputValidatorFactory implements dagger.internal.Factory<InputValidator> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static InputValidator provideInputValidator() {
        // A null from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInputValidator());
    }

    @Override
    public InputValidator get() {
        return provideInputValidator();
    }
}
