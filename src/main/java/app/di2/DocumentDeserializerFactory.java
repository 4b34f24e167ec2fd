/*
 * Supplies a FullDocumentNetworkModelJsonDeserializer that the module builds from a
 * ServiceNowManager. get() takes a ServiceNowManager from sessionProvider on every call and hands
 * it, with the module, to the static provideDocumentDeserializer, which callers holding both
 * objects can also call directly.
 */
package app.di2;

import app.core2.ServiceNowManager;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;

public final class DocumentDeserializerFactory implements dagger.internal.Factory<FullDocumentNetworkModelJsonDeserializer> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public DocumentDeserializerFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; sessionProvider is first called in get().
     */
    public static DocumentDeserializerFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new DocumentDeserializerFactory(component, sessionProvider);
    }

    /**
     * A null from the module throws NullPointerException rather than being returned.
     */
    public static FullDocumentNetworkModelJsonDeserializer provideDocumentDeserializer(AppModule component, ServiceNowManager serviceNowManager) {
        // The deserializer goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideDocumentDeserializer(serviceNowManager));
    }

    @Override
    public FullDocumentNetworkModelJsonDeserializer get() {
        return provideDocumentDeserializer(component, sessionProvider.get());
    }
}
