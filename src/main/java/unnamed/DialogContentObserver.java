/*
 * Places a DialogFragment's view into its Dialog whenever the observed value changes. It acts only
 * when a non-null LifecycleHolder arrives and the fragment is shown as a dialog. It then takes the
 * fragment's view, refuses a view that already sits in a parent, and sets it as the dialog's
 * content when a dialog exists.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class DialogContentObserver implements ObserverCallback {
    public final DialogFragment dialogFragment;

    public DialogContentObserver(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override // unnamed.ObserverCallback
    public final void onChanged(Object obj) {
        LifecycleHolder lifecycleHolder = (LifecycleHolder) obj;
        DialogFragment dialogFragment = this.dialogFragment;
        if (lifecycleHolder == null || !dialogFragment.mShowsDialog) {
            return;
        }
        // requireView() throws if the fragment has no view yet. A view that already has a parent
        // cannot become dialog content, so that case is rejected with an explicit exception.
        View requireView = dialogFragment.requireView();
        if (requireView.getParent() != null) {
            throw new IllegalStateException("DialogFragment can not be attached to a container view");
        }
        if (dialogFragment.mDialog != null) {
            // Level 3 is the value of Log.DEBUG, the level the Log.d call below writes at.
            if (FragmentManager.isLoggingEnabled(3)) {
                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.mDialog);
            }
            dialogFragment.mDialog.setContentView(requireView);
        }
    }
}
