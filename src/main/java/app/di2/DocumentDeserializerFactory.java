package app.di2;

import app.core2.ServiceNowManager;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;

/**
 * Supplies the full document JSON deserializer, built from the session manager.
 */
public final class DocumentDeserializerFactory implements sv.e_2<FullDocumentNetworkModelJsonDeserializer> {
    private final AppModule component;
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public DocumentDeserializerFactory(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    public static DocumentDeserializerFactory create(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        return new DocumentDeserializerFactory(component, sessionProvider);
    }

    public static FullDocumentNetworkModelJsonDeserializer provideDocumentDeserializer(AppModule component, ServiceNowManager serviceNowManager) {
        // The deserializer goes through sv.j.f before it is returned.
        return sv.j.f(component.provideDocumentDeserializer(serviceNowManager));
    }

    @Override
    public FullDocumentNetworkModelJsonDeserializer get() {
        return provideDocumentDeserializer(component, sessionProvider.get());
    }
}
