/*
 * Binds a purchase option row layout to typed fields: a ConstraintLayout root with a check box, a
 * Lottie animation view, a ripple view, a linear layout and several custom text views for names,
 * price and trial text. inflate builds the tree and always hands it to bind. bind requires every
 * one of the eleven children. It looks them up in declaration order and stops at the first one
 * missing, so a binding exists only when the whole layout matches. After construction the fields
 * are final and point into that single view tree.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.andexert.library.RippleView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewItemDsAprilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkBox;

  @NonNull
  public final SFCompactW500TextView descriptionTextView;

  /**
   * Unlike rootView, this is found by id lookup under the root, so it is a separate view from what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemView;

  /**
   * Typed as a LottieAnimationView here, while the field with the same name in
   * ViewItemDsAug25Binding is an AppCompatImageView. Code shared across both bindings cannot treat
   * the two as the same type.
   */
  @NonNull
  public final LottieAnimationView layoutBestOffer;

  /**
   * Comes from the id ll_title_des, whose underscores become camel case in the field name.
   */
  @NonNull
  public final LinearLayout llTitleDes;

  @NonNull
  public final SFCompactW600TextView priceTextView;

  @NonNull
  public final RippleView rpView;

  @NonNull
  public final SFCompactW600TextView skuNameTextView;

  @NonNull
  public final SFCompactW600TextView txtTrialDescription;

  @NonNull
  public final SFCompactW600TextView txtTrialMain;

  @NonNull
  public final SFCompactW600TextView txtTrialTitle;

  private ViewItemDsAprilBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkBox,
      @NonNull SFCompactW500TextView descriptionTextView, @NonNull ConstraintLayout itemView,
      @NonNull LottieAnimationView layoutBestOffer, @NonNull LinearLayout llTitleDes,
      @NonNull SFCompactW600TextView priceTextView, @NonNull RippleView rpView,
      @NonNull SFCompactW600TextView skuNameTextView,
      @NonNull SFCompactW600TextView txtTrialDescription,
      @NonNull SFCompactW600TextView txtTrialMain, @NonNull SFCompactW600TextView txtTrialTitle) {
    this.rootView = rootView;
    this.chkBox = chkBox;
    this.descriptionTextView = descriptionTextView;
    this.itemView = itemView;
    this.layoutBestOffer = layoutBestOffer;
    this.llTitleDes = llTitleDes;
    this.priceTextView = priceTextView;
    this.rpView = rpView;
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
  public static ViewItemDsAprilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsAprilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.view_item_ds_april, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsAprilBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eleven lookups follow, in field order. For example, if chkBox through llTitleDes are
      // present but priceTextView is missing, the loop breaks at priceTextView's id and the
      // remaining five are never searched.
      id = ViewIds2.chkBox;
      CheckBox chkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkBox == null) {
        break missingId;
      }

      id = ViewIds2.descriptionTextView;
      SFCompactW500TextView descriptionTextView =
          (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds2.itemView;
      ConstraintLayout itemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ViewIds2.layoutBestOffer;
      LottieAnimationView layoutBestOffer =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBestOffer == null) {
        break missingId;
      }

      id = ViewIds2.ll_title_des;
      LinearLayout llTitleDes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleDes == null) {
        break missingId;
      }

      id = ViewIds2.priceTextView;
      SFCompactW600TextView priceTextView =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ViewIds2.rpView;
      RippleView rpView = (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (rpView == null) {
        break missingId;
      }

      id = ViewIds2.skuNameTextView;
      SFCompactW600TextView skuNameTextView =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextView == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialDescription;
      SFCompactW600TextView txtTrialDescription =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialDescription == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialMain;
      SFCompactW600TextView txtTrialMain =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialMain == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialTitle;
      SFCompactW600TextView txtTrialTitle =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven children are found. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new ViewItemDsAprilBinding((ConstraintLayout) rootView, chkBox, descriptionTextView,
          itemView, layoutBestOffer, llTitleDes, priceTextView, rpView, skuNameTextView,
          txtTrialDescription, txtTrialMain, txtTrialTitle);
    }
    // Turns the id of the first missing child into its resource name so the failure reads as a
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
