/*
 * Offers only a static method: it maps an app.config ConfigSource to FentelinTemplateMapper
 * through IndoorMapModule2, and throws when the module returns null.
 */
package app.factory2;

import app.config.ConfigSource;
import app.indoormap.template.FentelinTemplateMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoaderFactory {
  public static FentelinTemplateMapper provideLoader(ConfigSource source) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideFentelinTemplateMapper(source));
  }
}
