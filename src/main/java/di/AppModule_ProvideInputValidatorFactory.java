package di;

import input.InputValidator;

public final class AppModule_ProvideInputValidatorFactory implements sv.e_2<InputValidator> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static InputValidator provideInputValidator() {
        return sv.j.f(AppModule.INSTANCE.provideInputValidator());
    }
}
