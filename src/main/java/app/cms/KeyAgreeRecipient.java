package app.cms;

import java.io.InputStream;
import java.security.Key;
import java.security.PrivateKey;

import javax.crypto.Cipher;

import org.bouncycastle.cms.CMSException;

import algorithms.AlgorithmId;
import cipherstreams.CipherStream;
import recipient.ReferenceListActionHandler;
import streams.StreamDecryptor;

/**
 * Recipient that decrypts content with a key unwrapped by its private key.
 */
public class KeyAgreeRecipient extends KeyAgreeRecipientBase {
	public KeyAgreeRecipient(PrivateKey privateKey) {
		super(privateKey);
	}

	/**
	 * Unwraps the content key and returns an operator that decrypts the content with it.
	 *
	 * @param keyEncryptionAlgorithm the algorithm used to wrap the content encryption key.
	 * @param contentEncryptionAlgorithm the algorithm to be used for the actual decryption of the content.
	 * @param encryptedKeyBytes the wrapped key to be unwrapped.
	 * @exception CMSException on failure.
	 */
	@Override
	public ReferenceListActionHandler decrypt(AlgorithmId keyEncryptionAlgorithm
			, AlgorithmId contentEncryptionAlgorithm
			, byte[] encryptedKeyBytes) throws CMSException {
		// The key is unwrapped immediately, so unwrapping failures surface as CMSException here,
		// before any content is read.
		final Key encKey = unwrapKey(keyEncryptionAlgorithm, contentEncryptionAlgorithm, encryptedKeyBytes);
		// This uses jceHelper, which the base constructor sets to the same instance as helper.
		final Cipher cipher = jceHelper.createContentCipher(encKey, contentEncryptionAlgorithm);
		// Every stream produced by this handler shares the one Cipher instance created above.
		return new ReferenceListActionHandler(new StreamDecryptor() {
			@Override
			public InputStream wrap(InputStream input) {
				return new CipherStream(input, cipher);
			}
		});
	}
}
