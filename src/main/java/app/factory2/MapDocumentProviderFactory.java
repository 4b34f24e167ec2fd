/*
 * Turns a FentelinConverter into a MapDocumentProvider through
 * IndoorMapModule2.provideIndoorMapFragmentFactory and throws NullPointerException on a null
 * result.
 */
package app.factory2;

import app.indoormap.report.MapDocumentProvider;
import usecase.conversion.FentelinConverter;

public final class MapDocumentProviderFactory {
    public static MapDocumentProvider provideInstance(FentelinConverter converter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideIndoorMapFragmentFactory(converter));
    }
}
