/*
 * Dagger factory for a ClientScriptRunner. get() resolves seven providers, from the JsEnvironment
 * to the Looper, and hands them with the AppModule2 instance to provideRequestManager. That method
 * builds the runner through the module's provideSyncEngine and null-checks it; the constructor and
 * create only store the providers.
 */
package app.di3;

import android.os.Looper;

import com.google.gson.Gson;

import app.veldavex.ClientScriptRunner;
import app.documents.JsEnvironment;
import app.documents.ScriptManager;
import app.mobile.MobileApi;
import app.providers.ClientBridge;
import app.providers.TranslationCacheBridge;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestManagerFactory implements Factory<ClientScriptRunner> {
    private final AppModule2 module;

    /**
     * Field names do not follow their types; this one holds the JsEnvironment, the first value
     * passed on.
     */
    private final Provider<JsEnvironment> clientProvider;

    /**
     * Holds the MobileApi, passed second.
     */
    private final Provider<MobileApi> storeProvider;

    /**
     * Holds the ClientBridge, passed third.
     */
    private final Provider<ClientBridge> cacheProvider;

    /**
     * Holds the ScriptManager, passed fourth.
     */
    private final Provider<ScriptManager> sessionProvider;

    /**
     * Holds the TranslationCacheBridge, passed fifth.
     */
    private final Provider<TranslationCacheBridge> authProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Supplies an Android Looper, which is passed last.
     */
    private final Provider<Looper> looperProvider;

    public RequestManagerFactory(AppModule2 module,
                                 Provider<JsEnvironment> clientProvider, Provider<MobileApi> storeProvider,
                                 Provider<ClientBridge> cacheProvider, Provider<ScriptManager> sessionProvider,
                                 Provider<TranslationCacheBridge> authProvider,
                                 Provider<Gson> gsonProvider, Provider<Looper> looperProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.gsonProvider = gsonProvider;
        this.looperProvider = looperProvider;
    }

    @Override
    public ClientScriptRunner get() {
        // The providers are read in the same order as provideSyncEngine's parameters, and every
        // call resolves all seven again.
        return provideRequestManager(module, clientProvider.get(), storeProvider.get(), cacheProvider.get(), sessionProvider.get(), authProvider.get(), gsonProvider.get(), looperProvider.get());
    }

    public static RequestManagerFactory create(AppModule2 module,
                                               Provider<JsEnvironment> clientProvider, Provider<MobileApi> storeProvider,
                                               Provider<ClientBridge> cacheProvider, Provider<ScriptManager> sessionProvider,
                                               Provider<TranslationCacheBridge> authProvider,
                                               Provider<Gson> gsonProvider, Provider<Looper> looperProvider) {
        return new RequestManagerFactory(module, clientProvider, storeProvider, cacheProvider, sessionProvider, authProvider, gsonProvider, looperProvider);
    }

    /**
     * Parameter names differ from their types, so go by position: context is the JsEnvironment,
     * client the MobileApi, store the ClientBridge, executor the ScriptManager, config the
     * TranslationCacheBridge, parser the Gson and serializer the Looper. They are forwarded to
     * provideSyncEngine in that order.
     */
    public static ClientScriptRunner provideRequestManager(AppModule2 instance,
                                                           JsEnvironment context, MobileApi client, ClientBridge store,
                                                           ScriptManager executor, TranslationCacheBridge config, Gson parser,
                                                           Looper serializer) {
        // A null runner from provideSyncEngine makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSyncEngine(context, client, store, executor, config, parser, serializer));
    }
}
