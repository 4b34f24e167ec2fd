/*
 * Supplies an EditStartLocationHost for Dagger by resolving a Context, AccessibilitySettings and
 * an IconProvider and passing them to IndoorMapModule2. get() resolves the three providers in
 * argument order and hands them to newInstance; a null from the module raises
 * NullPointerException.
 */
package app.factory2;

import android.content.Context;

import accessibility.AccessibilitySettings;

import app.indoormap.editlocation.EditStartLocationHost;

import app.icons2.IconProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerFactory implements Factory<EditStartLocationHost> {
   private final Provider<Context> contextProvider;
   /**
    * Supplies the AccessibilitySettings, the second module argument.
    */
   private final Provider<AccessibilitySettings> clientProvider;
   /**
    * Despite its name, this provider yields the IconProvider passed as newInstance's third
    * argument.
    */
   private final Provider<IconProvider> logProvider;

   public ManagerFactory(Provider<Context> contextProvider, Provider<AccessibilitySettings> clientProvider, Provider<IconProvider> logProvider) {
      this.contextProvider = contextProvider;
      this.clientProvider = clientProvider;
      this.logProvider = logProvider;
   }

   public static ManagerFactory create(Provider<Context> contextProvider, Provider<AccessibilitySettings> clientProvider, Provider<IconProvider> logProvider) {
      return new ManagerFactory(contextProvider, clientProvider, logProvider);
   }

   public static EditStartLocationHost newInstance(Context context, AccessibilitySettings accessibilitySettings, IconProvider iconProvider) {
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideEditStartLocationStateProvider(context, accessibilitySettings, iconProvider));
   }

   @Override
   public EditStartLocationHost get() {
      return newInstance(this.contextProvider.get(), this.clientProvider.get(), this.logProvider.get());
   }
}
