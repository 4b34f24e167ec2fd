/*
 * Supplies a SecureRandom from ChatRepoModule.Companion.provideRandom, which needs no inputs;
 * get() calls the module each time, so whether callers share one generator depends on that module
 * method.
 */
package com.zennetec.nowchat.di;

import java.security.SecureRandom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvideRandomFactory implements Factory<SecureRandom> {
  @Override
  public SecureRandom get() {
    return provideRandom();
  }

  public static ChatRepoModule_Companion_ProvideRandomFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecureRandom provideRandom() {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideRandom());
  }

  /**
   * Lazily built shared factory returned by create().
   */
  private static final class InstanceHolder {
    private static final ChatRepoModule_Companion_ProvideRandomFactory INSTANCE = new ChatRepoModule_Companion_ProvideRandomFactory();
  }
}
