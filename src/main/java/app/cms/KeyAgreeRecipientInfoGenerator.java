package app.cms;

import java.security.PrivateKey;

import algorithms.AlgorithmId;
import providers.DefaultProviderHelper;
import unwrap.KeyUnwrapper;

class KeyAgreeRecipientInfoGenerator
		extends
			DefaultProviderHelper
		implements
			RecipientInfoGenerator {
	/**
	 * Creates an unwrapper for the given algorithm.
	 *
	 * @param privateKey the private key used for unwrapping.
	 */
	@Override
	public KeyUnwrapper createRecipientInfo(AlgorithmId encAlgId, PrivateKey privateKey) {
		// The unwrapper must receive the inner key, not a WrappedPrivateKey. Passing an already
		// plain key returns it unchanged.
		PrivateKey p2 = RecipientUtil.unwrapPrivateKey(privateKey);
		return new KeyUnwrapper(encAlgId, p2);
	}
}
