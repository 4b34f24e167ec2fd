/*
 * Supplies a Context by resolving the Application from its provider and handing it to
 * ChatServiceModule.INSTANCE.providesContext, which must not return null.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvidesContextFactory implements Factory<Context> {
  /**
   * The Application is the only input; which Context object is returned is decided by the module.
   */
  private final Provider<Application> applicationProvider;

  @Override
  public Context get() {
    return providesContext(applicationProvider.get());
  }

  public ChatServiceModule_ProvidesContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ChatServiceModule_ProvidesContextFactory create(
      Provider<Application> applicationProvider) {
    return new ChatServiceModule_ProvidesContextFactory(applicationProvider);
  }

  public static Context providesContext(Application application) {
    // A null Context throws a NullPointerException before it reaches any injection site.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.providesContext(application));
  }
}
