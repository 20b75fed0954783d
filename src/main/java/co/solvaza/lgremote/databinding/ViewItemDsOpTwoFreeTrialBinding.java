/*
 * Binds the view_item_ds_op_two_free_trial layout, a FrameLayout root with three required
 * children: a CardView and two text views of the SFCompactW500 and W600 classes. inflate creates
 * the view tree and hands its root to bind, which resolves each child once and throws naming the
 * first missing id.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewItemDsOpTwoFreeTrialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the itemView fields bound as ConstraintLayout elsewhere, this one is a CardView, so the
   * same field name has a different type here.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final SFCompactW500TextView txtTrialDescription;

  @NonNull
  public final SFCompactW600TextView txtTrialTitle;

  private ViewItemDsOpTwoFreeTrialBinding(@NonNull FrameLayout rootView,
      @NonNull CardView itemView, @NonNull SFCompactW500TextView txtTrialDescription,
      @NonNull SFCompactW600TextView txtTrialTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.txtTrialDescription = txtTrialDescription;
    this.txtTrialTitle = txtTrialTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDsOpTwoFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsOpTwoFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_item_ds_op_two_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsOpTwoFreeTrialBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in order; if txtTrialDescription is missing, txtTrialTitle is never searched
    // and the message names txtTrialDescription.
    missingId: {
      id = ViewIds2.itemView;
      CardView itemView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialDescription;
      SFCompactW500TextView txtTrialDescription =
          (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialDescription == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialTitle;
      SFCompactW600TextView txtTrialTitle =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewItemDsOpTwoFreeTrialBinding((FrameLayout) rootView, itemView,
          txtTrialDescription, txtTrialTitle);
    }
    // id still holds the failed lookup, so the message names the missing child's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
