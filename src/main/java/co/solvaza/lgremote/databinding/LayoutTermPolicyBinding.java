/*
 * Gives typed access to a ConstraintLayout-rooted layout with seven required children: two
 * RippleView wrappers, three SFCompactW700TextView views, one SFCompactW400TextView and a plain
 * View. inflate builds the layout and forwards its root to bind. bind looks up each child in a
 * fixed order and either returns a binding holding all of them or throws a NullPointerException
 * carrying the resource name of the first child it could not find. The fields are final and set
 * once in the private constructor, so a binding keeps the views it was built from.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.andexert.library.RippleView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class LayoutTermPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleView privacyPolicyTextView;

  @NonNull
  public final SFCompactW700TextView privacyPolicyView;

  @NonNull
  public final SFCompactW700TextView subscriptionTermsView;

  @NonNull
  public final RippleView termAndConditionsTextView;

  @NonNull
  public final SFCompactW700TextView termAndConditionsView;

  @NonNull
  public final SFCompactW400TextView termTextView;

  /**
   * viewCenter is typed as plain View, so bind does no cast for it and accepts any view class with
   * that id.
   */
  @NonNull
  public final View viewCenter;

  private LayoutTermPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView privacyPolicyTextView, @NonNull SFCompactW700TextView privacyPolicyView,
      @NonNull SFCompactW700TextView subscriptionTermsView,
      @NonNull RippleView termAndConditionsTextView,
      @NonNull SFCompactW700TextView termAndConditionsView,
      @NonNull SFCompactW400TextView termTextView, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.privacyPolicyView = privacyPolicyView;
    this.subscriptionTermsView = subscriptionTermsView;
    this.termAndConditionsTextView = termAndConditionsTextView;
    this.termAndConditionsView = termAndConditionsView;
    this.termTextView = termTextView;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment separate.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layout_term_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermPolicyBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Children are checked in field order, and id always holds the one being checked, so a break
      // leaves it naming the missing view. For example, if termTextView and viewCenter are both
      // absent, the error names termTextView.
      id = ViewIds2.privacyPolicyTextView;
      // If a view with this id is found but is of another class, the cast throws
      // ClassCastException instead of reaching the missing-view error.
      RippleView privacyPolicyTextView = (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = ViewIds2.privacyPolicyView;
      SFCompactW700TextView privacyPolicyView =
          (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = ViewIds2.subscriptionTermsView;
      SFCompactW700TextView subscriptionTermsView =
          (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsView == null) {
        break missingId;
      }

      id = ViewIds2.termAndConditionsTextView;
      RippleView termAndConditionsTextView =
          (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionsTextView == null) {
        break missingId;
      }

      id = ViewIds2.termAndConditionsView;
      SFCompactW700TextView termAndConditionsView =
          (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionsView == null) {
        break missingId;
      }

      id = ViewIds2.termTextView;
      SFCompactW400TextView termTextView =
          (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (termTextView == null) {
        break missingId;
      }

      id = ViewIds2.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new LayoutTermPolicyBinding((ConstraintLayout) rootView, privacyPolicyTextView,
          privacyPolicyView, subscriptionTermsView, termAndConditionsTextView,
          termAndConditionsView, termTextView, viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
