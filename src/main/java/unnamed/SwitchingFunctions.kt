/*
 * Packs many single-method callbacks into one class, with the kind value chosen at construction
 * selecting which branch each method takes. The Tink hooks cover key and parameter parsing,
 * serialization and primitive construction for JWT RSA signing, KMS AEAD, HKDF streaming PRF,
 * legacy MAC and ML-DSA types. The remaining methods cover window insets, executor shutdown, codec
 * ranking, corner sizing and message encoding. An instance only fits the methods whose kind
 * numbers it matches; any other kind falls into that method's else branch, which for the Tink
 * methods targets ML-DSA or legacy MAC code.
 */
package unnamed

import android.media.MediaCodecInfo
import android.view.View

import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.Transformer
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.crypto.tink.Key
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.aead.KmsAeadKeyManager
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager
import com.google.crypto.tink.aead.LegacyKmsAeadKey
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.LegacyProtoKey
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PrivateKey
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters
import com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey
import com.google.crypto.tink.jwt.JwtRsaSsaPssPublicKey
import com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization
import com.google.crypto.tink.mac.internal.LegacyFullMac
import com.google.crypto.tink.prf.HkdfPrfKey
import com.google.crypto.tink.signature.MlDsaParameters
import com.google.crypto.tink.signature.MlDsaPublicKey
import com.google.crypto.tink.signature.internal.MlDsaProtoSerialization
import com.google.crypto.tink.subtle.prf.HkdfStreamingPrf
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.mbridge.msdk.config.component.log.LogCpt

import java.security.GeneralSecurityException
import java.util.concurrent.ExecutorService

