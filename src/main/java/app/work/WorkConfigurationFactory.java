package app.work;

import androidx.work.Configuration;

import jx.a_2;

import sv.e_2;
import sv.j;

public final class WorkConfigurationFactory implements e_2<Configuration> {
    private final a_2<Integer> threadCountProvider;

    public WorkConfigurationFactory(a_2<Integer> provider) {
        this.threadCountProvider = provider;
    }

    public static WorkConfigurationFactory create(a_2<Integer> provider) {
        return new WorkConfigurationFactory(provider);
    }

    public static Configuration provideConfiguration(int i) {
        return j.f(WorkManagerSetup.INSTANCE.provideConfiguration(i));
    }

    @Override
    public Configuration get() {
        // Unboxes the provided count, so a null from the provider throws here before any
        // configuration is built.
        return provideConfiguration(this.threadCountProvider.get().intValue());
    }
}
