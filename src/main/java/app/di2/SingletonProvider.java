/*
 * Supplies SkillActionsState from ApiModule.provideDefaultConfig through a Factory with no
 * dependencies, so one shared Factory instance serves every caller.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.service.di.SkillActionsState;

public final class SingletonProvider implements Factory<SkillActionsState> {
  public static SingletonProvider create() {
    // The holder class is initialized only on first access, so the shared instance is created
    // lazily and only once, with the JVM's class-initialization lock guarding it.
    return SingletonProvider.InstanceHolder.instance;
  }

  public static SkillActionsState provideSkillActionsState() {
    // A null config becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDefaultConfig());
  }

  @Override
  public SkillActionsState get() {
    return provideSkillActionsState();
  }

  private static final class InstanceHolder {
    private static final SingletonProvider instance = new SingletonProvider();
  }
}
