/*
 * Builds GAIQACardNDSOutputCard objects for Dagger, passing the ThemeColorSupplier taken from the
 * stored provider into the card's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.zennetec.nowchat.helpers.ThemeColorSupplier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GAIQACardNDSOutputCard_Factory implements Factory<GAIQACardNDSOutputCard> {
  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  public GAIQACardNDSOutputCard_Factory(Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    this.themeColorSupplierProvider = themeColorSupplierProvider;
  }

  @Override
  public GAIQACardNDSOutputCard get() {
    // Resolves the provider on every call, and newInstance uses new, so each get() returns a
    // distinct card.
    return newInstance(themeColorSupplierProvider.get());
  }

  public static GAIQACardNDSOutputCard_Factory create(
      Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    return new GAIQACardNDSOutputCard_Factory(themeColorSupplierProvider);
  }

  public static GAIQACardNDSOutputCard newInstance(ThemeColorSupplier themeColorSupplier) {
    return new GAIQACardNDSOutputCard(themeColorSupplier);
  }
}
