package di;

import android.content.Context;

import dispatch.TaskDispatcher;
import download.Downloader;
import transfer.TransferPolicy;
import transfer.TransferQueue;

/**
 * Builds a Downloader from a Context, a TransferQueue, a TransferPolicy and a TaskDispatcher, all
 * resolved lazily.
 */
public final class AppModule_ProvideDownloaderFactory implements sv.e_2<Downloader> {
    private final jx.a_2<Context> contextProvider;
    private final jx.a_2<TransferQueue> transferQueueProvider;
    private final jx.a_2<TransferPolicy> transferPolicyProvider;
    private final jx.a_2<TaskDispatcher> taskDispatcherProvider;

    /**
     * Only keeps the providers. Nothing upstream, such as the TransferQueue, is created until
     * get() runs.
     */
    public AppModule_ProvideDownloaderFactory(jx.a_2<Context> contextProvider,
            jx.a_2<TransferQueue> transferQueueProvider, jx.a_2<TransferPolicy> transferPolicyProvider,
            jx.a_2<TaskDispatcher> taskDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.transferQueueProvider = transferQueueProvider;
        this.transferPolicyProvider = transferPolicyProvider;
        this.taskDispatcherProvider = taskDispatcherProvider;
    }

    /**
     * Static equivalent of the constructor. The parameter order is the same one that get() uses
     * when it calls provideDownloader.
     */
    public static AppModule_ProvideDownloaderFactory create(jx.a_2<Context> contextProvider,
            jx.a_2<TransferQueue> transferQueueProvider, jx.a_2<TransferPolicy> transferPolicyProvider,
            jx.a_2<TaskDispatcher> taskDispatcherProvider) {
        return new AppModule_ProvideDownloaderFactory(contextProvider, transferQueueProvider, transferPolicyProvider,
                taskDispatcherProvider);
    }

    /**
     * Forwards the four arguments unchanged to AppModule.INSTANCE.provideDownloader and routes its
     * result through sv.j.f.
     */
    public static Downloader provideDownloader(Context context, TransferQueue transferQueue,
            TransferPolicy transferPolicy, TaskDispatcher taskDispatcher) {
        return sv.j.f(AppModule.INSTANCE.provideDownloader(context, transferQueue, transferPolicy, taskDispatcher));
    }

    /**
     * The providers are queried in declaration order on every call. Any side effects they have
     * happen in that order.
     */
    @Override
    public Downloader get() {
        return provideDownloader(contextProvider.get(), transferQueueProvider.get(), transferPolicyProvider.get(),
                taskDispatcherProvider.get());
    }
}
