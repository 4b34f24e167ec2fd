// Stand-in for PFLockScreen's PFSecurityUtils (com.beautycoder:pflockscreen, not served by the registry here): the PIN
// is encrypted with AES-GCM under a key kept for its alias. The keys live in this process only (the library keeps them
// in the Android keystore), so a PIN encoded before the app restarts no longer decodes and has to be set up again.
package com.beautycoder.pflockscreen.security;

import android.content.Context;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class PFSecurityUtils {
    private static final PFSecurityUtils INSTANCE = new PFSecurityUtils();
    private static final int IV_LENGTH = 12;

    private final Map<String, SecretKey> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static PFSecurityUtils getInstance() {
        return INSTANCE;
    }

    public boolean isKeystoreContainAlias(String alias) throws PFSecurityException {
        return keys.containsKey(alias);
    }

    public String encode(Context context, String alias, String input, boolean isAuthorizationRequired)
            throws PFSecurityException {
        try {
            SecretKey key = keys.get(alias);
            if (key == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
                keys.put(alias, key);
            }
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(input.getBytes("UTF-8"));
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(),
                    Base64.NO_WRAP);
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new PFSecurityException(e.getMessage(), "ERROR_ENCODE");
        }
    }

    public String decode(String alias, String encodedString) throws PFSecurityException {
        SecretKey key = keys.get(alias);
        if (key == null) {
            throw new PFSecurityException("No key for " + alias, "ERROR_NO_KEY");
        }
        try {
            byte[] all = Base64.decode(encodedString, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, all, 0, IV_LENGTH));
            return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), "UTF-8");
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            throw new PFSecurityException(e.getMessage(), "ERROR_DECODE");
        }
    }
}
