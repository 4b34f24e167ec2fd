/*
 * Static bridge that builds an AlertMessageFormatter from Resources through the ResourceModule
 * singleton and throws a NullPointerException if the result is null.
 */
package app.di2;

import android.content.res.Resources;

import app.alert.AlertMessageFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceProvider {
  public static AlertMessageFormatter provideAlertMessageFormatter(Resources resources) {
    return Preconditions.checkNotNullFromProvides(ResourceModule.INSTANCE.provideResourceHelper(resources));
  }
}
