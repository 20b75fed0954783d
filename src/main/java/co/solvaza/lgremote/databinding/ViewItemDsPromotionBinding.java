/*
 * Gives typed access to the views of the view_item_ds_promotion layout: a ConstraintLayout root
 * with a description text, a card, a price text and a name text. The two inflate overloads create
 * the tree and hand it to bind. bind checks each of the four children in turn and fails fast with
 * the resource name of the first one absent. Unlike the op-two layout binding, there is no image
 * child here.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ViewItemDsPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SFCompactW500TextView descriptionTextView;

  @NonNull
  public final CardView itemView;

  @NonNull
  public final SFCompactW700TextView priceTextView;

  @NonNull
  public final SFCompactW600TextView skuNameTextView;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ViewItemDsPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SFCompactW500TextView descriptionTextView, @NonNull CardView itemView,
      @NonNull SFCompactW700TextView priceTextView, @NonNull SFCompactW600TextView skuNameTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.itemView = itemView;
    this.priceTextView = priceTextView;
    this.skuNameTextView = skuNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own root view, which
    // bind needs; the parent is used only for layout params.
    View root = inflater.inflate(LayoutIds.view_item_ds_promotion, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsPromotionBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // If a lookup fails, control jumps past the return, and id keeps the value of the failed
    // lookup; for example, if only skuNameTextView is absent, the message names its resource.
    missingId: {
      id = ViewIds2.descriptionTextView;
      SFCompactW500TextView descriptionTextView = (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds2.itemView;
      CardView itemView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ViewIds2.priceTextView;
      SFCompactW700TextView priceTextView = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ViewIds2.skuNameTextView;
      SFCompactW600TextView skuNameTextView = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextView == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast, which throws ClassCastException unless it
      // is a ConstraintLayout.
      return new ViewItemDsPromotionBinding((ConstraintLayout) rootView, descriptionTextView,
          itemView, priceTextView, skuNameTextView);
    }
    // Converts the id that failed into its resource name so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
