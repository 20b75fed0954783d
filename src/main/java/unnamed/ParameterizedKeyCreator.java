/*
 * Creates Tink keys for 29 parameter families through one createKey entry point, with each
 * instance bound to a single family by its kind value. createKey casts the incoming Parameters to
 * the class that kind expects. It then hands them, with the caller's idRequirement, to one static
 * factory and returns that factory's Key directly, with no wrapping or checks of its own. The
 * families cover MAC, PRF, AEAD, deterministic AEAD, streaming AEAD, signature, hybrid, JWT, KMS
 * and key derivation.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.XAesGcmKeyManager;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.internal.HpkePrivateKeyManager;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.LegacyProtoParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtEcdsaSignKeyManager;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtHmacParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters;
import com.google.crypto.tink.keyderivation.internal.PrfBasedDeriverKeyManager;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;

import java.security.GeneralSecurityException;

/**
 * A {@link KeyCreator} that forwards key creation to the key manager selected by {@code kind}.
 */
public final class ParameterizedKeyCreator implements KeyCreator {
    /**
     * Fixed at construction. Values 0 to 27 pick specific factories; any other value, including 28
     * and negatives, falls to the XChaCha20-Poly1305 default.
     */
    public final int kind;

    public ParameterizedKeyCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Parameters of the wrong class for kind throw ClassCastException before any factory runs, for
     * example kind 6 given HmacParameters. idRequirement is forwarded as is, including null, and
     * any GeneralSecurityException from a factory propagates unchanged.
     */
    @Override
    public final Key createKey(Parameters parameters, Integer idRequirement)
            throws GeneralSecurityException {
        // The case numbers follow the alphabetical order of the factory class names, so inserting
        // a family shifts every later number, and a kind stored elsewhere would then select a
        // different family.
        switch (kind) {
            // Kinds 0 and 1 both use AES-CMAC, but 0 builds a MAC key and 1 a PRF key, and their
            // parameter classes are not interchangeable.
            case 0:
                return AesCmacKeyManager.a((AesCmacParameters) parameters, idRequirement);
            case 1:
                return AesCmacPrfKeyManager.b((AesCmacPrfParameters) parameters, idRequirement);
            case 2:
                return AesCtrHmacAeadKeyManager.createAesCtrHmacAeadKey((AesCtrHmacAeadParameters) parameters, idRequirement);
            // Kinds 3 and 5 are streaming AEAD families whose parameter classes come from the
            // streamingaead package, not from aead.
            case 3:
                return AesCtrHmacStreamingKeyManager.e((AesCtrHmacStreamingParameters) parameters, idRequirement);
            case 4:
                return AesEaxKeyManager.c((AesEaxParameters) parameters, idRequirement);
            case 5:
                return AesGcmHkdfStreamingKeyManager.a((AesGcmHkdfStreamingParameters) parameters, idRequirement);
            case 6:
                return AesGcmKeyManager.c((AesGcmParameters) parameters, idRequirement);
            case 7:
                return AesGcmSivKeyManager.a((AesGcmSivParameters) parameters, idRequirement);
            // Kind 8 takes AES-SIV parameters from the daead package, unlike the AEAD kinds around
            // it.
            case 8:
                return AesSivKeyManager.newKey((AesSivParameters) parameters, idRequirement);
            case 9:
                return ChaCha20Poly1305KeyManager.createChaChaKey((ChaCha20Poly1305Parameters) parameters, idRequirement);
            // Kind 10 creates an ECDSA signing key and kind 11 an ECIES private key, so both
            // return private rather than public keys.
            case 10:
                return EcdsaSignKeyManager.a((EcdsaParameters) parameters, idRequirement);
            case 11:
                return EciesAeadHkdfPrivateKeyManager.d((EciesParameters) parameters, idRequirement);
            case 12:
                return Ed25519PrivateKeyManager.createEd25519Key((Ed25519Parameters) parameters, idRequirement);
            // Kinds 13 and 15 are PRF families while 14 is the HMAC MAC family; HmacParameters and
            // HmacPrfParameters are separate classes, so swapping the kinds fails the cast.
            case 13:
                return HkdfPrfKeyManager.a((HkdfPrfParameters) parameters, idRequirement);
            case 14:
                return HmacKeyManager.createNewHmacKey((HmacParameters) parameters, idRequirement);
            case 15:
                return HmacPrfKeyManager.c((HmacPrfParameters) parameters, idRequirement);
            // The HPKE factory lives in the hybrid internal package but is selected like the
            // public managers.
            case 16:
                return HpkePrivateKeyManager.a((HpkeParameters) parameters, idRequirement);
            // Kinds 17 to 20 are JWT variants; their parameter classes are distinct from the plain
            // signature and MAC parameters used by kinds 10, 14, 25 and 26.
            case 17:
                return JwtEcdsaSignKeyManager.a((JwtEcdsaParameters) parameters, idRequirement);
            case 18:
                return JwtHmacKeyManager.e((JwtHmacParameters) parameters, idRequirement);
            case 19:
                return JwtRsaSsaPkcs1SignKeyManager.a((JwtRsaSsaPkcs1Parameters) parameters, idRequirement);
            case 20:
                return JwtRsaSsaPssSignKeyManager.a((JwtRsaSsaPssParameters) parameters, idRequirement);
            // Kinds 21 and 22 accept only the LegacyKmsAeadParameters and
            // LegacyKmsEnvelopeAeadParameters classes, or their subclasses.
            case 21:
                return KmsAeadKeyManager.b((LegacyKmsAeadParameters) parameters, idRequirement);
            case 22:
                return KmsEnvelopeAeadKeyManager.a((LegacyKmsEnvelopeAeadParameters) parameters, idRequirement);
            // Kind 23 goes to MutableKeyCreationRegistry instead of a key manager and takes
            // LegacyProtoParameters rather than a typed parameters class.
            case 23:
                return MutableKeyCreationRegistry.a((LegacyProtoParameters) parameters, idRequirement);
            // Kind 24 builds a key-derivation key from PRF-based derivation parameters.
            case 24:
                return PrfBasedDeriverKeyManager.a((PrfBasedKeyDerivationParameters) parameters, idRequirement);
            case 25:
                return RsaSsaPkcs1SignKeyManager.a((RsaSsaPkcs1Parameters) parameters, idRequirement);
            case 26:
                return RsaSsaPssSignKeyManager.a((RsaSsaPssParameters) parameters, idRequirement);
            case 27:
                return XAesGcmKeyManager.a((XAesGcmParameters) parameters, idRequirement);
            // Reached for kind 28 and for any value outside 0 to 27. A mistyped kind therefore
            // surfaces here as a ClassCastException unless the parameters happen to be
            // XChaCha20Poly1305Parameters.
            default:
                return XChaCha20Poly1305KeyManager.createXChaChaKey((XChaCha20Poly1305Parameters) parameters, idRequirement);
        }
    }
}
