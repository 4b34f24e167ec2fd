/*
 * Dagger factory that turns the Application from its provider into a Context via
 * AppModule.getAppContext, with static create and provideContext entry points for generated
 * component code.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, Application application) {
    // A null context from the module throws a NullPointerException here instead of reaching
    // injected classes.
    return Preconditions.checkNotNull(instance.getAppContext(application));
  }
}
