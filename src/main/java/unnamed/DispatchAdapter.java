/*
 * Implements many single-method callback interfaces in one class, with the kind value fixed at
 * construction choosing which concrete operation runs. Several methods switch on kind, and any
 * value not listed falls to the default branch; the methods without a switch ignore kind. The
 * callbacks cover Tink key and parameter serialization, primitive creation for SLH-DSA and ML-DSA,
 * a key supplier, Firestore cursor reads and a task continuation, a text length counter and
 * transition event dispatch.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.text.Editable;

import androidx.transition.Transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.SlhDsaParameters;
import com.google.crypto.tink.signature.SlhDsaPrivateKey;
import com.google.crypto.tink.signature.SlhDsaPublicKey;
import com.google.crypto.tink.signature.internal.MlDsaSignConscrypt;
import com.google.crypto.tink.signature.internal.MlDsaVerifyConscrypt;
import com.google.crypto.tink.signature.internal.SlhDsaProtoSerialization;
import com.google.crypto.tink.signature.internal.SlhDsaSignConscrypt;
import com.google.crypto.tink.signature.internal.SlhDsaVerifyConscrypt;
import com.google.crypto.tink.streamingaead.internal.LegacyFullStreamingAead;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.local.SQLitePersistence;
import com.google.firebase.firestore.util.Function;

import java.security.GeneralSecurityException;

public final class DispatchAdapter implements TinkBugException.ThrowingSupplier, Function,
        ObjectAcceptor, ItemConsumer, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TextInputLayout.LengthCounter, Continuation, TargetBinder, TransitionDispatcher {

    // selects which implementation each callback forwards to
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the signing info straight from the given package info; it is static and does not
     * depend on kind.
     */
    public static SigningInfo getSigningInfo(PackageInfo info) {
        return info.signingInfo;
    }

    /**
     * Does nothing with the item, whatever kind holds.
     */
    @Override
    public void consume(Item item) {

    }

    /**
     * Casts to DataEntry and calls getClass on its value, so an argument of another type throws
     * ClassCastException and a null value throws NullPointerException.
     */
    @Override
    public void accept(Object o) {
        DataEntry object = (DataEntry) o;
        object.value.getClass();
    }


    /**
     * Kind 4 reads the cursor with SQLitePersistence.a and every other kind uses
     * SQLitePersistence.b; in both cases the argument must be a Cursor.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 4: {
                Cursor cursor = (Cursor) o;
                return SQLitePersistence.a(cursor);
            }
            default: {
                Cursor cursor = (Cursor) o;
                return SQLitePersistence.b(cursor);
            }
        }
    }

    /**
     * Kinds 26, 27 and 28 map to start, end and cancel, with isStart passed to the first two; any
     * other kind pauses the transition.
     */
    @Override
    public void dispatchTransition(TransitionCallback transitionImpl, Transition transition, boolean isStart) {
        switch (kind) {
            case 26: {
                transitionImpl.onTransitionStart(transition, isStart);
                break;
            }
            case 27: {
                transitionImpl.onTransitionEnd(transition, isStart);
                break;
            }
            case 28: {
                transitionImpl.onTransitionCancel(transition);
                break;
            }
            default: {
                transitionImpl.onTransitionPause(transition);
                break;
            }
        }
    }

    /**
     * Only casts the target to BindTarget, so a target of another type throws ClassCastException.
     */
    @Override
    public void bind(Object target, ViewCursor viewCursor) {
        BindTarget vh = (BindTarget) target;
    }

    /**
     * Kinds 9 and 10 build an SLH-DSA signer and verifier, and 11 and 12 an ML-DSA signer and
     * verifier; any other kind wraps a legacy proto key as streaming AEAD. Each cast requires the
     * key type that matches the kind.
     */
    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (kind) {
            case 9:
                return SlhDsaSignConscrypt.create((SlhDsaPrivateKey) key);
            case 10:
                return SlhDsaVerifyConscrypt.create((SlhDsaPublicKey) key);
            case 11:
                return MlDsaSignConscrypt.create((MlDsaPrivateKey) key);
            case 12:
                return MlDsaVerifyConscrypt.create((MlDsaPublicKey) key);
            default:
                return LegacyFullStreamingAead.create((LegacyProtoKey) key);
        }
    }

    /**
     * Delegates length counting to TextInputLayout.b regardless of kind.
     */
    @Override
    public int countLength(Editable s) {
        return TextInputLayout.b(s);
    }

    /**
     * Kinds 0, 1 and 2 return the results of e, b and d, and every other kind returns c, all taken
     * from RsaSsaPssSignKeyManager.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return RsaSsaPssSignKeyManager.e();
            case 1:
                return RsaSsaPssSignKeyManager.b();
            case 2:
                return RsaSsaPssSignKeyManager.d();
            default:
                return RsaSsaPssSignKeyManager.c();
        }
    }

    /**
     * Kind 16 parses with c and any other kind with d; the serialization must be a
     * ProtoKeySerialization.
     */
    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) {
        switch (kind) {
            case 16:
                return SlhDsaProtoSerialization.c((ProtoKeySerialization) serialization, access);
            default:
                return SlhDsaProtoSerialization.d((ProtoKeySerialization) serialization, access);
        }
    }

    /**
     * Hands the proto serialization to SlhDsaProtoSerialization.e regardless of kind.
     */
    @Override
    public Parameters parseParameters(Serialization serialization) {
        ProtoParametersSerialization ser = (ProtoParametersSerialization) serialization;
        return SlhDsaProtoSerialization.e(ser);
    }

    /**
     * Kind 15 serializes a public key with a; any other kind treats the key as an SLH-DSA private
     * key and uses b.
     */
    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) {
        switch (kind) {
            case 15:
                return SlhDsaProtoSerialization.a((SlhDsaPublicKey) key, access);
            default:
                return SlhDsaProtoSerialization.b((SlhDsaPrivateKey) key, access);
        }
    }

    /**
     * Always serializes through SlhDsaProtoSerialization.f, so the parameters must be
     * SlhDsaParameters.
     */
    @Override
    public Serialization serializeParameters(Parameters parameters) {
        return SlhDsaProtoSerialization.f((SlhDsaParameters) parameters);
    }

    /**
     * Passes the completed task to Transaction.b regardless of kind.
     */
    @Override
    public Object then(Task task) {
        return Transaction.b(task);
    }
}
