/*
 * Supplies an android.os.Handler from ChatServiceModule.INSTANCE.provideMainThreadHandler, taking
 * no inputs and rejecting a null result.
 */
package com.zennetec.nowchat.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  @Override
  public Handler get() {
    return provideMainThreadHandler();
  }

  public static ChatServiceModule_ProvideMainThreadHandlerFactory create() {
    // All create() calls share one stateless factory, built by the holder class on first access.
    return InstanceHolder.INSTANCE;
  }

  public static Handler provideMainThreadHandler() {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMainThreadHandler());
  }

  private static final class InstanceHolder {
    private static final ChatServiceModule_ProvideMainThreadHandlerFactory INSTANCE = new ChatServiceModule_ProvideMainThreadHandlerFactory();
  }
}
