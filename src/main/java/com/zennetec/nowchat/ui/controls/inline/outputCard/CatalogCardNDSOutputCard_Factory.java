/*
 * Builds CatalogCardNDSOutputCard objects for Dagger with no dependencies; each get() calls the
 * no-argument constructor, so cards are not shared unless a scoped binding caches them.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class CatalogCardNDSOutputCard_Factory implements Factory<CatalogCardNDSOutputCard> {
  @Override
  public CatalogCardNDSOutputCard get() {
    return newInstance();
  }

  public static CatalogCardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogCardNDSOutputCard newInstance() {
    return new CatalogCardNDSOutputCard();
  }

  /**
   * Holds one factory for the whole process, created lazily and thread-safely through class
   * initialisation of this holder.
   */
  private static final class InstanceHolder {
    private static final CatalogCardNDSOutputCard_Factory INSTANCE = new CatalogCardNDSOutputCard_Factory();
  }
}
