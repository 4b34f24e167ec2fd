/*
 * Builds a ReservationSource for Dagger from an InputValueConverter and AccessibilitySettings by
 * way of IndoorMapModule2's provideReservationStateFactory. Each get() resolves both providers and
 * calls the static newInstance, which throws NullPointerException if the module returns null.
 */
package app.factory2;

import accessibility.AccessibilitySettings;

import app.reservation.state.ReservationSource;

import javax.inject.Provider;

import reservation.parse.InputValueConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory2 implements Factory<ReservationSource> {
   /**
    * Yields the InputValueConverter, the first module argument.
    */
   private final Provider<InputValueConverter> apiProvider;
   /**
    * Yields the AccessibilitySettings, the second module argument.
    */
   private final Provider<AccessibilitySettings> clientProvider;

   public SettingsFactory2(Provider<InputValueConverter> apiProvider, Provider<AccessibilitySettings> clientProvider) {
      this.apiProvider = apiProvider;
      this.clientProvider = clientProvider;
   }

   public static SettingsFactory2 create(Provider<InputValueConverter> apiProvider, Provider<AccessibilitySettings> clientProvider) {
      return new SettingsFactory2(apiProvider, clientProvider);
   }

   public static ReservationSource newInstance(InputValueConverter valueConverter, AccessibilitySettings accessibilitySettings) {
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideReservationStateFactory(valueConverter, accessibilitySettings));
   }

   @Override
   public ReservationSource get() {
      return newInstance(this.apiProvider.get(), this.clientProvider.get());
   }
}
