/*
 * Supplies ClipboardHandler objects to Dagger by reading a ClipboardManager and a
 * ClipDataBuilderProxy from its two providers on every get() and passing them to the
 * ClipboardHandler constructor.
 */
package com.zennetec.nowchat.utilities;

import android.content.ClipboardManager;

import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClipboardHandler_Factory implements Factory<ClipboardHandler> {
  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<ClipDataBuilderProxy> clipDataBuilderProvider;

  public ClipboardHandler_Factory(Provider<ClipboardManager> clipboardManagerProvider,
      Provider<ClipDataBuilderProxy> clipDataBuilderProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.clipDataBuilderProvider = clipDataBuilderProvider;
  }

  // Both providers are resolved on each call, so every get() builds a new ClipboardHandler; any
  // sharing of the manager or builder comes from their own bindings.
  @Override
  public ClipboardHandler get() {
    return newInstance(clipboardManagerProvider.get(), clipDataBuilderProvider.get());
  }

  public static ClipboardHandler_Factory create(Provider<ClipboardManager> clipboardManagerProvider,
      Provider<ClipDataBuilderProxy> clipDataBuilderProvider) {
    return new ClipboardHandler_Factory(clipboardManagerProvider, clipDataBuilderProvider);
  }

  // Builds a handler from objects the caller already holds, skipping the providers entirely.
  public static ClipboardHandler newInstance(ClipboardManager clipboardManager,
      ClipDataBuilderProxy clipDataBuilder) {
    return new ClipboardHandler(clipboardManager, clipDataBuilder);
  }
}
