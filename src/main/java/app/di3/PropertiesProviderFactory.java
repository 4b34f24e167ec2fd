/*
 * Supplies an RxJava Subject of server property changes from the module's provideSettingsFlow, and
 * proxyProperties throws NullPointerException on null.
 */
package app.di3;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.subjects.Subject;

public final class PropertiesProviderFactory implements Factory<Subject<ServerPropertiesPreferences.PropertyChange>> {
  private final AppModule2 module;

  public PropertiesProviderFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Subject<ServerPropertiesPreferences.PropertyChange> get() {
    // Asks the module on every call, so subscribers share one stream only if provideSettingsFlow
    // itself returns the same Subject each time.
    return proxyProperties(module);
  }

  public static PropertiesProviderFactory create(AppModule2 module) {
    return new PropertiesProviderFactory(module);
  }

  public static Subject<ServerPropertiesPreferences.PropertyChange> proxyProperties(
      AppModule2 instance) {
    return Preconditions.checkNotNull(instance.provideSettingsFlow());
  }
}
