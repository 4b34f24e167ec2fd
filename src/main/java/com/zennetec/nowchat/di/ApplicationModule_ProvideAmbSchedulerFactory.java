/*
 * Hands out the RxJava Scheduler produced by ApplicationModule.INSTANCE.provideAmbScheduler, with
 * one factory instance shared by every create() caller.
 */
package com.zennetec.nowchat.di;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideAmbSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideAmbScheduler();
  }

  public static ApplicationModule_ProvideAmbSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideAmbScheduler() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAmbScheduler());
  }

  // The holder class defers building the shared factory until create() first touches INSTANCE,
  // relying on JVM class initialisation.
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideAmbSchedulerFactory INSTANCE = new ApplicationModule_ProvideAmbSchedulerFactory();
  }
}
