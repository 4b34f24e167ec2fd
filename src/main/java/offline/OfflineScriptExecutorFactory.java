package offline;

import com.google.gson.Gson;

import app.documents.ScriptRepository;
import app.upload3.AttachmentResolver;

/**
 * Each get() asks the providers for the script service, Gson and attachment resolver, then builds
 * a new executor. Whether those parts are shared depends on how their providers are scoped.
 */
public final class OfflineScriptExecutorFactory implements sv.e_2<OfflineScriptExecutor> {
    private final jx.a_2<ScriptRepository> scriptServiceProvider;

    private final jx.a_2<Gson> gsonProvider;

    private final jx.a_2<AttachmentResolver> attachmentResolverProvider;

    public OfflineScriptExecutorFactory(jx.a_2<ScriptRepository> scriptServiceProvider,
            jx.a_2<Gson> gsonProvider, jx.a_2<AttachmentResolver> attachmentResolverProvider) {
        this.scriptServiceProvider = scriptServiceProvider;
        this.gsonProvider = gsonProvider;
        this.attachmentResolverProvider = attachmentResolverProvider;
    }

    public static OfflineScriptExecutorFactory of(
            jx.a_2<ScriptRepository> scriptServiceProvider, jx.a_2<Gson> gsonProvider,
            jx.a_2<AttachmentResolver> attachmentResolverProvider) {
        return new OfflineScriptExecutorFactory(scriptServiceProvider, gsonProvider,
                attachmentResolverProvider);
    }

    public static OfflineScriptExecutor newInstance(ScriptRepository scriptService, Gson gson,
            AttachmentResolver attachmentResolver) {
        return new OfflineScriptExecutor(scriptService, gson, attachmentResolver);
    }

    @Override
    public OfflineScriptExecutor get() {
        return newInstance(scriptServiceProvider.get(), gsonProvider.get(),
                attachmentResolverProvider.get());
    }
}
