package di;

import input.InputFormatter;

public final class AppModule_ProvideInputFormatterFactory implements sv.e_2<InputFormatter> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static InputFormatter provideInputFormatter() {
        return sv.j.f(AppModule.INSTANCE.provideInputFormatter());
    }
}
