/*
 * Dagger factory for OfflineScriptExecutor. The constructor and of() store three providers:
 * ScriptRepository, Gson and AttachmentResolver. Each get() resolves all three and calls
 * newInstance, which builds a new executor through its package-private constructor, reachable
 * because this factory is in the same package.
 */
package offline;

import com.google.gson.Gson;

import app.documents.ScriptRepository;
import app.upload3.AttachmentResolver;

public final class OfflineScriptExecutorFactory implements dagger.internal.Factory<OfflineScriptExecutor> {
    private final javax.inject.Provider<ScriptRepository> scriptServiceProvider;

    private final javax.inject.Provider<Gson> gsonProvider;

    private final javax.inject.Provider<AttachmentResolver> attachmentResolverProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public OfflineScriptExecutorFactory(javax.inject.Provider<ScriptRepository> scriptServiceProvider,
            javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<AttachmentResolver> attachmentResolverProvider) {
        this.scriptServiceProvider = scriptServiceProvider;
        this.gsonProvider = gsonProvider;
        this.attachmentResolverProvider = attachmentResolverProvider;
    }

    public static OfflineScriptExecutorFactory of(
            javax.inject.Provider<ScriptRepository> scriptServiceProvider, javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<AttachmentResolver> attachmentResolverProvider) {
        return new OfflineScriptExecutorFactory(scriptServiceProvider, gsonProvider,
                attachmentResolverProvider);
    }

    public static OfflineScriptExecutor newInstance(ScriptRepository scriptService, Gson gson,
            AttachmentResolver attachmentResolver) {
        return new OfflineScriptExecutor(scriptService, gson, attachmentResolver);
    }

    /**
     * Returns a new executor on each call.
     */
    @Override
    public OfflineScriptExecutor get() {
        return newInstance(scriptServiceProvider.get(), gsonProvider.get(),
                attachmentResolverProvider.get());
    }
}
