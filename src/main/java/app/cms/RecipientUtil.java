/*
 * Static helpers for the key-agreement recipient: one strips wrapper layers off a private key
 * before use, one classifies a key-encryption algorithm identifier, and one loads encoded
 * parameters into an AlgorithmParameters object. Three identifier sets are filled once in the
 * static initializer and are only read afterwards. isKeyAgreement consults wrapAlgorithmOids
 * alone.
 */
package app.cms;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.PrivateKey;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.CMSException;

import agreements.AgreementIds;
import encoding.EncodableValue;
import extschemes.ExtendedSchemeIds;
import providers.ParameterUtil;
import providers.WrappedPrivateKey;
import schemes.SchemeIds;
import transport.TransportIds;

class RecipientUtil {
	private static final Set keyAgreeOids = new HashSet();
	private static final Set keyWrapOids = new HashSet();
	private static final Set wrapAlgorithmOids = new HashSet();

	static {
		keyAgreeOids.add(SchemeIds.AGREE_SCHEME);
		keyAgreeOids.add(ExtendedSchemeIds.AGREE_SCHEME_FIRST);
		keyAgreeOids.add(ExtendedSchemeIds.AGREE_SCHEME_SECOND);
		keyAgreeOids.add(ExtendedSchemeIds.AGREE_SCHEME_THIRD);
		keyAgreeOids.add(ExtendedSchemeIds.AGREE_SCHEME_FOURTH);

		keyWrapOids.add(SchemeIds.WRAP_SCHEME);
		keyWrapOids.add(SchemeIds.WRAP_SCHEME_ALT);
		keyWrapOids.add(ExtendedSchemeIds.WRAP_SCHEME_FIRST);
		keyWrapOids.add(ExtendedSchemeIds.WRAP_SCHEME_SECOND);
		keyWrapOids.add(ExtendedSchemeIds.WRAP_SCHEME_THIRD);
		keyWrapOids.add(ExtendedSchemeIds.WRAP_SCHEME_FOURTH);
		keyWrapOids.add(ExtendedSchemeIds.WRAP_SCHEME_FIFTH);
		keyWrapOids.add(ExtendedSchemeIds.WRAP_SCHEME_SIXTH);
		keyWrapOids.add(ExtendedSchemeIds.WRAP_SCHEME_SEVENTH);
		keyWrapOids.add(ExtendedSchemeIds.WRAP_SCHEME_EIGHTH);

		// Membership in this set decides isKeyAgreement, so adding an identifier here sends
		// KeyAgreeRecipientBase.unwrapKey down its key-agreement branch instead of the
		// KeyUnwrapper branch.
		wrapAlgorithmOids.add(TransportIds.KEY_AGREEMENT);
		wrapAlgorithmOids.add(TransportIds.KEY_AGREEMENT_ALT);
		wrapAlgorithmOids.add(AgreementIds.AGREEMENT_FIRST);
		wrapAlgorithmOids.add(AgreementIds.AGREEMENT_SECOND);
		wrapAlgorithmOids.add(AgreementIds.AGREEMENT_THIRD);
		wrapAlgorithmOids.add(AgreementIds.AGREEMENT_FOURTH);
	}

	/**
	 * Recurses until the key is not a WrappedPrivateKey, so a key wrapped twice is unwrapped
	 * twice; a plain key, or null, is returned as given.
	 */
	static PrivateKey unwrapPrivateKey(PrivateKey privKey) {
		if (privKey instanceof WrappedPrivateKey) {
			WrappedPrivateKey cpk = (WrappedPrivateKey)privKey;
			return unwrapPrivateKey(cpk.getPrivateKey());
		} else {
			return privKey;
		}
	}

	static boolean isKeyAgreement(ASN1ObjectIdentifier oid) {
		return wrapAlgorithmOids.contains(oid);
	}

	/**
	 * Loading failures surface as CMSException with the IOException as cause, matching the checked
	 * exception the recipient code throws.
	 */
	static void encodeParameters(AlgorithmParameters params, EncodableValue recipientParams) throws CMSException {
		try {
			ParameterUtil.loadParameters(params, recipientParams);
		}
		catch (IOException e) {
			throw new CMSException("error encoding algorithm parameters.", e);
		}
	}
}
