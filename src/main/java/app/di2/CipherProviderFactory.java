/*
 * Supplies a FingerprintKeyManager that the module builds from a KeyStore, a KeyGenerator and a
 * Cipher. get() pulls one of each from its three providers on every call and passes them, with the
 * module, to the static provideCipherProvider; callers already holding the three objects can call
 * that method directly.
 */
package app.di2;

import app.lockscreen.FingerprintKeyManager;
import java.security.KeyStore;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class CipherProviderFactory implements dagger.internal.Factory<FingerprintKeyManager> {
    private final AppModule component;
    /**
     * This provider and the next two are each called once per get(); the factory keeps none of the
     * objects they return.
     */
    private final javax.inject.Provider<KeyStore> keyStoreProvider;
    private final javax.inject.Provider<KeyGenerator> keyGeneratorProvider;
    private final javax.inject.Provider<Cipher> cipherProvider;

    public CipherProviderFactory(AppModule component,
            javax.inject.Provider<KeyStore> keyStoreProvider,
            javax.inject.Provider<KeyGenerator> keyGeneratorProvider,
            javax.inject.Provider<Cipher> cipherProvider) {
        this.component = component;
        this.keyStoreProvider = keyStoreProvider;
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.cipherProvider = cipherProvider;
    }

    public static CipherProviderFactory create(AppModule component,
            javax.inject.Provider<KeyStore> keyStoreProvider,
            javax.inject.Provider<KeyGenerator> keyGeneratorProvider,
            javax.inject.Provider<Cipher> cipherProvider) {
        return new CipherProviderFactory(component, keyStoreProvider, keyGeneratorProvider, cipherProvider);
    }

    public static FingerprintKeyManager provideCipherProvider(AppModule component, KeyStore keyStore,
            KeyGenerator keyGenerator, Cipher cipher) {
        // The created manager goes through Preconditions.checkNotNullFromProvides before it is
        // returned; the other factories route their results the same way when they call it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getFingerprintKeyManager(keyStore, keyGenerator, cipher));
    }

    @Override
    public FingerprintKeyManager get() {
        // Java evaluates the arguments left to right, so the KeyStore is obtained before the
        // KeyGenerator, and the Cipher last.
        return provideCipherProvider(component, keyStoreProvider.get(), keyGeneratorProvider.get(), cipherProvider.get());
    }
}
