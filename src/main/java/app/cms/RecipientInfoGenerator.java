/*
 * Factory contract yielding a key unwrapper for an algorithm identifier and a private key.
 */
package app.cms;

import java.security.PrivateKey;

import algorithms.AlgorithmId;
import providers.ProviderHelper;
import unwrap.KeyUnwrapper;

interface RecipientInfoGenerator
		extends
			ProviderHelper {
	KeyUnwrapper createRecipientInfo(AlgorithmId OID, PrivateKey key);
}
