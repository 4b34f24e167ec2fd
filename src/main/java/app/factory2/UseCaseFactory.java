/*
 * Turns a ThemeApplier into a TopSheetViewBinder through IndoorMapModule2. ComponentFactory takes
 * that binder type as its input.
 */
package app.factory2;

public final class UseCaseFactory {
    public static topsheet.TopSheetViewBinder provideUseCase(app.theme2.ThemeApplier applier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideTopSheetViewBinder(applier));
    }
}
