/*
 * One class implements five callback interfaces. The kind given at construction steers only
 * gammaTransfer and constructPrimitive; apply, onActivityResult and processRegistrar ignore it.
 * gammaTransfer holds two mutually inverse piecewise curves. constructPrimitive builds a Tink
 * primitive from a key. A caller must pair the kind with the role it uses and, for primitives,
 * with the key class that branch casts to.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.crypto.tink.ConfigurationFips140v2
import com.google.crypto.tink.ConfigurationV0
import com.google.crypto.tink.Key
import com.google.crypto.tink.aead.AesCtrHmacAeadKey
import com.google.crypto.tink.aead.AesEaxKey
import com.google.crypto.tink.aead.AesGcmKey
import com.google.crypto.tink.aead.AesGcmSivKey
import com.google.crypto.tink.aead.ChaCha20Poly1305Key
import com.google.crypto.tink.aead.XChaCha20Poly1305Key
import com.google.crypto.tink.aead.subtle.AesGcmSiv
import com.google.crypto.tink.daead.AesSivKey
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.HmacKey
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl
import com.google.crypto.tink.prf.HmacPrfKey
import com.google.crypto.tink.signature.EcdsaPrivateKey
import com.google.crypto.tink.signature.EcdsaPublicKey
import com.google.crypto.tink.signature.Ed25519PrivateKey
import com.google.crypto.tink.signature.Ed25519PublicKey
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey
import com.google.crypto.tink.signature.RsaSsaPssPublicKey
import com.google.crypto.tink.subtle.AesEaxJce
import com.google.crypto.tink.subtle.AesGcmJce
import com.google.crypto.tink.subtle.EcdsaSignJce
import com.google.crypto.tink.subtle.EcdsaVerifyJce
import com.google.crypto.tink.subtle.Ed25519Sign
import com.google.crypto.tink.subtle.Ed25519Verify
import com.google.crypto.tink.subtle.EncryptThenAuthenticate
import com.google.crypto.tink.subtle.PrfHmacJce
import com.google.crypto.tink.subtle.PrfMac
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce
import com.google.crypto.tink.subtle.RsaSsaPssSignJce
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.firestore.core.CompositeFilter
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.firestore.util.Function

class MultiRoleAdapter(private val kind: Int) :
    ActivityResultCallback<Any?>,
    ColorTransfer,
    ComponentRegistrarProcessor,
    Function<Any, Any>,
    PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any> {

    /**
     * The nullable cast lets null through; any other non-FieldFilter object throws
     * ClassCastException first.
     */
    override fun apply(obj: Any?): Any {
        return CompositeFilter.a(
            obj as FieldFilter?
        )
    }

    /**
     * Both curves work on |d| and copySign restores the sign, so each is odd: f(-x) = -f(x).
     */
    override fun gammaTransfer(d: Double): Double {
        when (kind) {
            0 -> {
                // linear segment near zero, power segment above the threshold
                val abs = if (d < 0.0) -d else d
                val lengthExpansionCoef: Double
                if (abs < 0.0031308049535603718) {
                    lengthExpansionCoef = abs / 0.07739938080495357
                } else {
                    // Example: d = -0.5 gives 0.5^0.41667 ≈ 0.7492, then (0.7492 - 0.05213) /
                    // 0.94787 ≈ 0.7354, returned as -0.7354; d = 1.0 maps to 1.
                    lengthExpansionCoef =
                        ((Math.pow(
                            abs,
                            0.4166666666666667
                        ) - 0.05213270142180095) / 0.9478672985781991)
                }
                return Math.copySign(lengthExpansionCoef, d)
            }

            else -> {
                // Inverse of kind 0. Example: 0.7354 → 0.94787 × 0.7354 + 0.05213 ≈ 0.7492, and
                // 0.7492^2.4 ≈ 0.5.
                val abs = if (d < 0.0) -d else d
                val lengthExpansionCoef: Double
                if (abs < 0.04045) {
                    lengthExpansionCoef = abs * 0.07739938080495357
                } else {
                    lengthExpansionCoef = Math.pow(
                        (0.9478672985781991 * abs + 0.05213270142180095),
                        2.4
                    )
                }
                return Math.copySign(lengthExpansionCoef, d)
            }
        }
    }

    /**
     * The kind, not the key's class, picks the branch. HmacKey serves 6 and 9, RsaSsaPss keys 7/22
     * and 8/23, RsaSsaPkcs1 keys 15/20 and 16/21, and AesCmacKey 17 and 24. A key of any other
     * class than the branch expects fails with ClassCastException.
     */
    override fun constructPrimitive(key: Key): Any {
        when (kind) {
            6 -> {
                return PrfMac.create(key as HmacKey)
            }

            7 -> {
                return ConfigurationFips140v2.d(key as RsaSsaPssPrivateKey)
            }

            8 -> {
                return ConfigurationFips140v2.b(key as RsaSsaPssPublicKey)
            }

            9 -> {
                return ChunkedHmacImpl(key as HmacKey)
            }

            10 -> {
                return EncryptThenAuthenticate.create(key as AesCtrHmacAeadKey)
            }

            11 -> {
                return AesGcmJce.create(key as AesGcmKey)
            }

            12 -> {
                return PrfHmacJce.create(key as HmacPrfKey)
            }

            13 -> {
                return EcdsaSignJce.create(key as EcdsaPrivateKey)
            }

            14 -> {
                return EcdsaVerifyJce.create(key as EcdsaPublicKey)
            }

            15 -> {
                return ConfigurationFips140v2.c(key as RsaSsaPkcs1PrivateKey)
            }

            16 -> {
                return ConfigurationFips140v2.a(key as RsaSsaPkcs1PublicKey)
            }

            17 -> {
                return ConfigurationV0.g(key as AesCmacKey)
            }

            18 -> {
                return Ed25519Sign.create(key as Ed25519PrivateKey)
            }

            19 -> {
                return Ed25519Verify.create(key as Ed25519PublicKey)
            }

            20 -> {
                return RsaSsaPkcs1SignJce.create(key as RsaSsaPkcs1PrivateKey)
            }

            21 -> {
                return RsaSsaPkcs1VerifyJce.create(key as RsaSsaPkcs1PublicKey)
            }

            22 -> {
                return RsaSsaPssSignJce.create(key as RsaSsaPssPrivateKey)
            }

            23 -> {
                return RsaSsaPssVerifyJce.create(key as RsaSsaPssPublicKey)
            }

            24 -> {
                return ConfigurationV0.a(key as AesCmacKey)
            }

            25 -> {
                return AesEaxJce.create(key as AesEaxKey)
            }

            26 -> {
                return AesGcmSiv.create(key as AesGcmSivKey)
            }

            27 -> {
                return ConfigurationV0.e(key as ChaCha20Poly1305Key)
            }

            28 -> {
                return ConfigurationV0.c(key as AesSivKey)
            }

            else -> {
                // Every kind outside 6–28, including 0 used by gammaTransfer, lands here and needs
                // an XChaCha20Poly1305Key.
                return ConfigurationV0.d(key as XChaCha20Poly1305Key)
            }
        }
    }

    /**
     * The result's contents are not read; the cast only checks the type, and the current manager
     * is refreshed for every result.
     */
    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        AppServices.current().getManager().refresh()
    }

    /**
     * Returns the registrar's component list unchanged, without filtering.
     */
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>> {
        return componentRegistrar.components
    }
}
