/*
 * Supplies the Handler that AppModule provides. provideHandler throws if the module returns null.
 * In CoreComponent this factory is wrapped so that the Handler is created once.
 */
package app.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerFactory create(AppModule module) {
    return new HandlerFactory(module);
  }

  public static Handler provideHandler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.handler());
  }
}
