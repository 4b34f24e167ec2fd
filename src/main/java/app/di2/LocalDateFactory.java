/*
 * Dagger factory that supplies a LocalDate from AppModule.provideLocalDate, needing no dependency
 * other than the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.time.LocalDate;

public final class LocalDateFactory implements Factory<LocalDate> {
  private final AppModule module;

  public LocalDateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalDate get() {
    return provideLocalDate(module);
  }

  public static LocalDateFactory create(AppModule module) {
    return new LocalDateFactory(module);
  }

  public static LocalDate provideLocalDate(AppModule instance) {
    // Each get() asks the module again, and a null date throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideLocalDate());
  }
}
