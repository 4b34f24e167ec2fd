/*
 * Supplies a non-null Boolean for injection by delegating to PropertyNegation.invertIfPresent and
 * passing the result through Dagger's provides-null check.
 */
package app.injection2;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanPropertyProvider {
  public static Boolean provideValue(ServerPropertiesPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(PropertyNegation.invertIfPresent(preferences));
  }
}
