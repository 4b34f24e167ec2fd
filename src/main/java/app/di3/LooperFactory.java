/*
 * Dagger factory returning the main Looper via AppModule2.provideMainLooper;
 * Looper.getMainLooper() is process-wide, so every get() yields the same Looper.
 */
package app.di3;

import android.os.Looper;

public final class LooperFactory implements dagger.internal.Factory<Looper> {
  private final AppModule2 module;

  public LooperFactory(AppModule2 module) {
    this.module = module;
  }

  public static LooperFactory create(AppModule2 module) {
    return new LooperFactory(module);
  }

  public static Looper provideLooper(AppModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainLooper());
  }

  @Override
  public Looper get() {
    return provideLooper(module);
  }
}
