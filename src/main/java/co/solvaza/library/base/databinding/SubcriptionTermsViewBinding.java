/*
 * Binds the subcription_terms_view layout, a ConstraintLayout with terms and privacy labels plus
 * two RippleView wrappers, to six typed fields. bind resolves the six children by ID in
 * declaration order and stops with a NullPointerException naming the first one missing. The
 * constructor is private, so bind, reached directly or through inflate, is the only way to build
 * an instance.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.andexert.library.RippleView;

import co.solvaza.lgremote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubcriptionTermsViewBinding implements ViewBinding {

    /**
     * Typed as RippleView: bind casts the view with this ID to RippleView, so a plain text view
     * under this ID throws ClassCastException.
     */
    @NonNull
    public final RippleView privacyPolicyTextView;

    @NonNull
    public final AppCompatTextView subscriptionTermsTextView;

    /**
     * Also a RippleView, cast the same way as privacyPolicyTextView.
     */
    @NonNull
    public final RippleView termAndConditionsTextView;

    @NonNull
    public final AppCompatTextView termTextView;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    @NonNull
    public final AppCompatTextView tvTerm;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SubcriptionTermsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached view with no parent; the caller adds it to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubcriptionTermsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent supplies layout params only; attaching happens through addView when
        // attachToRoot is true, which then requires a non-null viewGroup.
        View root = inflater.inflate(R.layout.subcription_terms_view, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubcriptionTermsViewBinding bind(@NonNull View rootView) {
        // Six lookups in field order. For example, with tvPrivacy absent, the first four pass, the
        // exception names tvPrivacy, and tvTerm is never checked.
        int id2 = R.id.privacyPolicyTextView;
        // findChildViewById searches below the root only, so the root ConstraintLayout itself can
        // never satisfy one of these IDs.
        RippleView privacyPolicyTextView = (RippleView) ViewBindings.findChildViewById(rootView, id2);
        if (privacyPolicyTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = R.id.subscriptionTermsTextView;
        AppCompatTextView subscriptionTermsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id3);
        if (subscriptionTermsTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        int id4 = R.id.termAndConditionsTextView;
        RippleView termAndConditionsTextView = (RippleView) ViewBindings.findChildViewById(rootView, id4);
        if (termAndConditionsTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        int id5 = R.id.termTextView;
        AppCompatTextView termTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id5);
        if (termTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        int id6 = R.id.tvPrivacy;
        AppCompatTextView tvPrivacy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id6);
        if (tvPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
        }
        int id7 = R.id.tvTerm;
        AppCompatTextView tvTerm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id7);
        if (tvTerm != null) {
            // Reached only when all six views are non-null; the root cast additionally requires a
            // ConstraintLayout.
            return new SubcriptionTermsViewBinding((ConstraintLayout) rootView, privacyPolicyTextView, subscriptionTermsTextView, termAndConditionsTextView, termTextView, tvPrivacy, tvTerm);
        }
        // The resource name in the message is the full package:id/entry form of tvTerm's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id7)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private SubcriptionTermsViewBinding(@NonNull ConstraintLayout rootView, @NonNull RippleView privacyPolicyTextView, @NonNull AppCompatTextView subscriptionTermsTextView, @NonNull RippleView termAndConditionsTextView, @NonNull AppCompatTextView termTextView, @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvTerm) {
        this.rootView = rootView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.subscriptionTermsTextView = subscriptionTermsTextView;
        this.termAndConditionsTextView = termAndConditionsTextView;
        this.termTextView = termTextView;
        this.tvPrivacy = tvPrivacy;
        this.tvTerm = tvTerm;
    }
}
