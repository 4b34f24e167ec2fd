/*
 * Dagger factory for DocumentDataAdapter. get() resolves the ScriptRepository, Gson and
 * TrackingEvents providers immediately but passes the DocumentVersion provider itself. The adapter
 * can then ask for a document version each time it needs one, instead of holding one fixed at
 * construction.
 */
package app.core2;

import com.google.gson.Gson;

import app.documents.ScriptRepository;

import app.mobile.DocumentVersion;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionManagerProvider implements Factory<DocumentDataAdapter> {
    private final Provider<ScriptRepository> client;
    private final Provider<Gson> gson;
    private final Provider<DocumentVersion> sessionProvider;
    private final Provider<TrackingEvents> tokenStore;

    public SessionManagerProvider(Provider<ScriptRepository> provider, Provider<Gson> provider2, Provider<DocumentVersion> provider3, Provider<TrackingEvents> provider4) {
        this.client = provider;
        this.gson = provider2;
        this.sessionProvider = provider3;
        this.tokenStore = provider4;
    }

    public static SessionManagerProvider create(Provider<ScriptRepository> provider, Provider<Gson> provider2, Provider<DocumentVersion> provider3, Provider<TrackingEvents> provider4) {
        return new SessionManagerProvider(provider, provider2, provider3, provider4);
    }

    public static DocumentDataAdapter provideSessionManager(ScriptRepository scriptRepository, Gson gson, Provider<DocumentVersion> provider, TrackingEvents trackingEvents) {
        return new DocumentDataAdapter(scriptRepository, gson, provider, trackingEvents);
    }

    @Override
    public DocumentDataAdapter get() {
        // sessionProvider goes in unresolved, matching the Provider-typed third parameter of
        // provideSessionManager; each get() builds a new adapter.
        return provideSessionManager(this.client.get(), this.gson.get(), this.sessionProvider, this.tokenStore.get());
    }
}
