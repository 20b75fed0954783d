/*
 * Gives typed access to the views of the view_item_ds_op_two_normal layout: a ConstraintLayout
 * root plus a description text, a card, an image and price and name texts. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id in a fixed order and
 * either returns a binding or throws, naming the first id it could not find. The fields are final
 * and point into the given tree, so changes made through them alter that tree.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ViewItemDsOpTwoNormalBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SFCompactW500TextView descriptionTextView;

  @NonNull
  public final CardView itemView;

  @NonNull
  public final AppCompatImageView layoutBestOffer;

  @NonNull
  public final SFCompactW700TextView priceTextView;

  @NonNull
  public final SFCompactW600TextView skuNameTextView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every child is
   * non-null.
   */
  private ViewItemDsOpTwoNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SFCompactW500TextView descriptionTextView, @NonNull CardView itemView,
      @NonNull AppCompatImageView layoutBestOffer, @NonNull SFCompactW700TextView priceTextView,
      @NonNull SFCompactW600TextView skuNameTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.itemView = itemView;
    this.layoutBestOffer = layoutBestOffer;
    this.priceTextView = priceTextView;
    this.skuNameTextView = skuNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDsOpTwoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsOpTwoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // and the parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.view_item_ds_op_two_normal, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsOpTwoNormalBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out to the error path below while id still holds the id that failed;
    // for example, if descriptionTextView is found but itemView is not, id equals
    // ViewIds2.itemView and the message names that resource.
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

      id = ViewIds2.layoutBestOffer;
      AppCompatImageView layoutBestOffer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBestOffer == null) {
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

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ViewItemDsOpTwoNormalBinding((ConstraintLayout) rootView, descriptionTextView,
          itemView, layoutBestOffer, priceTextView, skuNameTextView);
    }
    // Turns the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
