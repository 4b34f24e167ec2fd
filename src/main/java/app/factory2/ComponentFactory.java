/*
 * Turns a TopSheetViewBinder into a TopSheetViewManager through
 * IndoorMapModule2.provideTopSheetPresenter and throws on a null result.
 */
package app.factory2;

public final class ComponentFactory {
    public static topsheet.TopSheetViewManager provideComponent(topsheet.TopSheetViewBinder binder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideTopSheetPresenter(binder));
    }
}
