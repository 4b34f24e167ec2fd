/*
 * Supplies the List of Integer that AppModule2.provideIntervals returns. The module is the only
 * input, so get() uses no providers.
 */
package app.di3;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerListFactory implements Factory<List<Integer>> {
    private final AppModule2 module;

    public IntegerListFactory(AppModule2 module) {
        this.module = module;
    }

    public static IntegerListFactory create(AppModule2 module) {
        return new IntegerListFactory(module);
    }

    public static List<Integer> provideIntegers(AppModule2 module) {
        // A null list makes checkNotNullFromProvides throw NullPointerException rather than reach
        // the caller.
        return Preconditions.checkNotNullFromProvides(module.provideIntervals());
    }

    @Override
    public List<Integer> get() {
        return provideIntegers(module);
    }
}
