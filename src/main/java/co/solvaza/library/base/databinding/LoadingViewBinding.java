/*
 * Binds the loading_view layout, a ConstraintLayout with a title label and a progress bar, to
 * typed fields. Both inflate overloads end in bind, which requires each child by ID and fails with
 * NullPointerException naming the first absent one.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingViewBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView loadingTitleTextView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Inflated detached and attached afterwards by addView only when attachToRoot is true;
        // that path needs a non-null viewGroup.
        View root = inflater.inflate(R.layout.loading_view, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View rootView) {
        int id2 = R.id.loadingTitleTextView;
        // A missing view yields null and the exception below; a view of the wrong type instead
        // fails this cast with ClassCastException.
        AppCompatTextView loadingTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
        if (loadingTitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = R.id.progressView;
        // Reached only after the title was found, so a failure here always names progressView.
        ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id3);
        if (progressView != null) {
            // Requires a ConstraintLayout root; any other root type throws ClassCastException.
            return new LoadingViewBinding((ConstraintLayout) rootView, loadingTitleTextView, progressView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private LoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView loadingTitleTextView, @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.loadingTitleTextView = loadingTitleTextView;
        this.progressView = progressView;
    }
}
