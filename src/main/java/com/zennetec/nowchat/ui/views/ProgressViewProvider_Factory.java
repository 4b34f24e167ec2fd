/*
 * Builds ProgressViewProvider objects from a mix of graph values and caller values. The callback
 * and theming manager come from stored providers, while the Context is passed in on each `get`
 * call. This class does not implement Factory, because `get` needs that argument;
 * ProgressViewBuilderFactory_Impl exposes it behind a `create(Context)` method.
 */
package com.zennetec.nowchat.ui.views;

import android.content.Context;

import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

public final class ProgressViewProvider_Factory {
  private final Provider<NowChatCallback> nowChatCallbackProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public ProgressViewProvider_Factory(Provider<NowChatCallback> nowChatCallbackProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.nowChatCallbackProvider = nowChatCallbackProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public ProgressViewProvider get(Context context) {
    // Both providers are queried on every call, and the Context is passed through unchanged,
    // between the callback and the theming manager as the constructor expects.
    return newInstance(nowChatCallbackProvider.get(), context, themingManagerProvider.get());
  }

  public static ProgressViewProvider_Factory create(
      Provider<NowChatCallback> nowChatCallbackProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new ProgressViewProvider_Factory(nowChatCallbackProvider, themingManagerProvider);
  }

  public static ProgressViewProvider newInstance(NowChatCallback nowChatCallback, Context context,
      ThemingManager themingManager) {
    return new ProgressViewProvider(nowChatCallback, context, themingManager);
  }
}
