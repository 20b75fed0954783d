/*
 * Binds one inflated view_item_ds layout and exposes its nine required children as final fields,
 * so later access is a field read instead of a tree search. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or from bind on a root they already have.
 * bind looks up every child once by id and fails at once if one is missing, so no field is ever
 * null.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewItemDsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout itemView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views whose
   * ids it references, so one call shows or hides several children together.
   */
  @NonNull
  public final Group nonTrialGroup;

  @NonNull
  public final AppCompatTextView priceTextView;

  /**
   * Typed as plain View because bind assigns it without a cast, so a view of any class under this
   * id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView skuNameTextView;

  @NonNull
  public final TextView txtTrialDescription;

  @NonNull
  public final TextView txtTrialMain;

  @NonNull
  public final TextView txtTrialTitle;

  private ViewItemDsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTextView, @NonNull ConstraintLayout itemView,
      @NonNull Group nonTrialGroup, @NonNull AppCompatTextView priceTextView,
      @NonNull View separator, @NonNull AppCompatTextView skuNameTextView,
      @NonNull TextView txtTrialDescription, @NonNull TextView txtTrialMain,
      @NonNull TextView txtTrialTitle) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.itemView = itemView;
    this.nonTrialGroup = nonTrialGroup;
    this.priceTextView = priceTextView;
    this.separator = separator;
    this.skuNameTextView = skuNameTextView;
    this.txtTrialDescription = txtTrialDescription;
    this.txtTrialMain = txtTrialMain;
    this.txtTrialTitle = txtTrialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from the parent and
    // still return the layout's own root; attaching here would return the parent, which bind could
    // not use.
    View root = inflater.inflate(LayoutIds.view_item_ds, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the child that was not
    // found.
    int id;
    // Lookups run in field order and leave this block on the first miss; for example, if
    // priceTextView is absent, the last five lookups never run and the message names
    // priceTextView.
    missingId: {
      id = ViewIds2.descriptionTextView;
      // findChildViewById searches below rootView, not rootView itself; the cast throws
      // ClassCastException if the view found has another type.
      AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds2.itemView;
      ConstraintLayout itemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ViewIds2.nonTrialGroup;
      Group nonTrialGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (nonTrialGroup == null) {
        break missingId;
      }

      id = ViewIds2.priceTextView;
      AppCompatTextView priceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ViewIds2.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds2.skuNameTextView;
      AppCompatTextView skuNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextView == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialDescription;
      TextView txtTrialDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialDescription == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialMain;
      TextView txtTrialMain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialMain == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialTitle;
      TextView txtTrialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewItemDsBinding((ConstraintLayout) rootView, descriptionTextView, itemView,
          nonTrialGroup, priceTextView, separator, skuNameTextView, txtTrialDescription,
          txtTrialMain, txtTrialTitle);
    }
    // getResourceName gives the full "package:type/entry" name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
