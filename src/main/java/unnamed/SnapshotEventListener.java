/*
 * Firestore snapshot listener that forwards each event to a static helper. Along with the event it
 * passes two TaskCompletionSource objects and a Source captured at construction. Kind 0 treats the
 * value as a DocumentSnapshot and calls DocumentReference.a. Any other kind treats it as a
 * QuerySnapshot and calls Query.b. The exception argument is passed on unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

public final class SnapshotEventListener implements EventListener {
    public final int kind;
    public final TaskCompletionSource documentTask;
    public final TaskCompletionSource queryTask;
    public final Source source;

    public SnapshotEventListener(TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, Source source, int kind) {
        this.kind = kind;
        this.documentTask = taskCompletionSource;
        this.queryTask = taskCompletionSource2;
        this.source = source;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (kind) {
            case 0:
                // Casting a null value does not throw, so an event that carries only an exception
                // still reaches the helper.
                DocumentReference.a(this.documentTask, this.queryTask, this.source, (DocumentSnapshot) obj, firebaseFirestoreException);
                return;
            default:
                Query.b(this.documentTask, this.queryTask, this.source, (QuerySnapshot) obj, firebaseFirestoreException);
                return;
        }
    }
}