class SwitchingFunctions(val kind: Int) :
    KeyParser.KeyParsingFunction<Serialization>,
    PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>,
    ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization>,
    ParametersParser.ParametersParsingFunction<Serialization>,
    KeySerializer.KeySerializationFunction<Key, Serialization>,
    InsetsApplyListener,
    ValueConsumer,
    com.mbridge.msdk.tracker.f,
    ActivityResultListener,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    CodecScoreProvider,
    Transformer<Any, Any> {
    /**
     * Kind 0 goes to the PKCS1 JWT parser, 5 and 7 to JwtRsaSsaPssProtoSerialization, 15 to the
     * legacy KMS envelope parser; the input must be a ProtoKeySerialization or the cast throws
     * before any branch is taken.
     */
    override fun parseKey(serialization: Serialization, access: SecretKeyAccess): Key {
        val serialization1 = serialization as ProtoKeySerialization
        return when(kind) {
            0 -> JwtRsaSsaPkcs1ProtoSerialization.c(serialization1, access)
            5 -> JwtRsaSsaPssProtoSerialization.f(serialization1, access)
            7 -> JwtRsaSsaPssProtoSerialization.a(serialization1, access)
            15 -> LegacyKmsEnvelopeAeadProtoSerialization.d(serialization1, access)
            else -> MlDsaProtoSerialization.e(serialization1, access)
        }
    }
    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        val key1 = key
        return when(kind) {
            1 -> JwtRsaSsaPkcs1SignKeyManager.createFullPrimitive(key1 as JwtRsaSsaPkcs1PrivateKey)
            8 -> JwtRsaSsaPssSignKeyManager.createFullPrimitive(key1 as JwtRsaSsaPssPrivateKey)
            9 -> HkdfStreamingPrf.create(key1 as HkdfPrfKey)
            10 -> KmsAeadKeyManager.a(key1 as LegacyKmsAeadKey)
            11 -> KmsEnvelopeAeadKeyManager.b(key1 as LegacyKmsEnvelopeAeadKey)
            else -> LegacyFullMac.create(key1 as LegacyProtoKey)
        }
    }
    /**
     * Kind 3 parses PSS JWT parameters, 13 legacy KMS envelope parameters, and any other kind
     * ML-DSA parameters.
     */
    override fun parseParameters(serialization: Serialization): Parameters {
        val serialization1 = serialization as ProtoParametersSerialization
        return when(kind) {
            3 -> JwtRsaSsaPssProtoSerialization.d(serialization1)
            13 -> LegacyKmsEnvelopeAeadProtoSerialization.a(serialization1)
            else -> MlDsaProtoSerialization.c(serialization1)
        }
    }
    /**
     * Kind 4 takes a PSS public key, 6 a PSS private key, 14 a KMS envelope key, and any other
     * kind an ML-DSA public key.
     */
    override fun serializeKey(key: Key, access: SecretKeyAccess): Serialization {
        val key1 = key
        return when(kind) {
            4 -> JwtRsaSsaPssProtoSerialization.e(key1 as JwtRsaSsaPssPublicKey, access)
            6 -> JwtRsaSsaPssProtoSerialization.c(key1 as JwtRsaSsaPssPrivateKey, access)
            14 -> LegacyKmsEnvelopeAeadProtoSerialization.b(key1 as LegacyKmsEnvelopeAeadKey, access)
            else -> MlDsaProtoSerialization.a(key1 as MlDsaPublicKey, access)
        }
    }
    /**
     * Kind 2 takes PSS parameters, 12 KMS envelope parameters, and any other kind ML-DSA
     * parameters.
     */
    override fun serializeParameters(parameters: Parameters): Serialization {
        val parameters1 = parameters
        return when(kind) {
            2 -> JwtRsaSsaPssProtoSerialization.b(parameters1 as JwtRsaSsaPssParameters)
            12 -> LegacyKmsEnvelopeAeadProtoSerialization.c(parameters1 as LegacyKmsEnvelopeAeadParameters)
            else -> MlDsaProtoSerialization.f(parameters1 as MlDsaParameters)
        }
    }
    /**
     * Left, top and right padding stay as they were, only the bottom is replaced, and the insets
     * are returned unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // bottom inset of the system bars (type mask 7)
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.mImpl.getInsets(7).bottom)
        return insets
    }
    /**
     * shutdown lets already queued tasks finish but refuses new ones; it does not wait for them.
     */
    override fun accept(v: Any) {
        val v1 = v as ExecutorService
        v1.shutdown()
    }
    override fun onActivityResult(t: Any) {
        val result = t as com.facebook.l
        val x1 = LoginButton.x
    }
    override fun a(t: com.mbridge.msdk.tracker.e): Boolean {
        return LogCpt.h(t)
    }
    /**
     * Ranks decoders by name: "OMX.google.aac.decoder" and "c2.android.mp3.decoder" score 1,
     * "OMX.MTK.AUDIO.DECODER.RAW" scores -1 below API 26 and 0 from 26 on, and every other name
     * scores 0.
     */
    override fun score(item: Any?): Int {
        val codecInfo = item as CodecInfo
        val s = codecInfo.name
        val isGoogleCodec = s.startsWith("OMX.google")
        if (!isGoogleCodec) {
            val isAndroidCodec = s.startsWith("c2.android")
            if (!isAndroidCodec) {
                if (SdkInfo.sdkInt < 26 && s == "OMX.MTK.AUDIO.DECODER.RAW") {
                    return -1
                }
                return 0
            }
        }
        return 1
    }
    override fun apply(corner: CornerSize): CornerSize =
        MaskableFrameLayout.a(corner)

    companion object {
        @JvmStatic
        fun toPerformancePoint(o: Any): MediaCodecInfo.VideoCapabilities.PerformancePoint {
            return o as MediaCodecInfo.VideoCapabilities.PerformancePoint
        }
    }

    /**
     * Encodes the message to its byte form; any other input fails the cast.
     */
    override fun apply(obj: Any): Any {
        val messagingClientEventExtension = obj as MessagingClientEventExtension
        return messagingClientEventExtension.toByteArray()
    }
}
