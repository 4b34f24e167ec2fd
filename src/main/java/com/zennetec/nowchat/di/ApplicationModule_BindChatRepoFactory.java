/*
 * Turns a ChatRepoImpl into the ChatRepo binding: get() asks the provider for an implementation
 * and passes it through ApplicationModule.INSTANCE.bindChatRepo.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_BindChatRepoFactory implements Factory<ChatRepo> {
  private final Provider<ChatRepoImpl> chatRepoImplProvider;

  public ApplicationModule_BindChatRepoFactory(Provider<ChatRepoImpl> chatRepoImplProvider) {
    this.chatRepoImplProvider = chatRepoImplProvider;
  }

  @Override
  public ChatRepo get() {
    // Nothing is cached here, so each call goes to the provider again, and reuse depends on how
    // that provider is scoped.
    return bindChatRepo(chatRepoImplProvider.get());
  }

  public static ApplicationModule_BindChatRepoFactory create(
      Provider<ChatRepoImpl> chatRepoImplProvider) {
    return new ApplicationModule_BindChatRepoFactory(chatRepoImplProvider);
  }

  public static ChatRepo bindChatRepo(ChatRepoImpl chatRepoImpl) {
    // If the module method returns null, this throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.bindChatRepo(chatRepoImpl));
  }
}
