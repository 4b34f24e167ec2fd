/*
 * Supplies Moshi from NetModule.Companion.getMoshi with no inputs, rejecting a null result.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_Companion_GetMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return getMoshi();
  }

  public static NetModule_Companion_GetMoshiFactory create() {
    // create() always returns the one factory instance built lazily by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static Moshi getMoshi() {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getMoshi());
  }

  private static final class InstanceHolder {
    private static final NetModule_Companion_GetMoshiFactory INSTANCE = new NetModule_Companion_GetMoshiFactory();
  }
}
