package dagger.android;

import java.util.Map;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Creates a {@link DispatchingAndroidInjector} for {@code T} from the class-keyed and the
 * string-keyed injector factory maps.
 */
public final class b<T> implements Factory<DispatchingAndroidInjector<T>> {

  /**
   * Resolved on every get(), so each injector built here sees the maps' contents at that moment.
   */
  private final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> a;
  private final Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> b;

  public b(
      Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> classInjectors,
      Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> stringInjectors) {
    this.a = classInjectors;
    this.b = stringInjectors;
  }

  /**
   * Static creation entry point; it only stores the two providers and resolves neither map yet.
   */
  public static <T> b<T> a(
      Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>>  classInjectors,
      Provider<Map<String, Provider<AndroidInjector.Factory<?>>>>  stringInjectors) {
    return new b<T>(classInjectors, stringInjectors);
  }

  /**
   * Returns a new {@link DispatchingAndroidInjector}.
   *
   * @param classInjectors the class-based injectors, if any
   * @param stringInjectors the string-based injectors, if any
   */
  public static <T> DispatchingAndroidInjector<T> c(
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classInjectors,
      Map<String, Provider<AndroidInjector.Factory<?>>>  stringInjectors) {
    return new DispatchingAndroidInjector<T>(classInjectors, stringInjectors);
  }

  @Override
  public DispatchingAndroidInjector<T> get() {
    // Both maps are fetched again on each call, and every call returns a new injector instance.
    return c(a.get(), b.get());
  }
}
