/*
 * Dagger factory for the CustomPropertiesRepo that ProviderHelpers.provideSettings returns. It
 * needs no inputs, so create() hands every caller one shared factory.
 */
package app.di2;

import com.zennetec.sdk.properties.CustomPropertiesRepo;
import dagger.internal.Factory;

public final class AccountSettingsFactory implements Factory<CustomPropertiesRepo> {
  @Override
  public CustomPropertiesRepo get() {
    return provideAccountSettings();
  }

  public static AccountSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomPropertiesRepo provideAccountSettings() {
    return ProviderHelpers.provideSettings();
  }

  /**
   * The JVM loads this holder class on the first create() call, so INSTANCE is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final AccountSettingsFactory INSTANCE = new AccountSettingsFactory();
  }
}
