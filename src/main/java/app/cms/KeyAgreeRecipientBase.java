package app.cms;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.operator.OperatorException;

import algorithms.AlgorithmId;
import arrays.ByteArrays;
import recipient.SwipeLayoutCloser;
import specs.KeyingMaterialSpec;
import specs.WrapParameterSpec;
import transport.EncryptedKey;
import transport.KeyTransport;
import transport.TransportIds;
import transport.TransportParameters;
import unwrap.KeyUnwrapper;

/**
 * Base class for recipients that unwrap the content key with a private key.
 */
public abstract class KeyAgreeRecipientBase
		implements
			SwipeLayoutCloser {
	protected boolean ephemeral;
	protected JceHelper helper;
	/**
	 * This starts as the same object as helper. Reassigning either field later does not change the
	 * other.
	 */
	protected JceHelper jceHelper;
	/**
	 * Keys must be ASN1ObjectIdentifier and values String, because unwrapKey casts them. Other
	 * types throw ClassCastException.
	 */
	protected Map attributes;
	private PrivateKey privateKey;
	protected boolean validateKey = false;

	public KeyAgreeRecipientBase(PrivateKey privKey) {
		jceHelper = helper = new JceHelper(new KeyAgreeRecipientInfoGenerator());
		attributes = new HashMap();
		// The private key is unwrapped once here, so unwrapKey never sees a WrappedPrivateKey.
		this.privateKey = RecipientUtil.unwrapPrivateKey(privKey);
	}

	/**
	 * return the content decryption key.
	 *
	 * @param keyEncryptionAlgorithm the algorithm used to wrap the content encryption key.
	 * @param contentEncryptionAlgorithm the algorithm to be used for the actual decryption of the content.
	 * @param encryptedKeyBytes the wrapped key to be unwrapped.
	 * @return a key based on the contents of the passed in byte[].
	 * @exception CMSException on failure.
	 */
	protected Key unwrapKey(AlgorithmId keyEncryptionAlgorithm
			, AlgorithmId contentEncryptionAlgorithm
			, byte[] encryptedKeyBytes) throws CMSException {
		// The branch depends only on whether the key-encryption OID is in RecipientUtil's
		// agreement set.
		if (RecipientUtil.isKeyAgreement(keyEncryptionAlgorithm.getAlgorithm())) {
			/*
			 * Agree on a wrapping key with the sender's public key carried in the
			 * encrypted key bytes, then unwrap the content key with it.
			 */
			try {
				// The bytes carry the sender's public key, the keying material, the parameter set
				// and the encrypted key.
				KeyTransport transport = KeyTransport.fromBytes(encryptedKeyBytes);
				TransportParameters params = transport.getParameters();
				KeyFactory keyFactory = helper
						.createKeyFactory(keyEncryptionAlgorithm.getAlgorithm());
				// The sender key is rebuilt from its DER-encoded SubjectPublicKeyInfo.
				KeySpec keySpec = new X509EncodedKeySpec(params.getPublicKeyInfo().getEncoded());
				PublicKey senderPublicKey = keyFactory.generatePublic(keySpec);

				KeyAgreement agreement = helper.createKeyAgreement(keyEncryptionAlgorithm.getAlgorithm());
				// The same keying material feeds both the agreement and the wrap parameters below.
				KeyingMaterialSpec mac = new KeyingMaterialSpec(params.getKeyingMaterial());
				// KeyAgreement requires init, then the final doPhase, then generateSecret, in that
				// order.
				agreement.init(privateKey, mac);
				agreement.doPhase(senderPublicKey, true);
				SecretKey secretKey = agreement
						.generateSecret(TransportIds.KEY_WRAP.L());
				Cipher cipher = helper.createCipher(TransportIds.KEY_WRAP);
				AlgorithmParameterSpec wrapSpec = new WrapParameterSpec(params.getParamSet()
						, params.getKeyingMaterial());
				cipher.init(Cipher.UNWRAP_MODE, secretKey, wrapSpec);
				EncryptedKey encryptedKey = transport.getEncryptedKey();
				// The key part and tag part are joined in that order to form the cipher input.
				Key key = cipher.unwrap(ByteArrays.concatenate(encryptedKey.getKeyPart()
						, encryptedKey.getTagPart())
						, helper.getKeyAlgorithmName(
								contentEncryptionAlgorithm
										.getAlgorithm())
						, Cipher.SECRET_KEY);
				return key;
			} catch (Exception e) {
				throw new CMSException("exception unwrapping key: " + e.getMessage()
						, e);
			}
		} else {
			KeyUnwrapper unwrapper = helper
					.createKeyUnwrapper(keyEncryptionAlgorithm, privateKey)
					.setEphemeral(ephemeral);
			// Algorithm mappings must be set before the key is generated so they take effect.
			if (!attributes.isEmpty()) {
				Set oids = attributes.keySet();
				for (Iterator iterator = oids.iterator(); iterator.hasNext();) {
					ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) iterator.next();
					unwrapper.setAlgorithmMapping(oid, (String) attributes
							.get(oid));
				}
			}
			try {
				Key key = helper.getJceKey(
						contentEncryptionAlgorithm.getAlgorithm()
						, unwrapper.generateUnwrappedKey(contentEncryptionAlgorithm
								, encryptedKeyBytes));
				// checkKey runs only when validateKey is set; it is off by default.
				if (validateKey) {
					helper.checkKey(contentEncryptionAlgorithm, key);
				}
				return key;
			} catch (OperatorException e) {
				throw new CMSException("exception unwrapping key: " + e.getMessage()
						, e);
			}
		}
	}
}
