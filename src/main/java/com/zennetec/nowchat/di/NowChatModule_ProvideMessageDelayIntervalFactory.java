/*
 * Supplies a pair of a Long and a TimeUnit by resolving NowChat and passing it to
 * provideMessageDelayInterval on the NowChatModule.INSTANCE object.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NowChatModule_ProvideMessageDelayIntervalFactory implements Factory<Pair<Long, TimeUnit>> {
  private final Provider<NowChat> nowChatProvider;

  public NowChatModule_ProvideMessageDelayIntervalFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public Pair<Long, TimeUnit> get() {
    // NowChat is resolved here before the call, unlike the NetModule factories that forward a
    // provider.
    return provideMessageDelayInterval(nowChatProvider.get());
  }

  public static NowChatModule_ProvideMessageDelayIntervalFactory create(
      Provider<NowChat> nowChatProvider) {
    return new NowChatModule_ProvideMessageDelayIntervalFactory(nowChatProvider);
  }

  public static Pair<Long, TimeUnit> provideMessageDelayInterval(NowChat nowChat) {
    // A null from the module raises a NullPointerException via Preconditions.checkNotNull.
    return Preconditions.checkNotNull(NowChatModule.INSTANCE.provideMessageDelayInterval(nowChat));
  }
}
