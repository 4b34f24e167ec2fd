/*
 * Builds a ParameterScreenViewModel on demand for dependency injection. The factory holds six
 * providers and resolves nothing until get is called. get then resolves five of them and passes
 * the MisaLioDocumentLoader provider through unresolved, calling newInstance, which runs the view
 * model constructor. Every get call creates a new view model, but whether the resolved
 * dependencies are shared or fresh depends on how each provider is scoped. create is a static
 * alternative to the constructor and adds no logic.
 */
package app.barcode.sync;

import app.attachments2.InputActionAttachmentCache;
import app.core2.PlatformClient;
import app.misalio.MisaLioDocumentLoader;

import javax.inject.Provider;

import referencelist.DocumentPaginator;
import referencelist.InputChangeFilter;

import dagger.internal.Factory;

public final class ChatSessionFactory implements Factory<ParameterScreenViewModel> {

    private final Provider<ParameterDocumentRepository> repositoryProvider;
    private final Provider<MisaLioDocumentLoader> loaderProvider;
    private final Provider<PlatformClient> platformClientProvider;
    private final Provider<DocumentPaginator> paginatorProvider;
    private final Provider<InputChangeFilter> filterProvider;
    private final Provider<InputActionAttachmentCache> attachmentCacheProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory triggers no
     * dependency resolution. Nulls are not checked here and would surface only when get
     * dereferences them.
     */
    public ChatSessionFactory(
            Provider<ParameterDocumentRepository> repositoryProvider,
            Provider<MisaLioDocumentLoader> loaderProvider,
            Provider<PlatformClient> platformClientProvider,
            Provider<DocumentPaginator> paginatorProvider,
            Provider<InputChangeFilter> filterProvider,
            Provider<InputActionAttachmentCache> attachmentCacheProvider
    ) {

        this.repositoryProvider = repositoryProvider;
        this.loaderProvider= loaderProvider;
        this.platformClientProvider = platformClientProvider;
        this.paginatorProvider = paginatorProvider;
        this.filterProvider = filterProvider;
        this.attachmentCacheProvider = attachmentCacheProvider;
    }

    public static ChatSessionFactory create(
            Provider<ParameterDocumentRepository> repositoryProvider,
            Provider<MisaLioDocumentLoader> loaderProvider,
            Provider<PlatformClient> platformClientProvider,
            Provider<DocumentPaginator> paginatorProvider,
            Provider<InputChangeFilter> filterProvider,
            Provider<InputActionAttachmentCache> attachmentCacheProvider

    ) {
        return new ChatSessionFactory(
                repositoryProvider, loaderProvider, platformClientProvider, paginatorProvider, filterProvider, attachmentCacheProvider
        );
    }

    /**
     * loaderProvider stays a Provider so the view model can fetch the MisaLioDocumentLoader lazily
     * or repeatedly; the other arguments are already resolved instances.
     */
    public static ParameterScreenViewModel newInstance(
            ParameterDocumentRepository repositoryProvider,
            Provider<MisaLioDocumentLoader> loaderProvider,
            PlatformClient platformClientProvider,
            DocumentPaginator paginatorProvider,
            InputChangeFilter filterProvider,
            InputActionAttachmentCache attachmentCacheProvider

    ) {
        // Arguments are positional and must follow the ParameterScreenViewModel constructor order,
        // because the parameter names are reused from the provider fields and do not describe the
        // values.
        return new ParameterScreenViewModel(
                repositoryProvider, loaderProvider, platformClientProvider, paginatorProvider, filterProvider, attachmentCacheProvider
        );
    }

    @Override
    public ParameterScreenViewModel get() {
        // The providers are resolved left to right on every call, so repeated get calls ask each
        // provider again rather than reusing earlier results.
        return newInstance(
                repositoryProvider.get(), loaderProvider, platformClientProvider.get(), paginatorProvider.get(), filterProvider.get(), attachmentCacheProvider.get()

        );
    }
}
