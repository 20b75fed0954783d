/*
 * Implements several single-method interfaces in one class, so one instance can act as a float
 * mapper, a Tink primitive constructor, a parameters serializer and parser, a key serializer or an
 * extractor factory. Only invoke and createExtractorConstructor read kind. The Tink methods cast
 * their argument to an ECDSA or legacy proto type and pass it to EcdsaProtoSerialization or
 * LegacyFullDeterministicAead, so an argument of the wrong type fails with ClassCastException.
 * createExtractorConstructor loads media3 decoder classes by name through reflection at run time.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.internal.EcdsaProtoSerialization;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;

public final class MultiFunctionAdapter
        implements FloatMapper,
        PrimitiveConstructor.PrimitiveConstructionFunction,
        ExtractorFactory,
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction {
    /**
     * Fixed at construction; it picks the branch taken in invoke and in
     * createExtractorConstructor.
     */
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * A static helper that sets the preferred decode color space on the given options; it does not
     * read kind.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace cs) {
        options.inPreferredColorSpace = cs;
    }

    @Override
    public float applyScale(float scale) {
        // An identity mapping: the scale comes back unchanged, so 1.5f gives 1.5f.
        return scale;
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) {
        // Throws ClassCastException unless the parameters are EcdsaParameters.
        return EcdsaProtoSerialization.d((EcdsaParameters) parameters);
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) {
        // Only EcdsaPublicKey instances pass the cast; the access token is forwarded to the
        // serializer unchanged.
        return EcdsaProtoSerialization.c((EcdsaPublicKey) key, access);
    }

    @Override
    public void invoke(Object o) {
        // Every branch does the same thing: it casts o to ComponentHost and calls getClass. The
        // call throws ClassCastException for any other type and NullPointerException for null, and
        // otherwise has no effect.
        switch (kind) {
            case 0:
                ((ComponentHost) o).getClass();
                return;
            case 1:
                ((ComponentHost) o).getClass();
                return;
            case 2:
                ((ComponentHost) o).getClass();
                return;
            case 3:
                ((ComponentHost) o).getClass();
                return;
            case 4:
                ((ComponentHost) o).getClass();
                return;
            case 5:
                ((ComponentHost) o).getClass();
                return;
            case 6:
                ((ComponentHost) o).getClass();
                return;
            case 7:
                ((ComponentHost) o).getClass();
                return;
            case 8:
                ((ComponentHost) o).getClass();
                return;
            case 9:
                ((ComponentHost) o).getClass();
                return;
            case 10:
                ((ComponentHost) o).getClass();
                return;
            case 11:
                ((ComponentHost) o).getClass();
                return;
            default:
                ((ComponentHost) o).getClass();
                return;
        }
    }

    @Override
    public Parameters parseParameters(Serialization serializedParameters) {
        // The argument must be a ProtoParametersSerialization, or the cast throws.
        return EcdsaProtoSerialization.a((ProtoParametersSerialization) serializedParameters);
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Any GeneralSecurityException from create propagates to the caller.
        return LegacyFullDeterministicAead.create((LegacyProtoKey) key);
    }

    public Constructor createExtractorConstructor()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Kind 14 selects the FLAC extractor; every other kind, including 0, selects the MIDI
        // extractor.
        switch (kind) {
            case 14:
                // Calls the static isAvailable through reflection with a null receiver;
                // Boolean.TRUE.equals treats a null or false result as unavailable, and a missing
                // class throws ClassNotFoundException.
                if (Boolean.TRUE.equals(
                        Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null))) {
                    Class<? extends MediaExtractor> flacExtractorClass =
                            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                                    .asSubclass(MediaExtractor.class);
                    // The FLAC extractor is looked up through its constructor that takes one int.
                    return flacExtractorClass.getConstructor(int.class);
                }
                // Null signals that the native FLAC library is unavailable, so callers must check
                // for it before calling newInstance.
                return null;
            default:
                // asSubclass throws ClassCastException if the loaded class does not extend
                // MediaExtractor.
                Class<? extends MediaExtractor> midiExtractorClass =
                        Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                                .asSubclass(MediaExtractor.class);
                // The MIDI extractor is looked up through its no-argument constructor.
                return midiExtractorClass.getConstructor();
        }
    }
}
