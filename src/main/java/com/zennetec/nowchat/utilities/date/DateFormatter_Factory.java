/*
 * Builds DateFormatter objects for Dagger by reading a LocaleProvider, the NowChat object and a
 * Context from three injected providers. These values go, in that order, to the DateFormatter
 * constructor.
 */
package com.zennetec.nowchat.utilities.date;

import android.content.Context;

import com.zennetec.nowchat.NowChat;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DateFormatter_Factory implements Factory<DateFormatter> {
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<Context> contextProvider;

  public DateFormatter_Factory(Provider<LocaleProvider> localeProvider,
      Provider<NowChat> nowChatProvider, Provider<Context> contextProvider) {
    this.localeProvider = localeProvider;
    this.nowChatProvider = nowChatProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateFormatter get() {
    // The providers are read on every call, in argument order, so each get() builds a new
    // DateFormatter. Whether its three dependencies are shared between formatters depends on how
    // those bindings are scoped.
    return newInstance(localeProvider.get(), nowChatProvider.get(), contextProvider.get());
  }

  public static DateFormatter_Factory create(Provider<LocaleProvider> localeProvider,
      Provider<NowChat> nowChatProvider, Provider<Context> contextProvider) {
    return new DateFormatter_Factory(localeProvider, nowChatProvider, contextProvider);
  }

  public static DateFormatter newInstance(LocaleProvider localeProvider, NowChat nowChat,
      Context context) {
    return new DateFormatter(localeProvider, nowChat, context);
  }
}
