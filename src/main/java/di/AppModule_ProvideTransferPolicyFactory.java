/*
 * Supplies TransferPolicy from AppModule.INSTANCE with no inputs, through a single factory object
 * that create() always returns.
 */
package di;

import transfer.TransferPolicy;

public final class AppModule_ProvideTransferPolicyFactory implements dagger.internal.Factory<TransferPolicy> {
    public static AppModule_ProvideTransferPolicyFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call asks AppModule.INSTANCE for a TransferPolicy and routes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static TransferPolicy provideTransferPolicy() {
        // A null policy from the module raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTransferPolicy());
    }

    @Override
    public TransferPolicy get() {
        // Goes through the static method, so both entry points share the null check.
        return provideTransferPolicy();
    }

    /**
     * The JVM builds INSTANCE once and thread-safely, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideTransferPolicyFactory INSTANCE = new AppModule_ProvideTransferPolicyFactory();
    }
}
