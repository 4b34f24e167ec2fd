/*
 * Supplies an in-memory JCA provider named AndroidKeyStore, so code that creates and reads device
 * keys can run on the JVM. Its key generators read the alias from the KeyGenParameterSpec they are
 * initialised with and put each new key into the shared KEYS map under that alias. Store reads and
 * edits the same map, so a key generated under alias a comes back from getKey(a). Robolectric
 * calls onSetupApplicationState before the application starts, and that call registers the
 * provider.
 */
package com.zennetec.mobilesky.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

/**
 * Host stand-in for the device's "AndroidKeyStore" provider, which Robolectric lacks: secret keys made by its key
 * generators are kept in memory under the alias of their KeyGenParameterSpec, and its key store hands them back.
 * Registered before the application starts (META-INF/services names it as a Robolectric lifecycle plugin).
 */
public class DeviceKeyStore extends Provider implements TestEnvironmentLifecyclePlugin {

    /**
     * Static, so one map is shared by every Store and Generator instance and by every test in the
     * JVM; entries leave only through engineDeleteEntry.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    /**
     * Each put maps an engine type and algorithm to an implementation class that the JCA creates
     * by name on request; for example, KeyGenerator.getInstance("AES", "AndroidKeyStore") yields
     * an AesGenerator.
     */
    public DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("KeyGenerator.HmacSHA256", HmacGenerator.class.getName());
        put("SecretKeyFactory.HmacSHA256", Factory.class.getName());
    }

    @Override
    public void onSetupApplicationState() {
        // Checked by name, so repeated setup never registers a second instance; addProvider
        // appends it at the lowest preference.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore());
        }
    }

    /**
     * Holds no state of its own: passwords are ignored and load and store do nothing, so
     * KeyStore.load(null) succeeds and the entries are exactly the KEYS map. There are no
     * certificates, and setting a certificate or a raw-bytes key entry throws.
     */
    public static class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    abstract static class Generator extends KeyGeneratorSpi {
        private final String algorithm;
        /**
         * Null until initialised with a spec; while null, generated keys are returned but not
         * stored.
         */
        private String alias;
        private final SecureRandom random = new SecureRandom();

        Generator(String algorithm) { this.algorithm = algorithm; }

        /**
         * Init calls without a spec accept and ignore the key size and random source.
         */
        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keySize, SecureRandom random) { }

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            // A spec with no getKeystoreAlias method, or whose call fails, surfaces as
            // IllegalArgumentException.
            try {
                // android.security.keystore.KeyGenParameterSpec, read by name: it lives in the sandbox's class loader
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Every key is 32 random bytes, whatever size was requested, so 256 bits for both AES
            // and HmacSHA256; generating again under an alias replaces the earlier key.
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, algorithm);
            if (alias != null) {
                KEYS.put(alias, key);
            }
            return key;
        }
    }

    public static class AesGenerator extends Generator { public AesGenerator() { super("AES"); } }

    public static class HmacGenerator extends Generator { public HmacGenerator() { super("HmacSHA256"); } }

    /** Key facts (KeyInfo) aren't known for these keys: they are never in secure hardware. */
    public static class Factory extends SecretKeyFactorySpi {
        /**
         * Building a key from a spec is refused as well, and translateKey hands the key back
         * unchanged.
         */
        @Override protected SecretKey engineGenerateSecret(KeySpec spec) throws InvalidKeySpecException { throw new InvalidKeySpecException("not supported"); }
        @Override protected KeySpec engineGetKeySpec(SecretKey key, Class<?> type) throws InvalidKeySpecException { throw new InvalidKeySpecException("no key facts"); }
        @Override protected SecretKey engineTranslateKey(SecretKey key) { return key; }
    }
}
