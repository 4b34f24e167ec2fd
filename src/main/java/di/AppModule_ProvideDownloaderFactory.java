/*
 * Assembles a Downloader from four dependencies: a Context, a TransferQueue, a TransferPolicy and
 * a TaskDispatcher. The factory stores one provider per dependency. Each get() asks all four for a
 * value and passes them in declaration order to AppModule.INSTANCE.provideDownloader. The static
 * provideDownloader is the shared path and applies the null check.
 */
package di;

import android.content.Context;

import dispatch.TaskDispatcher;
import download.Downloader;
import transfer.TransferPolicy;
import transfer.TransferQueue;

public final class AppModule_ProvideDownloaderFactory implements dagger.internal.Factory<Downloader> {
    /**
     * Each of these providers is queried on every get(); the factory caches nothing itself.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<TransferQueue> transferQueueProvider;
    private final javax.inject.Provider<TransferPolicy> transferPolicyProvider;
    private final javax.inject.Provider<TaskDispatcher> taskDispatcherProvider;

    public AppModule_ProvideDownloaderFactory(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<TransferQueue> transferQueueProvider, javax.inject.Provider<TransferPolicy> transferPolicyProvider,
            javax.inject.Provider<TaskDispatcher> taskDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.transferQueueProvider = transferQueueProvider;
        this.transferPolicyProvider = transferPolicyProvider;
        this.taskDispatcherProvider = taskDispatcherProvider;
    }

    /**
     * Equivalent to the constructor; the providers are stored, not called.
     */
    public static AppModule_ProvideDownloaderFactory create(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<TransferQueue> transferQueueProvider, javax.inject.Provider<TransferPolicy> transferPolicyProvider,
            javax.inject.Provider<TaskDispatcher> taskDispatcherProvider) {
        return new AppModule_ProvideDownloaderFactory(contextProvider, transferQueueProvider, transferPolicyProvider,
                taskDispatcherProvider);
    }

    /**
     * Forwards the four arguments unchanged to AppModule.INSTANCE.provideDownloader and routes its
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static Downloader provideDownloader(Context context, TransferQueue transferQueue,
            TransferPolicy transferPolicy, TaskDispatcher taskDispatcher) {
        // Throws NullPointerException when the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloader(context, transferQueue, transferPolicy, taskDispatcher));
    }

    @Override
    public Downloader get() {
        // Providers are queried left to right: context, queue, policy, then dispatcher. If one
        // throws, the later ones are not called and no Downloader is built.
        return provideDownloader(contextProvider.get(), transferQueueProvider.get(), transferPolicyProvider.get(),
                taskDispatcherProvider.get());
    }
}
