/*
 * For kind 0 onEvent casts the stored target to DocumentReference and calls DocumentReference.c
 * with it, the delegate listener, the snapshot as a ViewSnapshot, and the error; every other kind
 * makes the same call through Query.c with the target cast to Query.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.ViewSnapshot;

/** Forwards snapshot events to a document or query handler depending on {@code kind}. */
public final class SwitchingEventListener implements
        EventListener {
    public SwitchingEventListener(Object target, EventListener listener, int kind) {
        super();
        this.localObject = target;
        this.delegate = listener;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object snapshot, FirebaseFirestoreException error) {
        switch(this.kind) {
            case 0:
                DocumentReference.c((DocumentReference)localObject, delegate, (ViewSnapshot)snapshot, error);
                return;
            default:
                Query.c((Query)localObject, delegate, (ViewSnapshot)snapshot, error);
                return;
        }
    }

    public final int kind;
    /**
     * Its runtime type must match kind, as onEvent casts it without checking.
     */
    public final Object localObject;
    public final EventListener delegate;
}
