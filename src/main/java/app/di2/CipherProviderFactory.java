package app.di2;

import app.lockscreen.FingerprintKeyManager;
import java.security.KeyStore;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Builds the key manager from a key store, key generator and cipher, each fetched fresh from its
 * provider on every get().
 */
public final class CipherProviderFactory implements sv.e_2<FingerprintKeyManager> {
    private final AppModule component;
    private final jx.a_2<KeyStore> keyStoreProvider;
    private final jx.a_2<KeyGenerator> keyGeneratorProvider;
    private final jx.a_2<Cipher> cipherProvider;

    public CipherProviderFactory(AppModule component,
            jx.a_2<KeyStore> keyStoreProvider,
            jx.a_2<KeyGenerator> keyGeneratorProvider,
            jx.a_2<Cipher> cipherProvider) {
        this.component = component;
        this.keyStoreProvider = keyStoreProvider;
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.cipherProvider = cipherProvider;
    }

    public static CipherProviderFactory create(AppModule component,
            jx.a_2<KeyStore> keyStoreProvider,
            jx.a_2<KeyGenerator> keyGeneratorProvider,
            jx.a_2<Cipher> cipherProvider) {
        return new CipherProviderFactory(component, keyStoreProvider, keyGeneratorProvider, cipherProvider);
    }

    public static FingerprintKeyManager provideCipherProvider(AppModule component, KeyStore keyStore,
            KeyGenerator keyGenerator, Cipher cipher) {
        // The created manager goes through sv.j.f before it is returned; the other factories route
        // their results the same way when they call it.
        return sv.j.f(component.createCipherProvider(keyStore, keyGenerator, cipher));
    }

    @Override
    public FingerprintKeyManager get() {
        return provideCipherProvider(component, keyStoreProvider.get(), keyGeneratorProvider.get(), cipherProvider.get());
    }
}
