/*
 * Supplies a Firestore task continuation for one DocumentReference, choosing between two static
 * helpers by a kind code. Kind 0 passes the reference and the finished task to
 * CollectionReference.d, and any other kind passes them to DocumentReference.b. Whatever the
 * chosen helper returns becomes the continuation's result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

public final class DocumentContinuation implements Continuation {
    public final DocumentReference reference;
    public final int kind;

    public DocumentContinuation(DocumentReference documentReference, int kind) {
        this.kind = kind;
        this.reference = documentReference;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                return CollectionReference.d(this.reference, task);
            default:
                return DocumentReference.b(this.reference, task);
        }
    }
}
