/*
 * Binds a plan item layout to typed fields: a ConstraintLayout root with two ConstraintLayout
 * groups, a centre guideline, a best offer image, an inner item container and several custom text
 * views for name, trial, price and duration. Both inflate overloads end in bind. bind needs all
 * eleven children, checks them in declaration order and throws for the first missing one. The
 * groups let callers switch sets of views between trial and non-trial display without touching
 * each view.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewItemDsAug25Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SFCompactW500TextView descriptionTextView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing this one
   * changes all of them at once, and it overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group groupNonTrial;

  @NonNull
  public final Group groupTrial;

  /**
   * A Guideline is only a positioning anchor for constraints and draws nothing, but bind still
   * requires it to be present.
   */
  @NonNull
  public final Guideline guideCenter;

  /**
   * An AppCompatImageView here, while ViewItemDsAprilBinding uses a LottieAnimationView under the
   * same field name.
   */
  @NonNull
  public final AppCompatImageView layoutBestOffer;

  @NonNull
  public final SFCompactW500TextView priceDuration;

  @NonNull
  public final SFCompactW700TextView priceTextView;

  /**
   * Found by the id root_item_view under the root, so it is a different view from rootView and
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootItemView;

  @NonNull
  public final SFCompactW700TextView skuNameTextView;

  @NonNull
  public final SFCompactW700TextView skuTrialTextView;

  @NonNull
  public final SFCompactW500TextView thenPriceTextView;

  private ViewItemDsAug25Binding(@NonNull ConstraintLayout rootView,
      @NonNull SFCompactW500TextView descriptionTextView, @NonNull Group groupNonTrial,
      @NonNull Group groupTrial, @NonNull Guideline guideCenter,
      @NonNull AppCompatImageView layoutBestOffer, @NonNull SFCompactW500TextView priceDuration,
      @NonNull SFCompactW700TextView priceTextView, @NonNull ConstraintLayout rootItemView,
      @NonNull SFCompactW700TextView skuNameTextView,
      @NonNull SFCompactW700TextView skuTrialTextView,
      @NonNull SFCompactW500TextView thenPriceTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.groupNonTrial = groupNonTrial;
    this.groupTrial = groupTrial;
    this.guideCenter = guideCenter;
    this.layoutBestOffer = layoutBestOffer;
    this.priceDuration = priceDuration;
    this.priceTextView = priceTextView;
    this.rootItemView = rootItemView;
    this.skuNameTextView = skuNameTextView;
    this.skuTrialTextView = skuTrialTextView;
    this.thenPriceTextView = thenPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDsAug25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsAug25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, and then a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.view_item_ds_aug_25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsAug25Binding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after any break it holds the id that was not found.
    int id;
    missingId: {
      // Eleven required lookups in field order. For example, a layout without guideCenter stops
      // here after the two groups, and the exception names guideCenter's resource.
      id = ViewIds2.descriptionTextView;
      SFCompactW500TextView descriptionTextView =
          (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds2.groupNonTrial;
      Group groupNonTrial = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNonTrial == null) {
        break missingId;
      }

      id = ViewIds2.groupTrial;
      Group groupTrial = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTrial == null) {
        break missingId;
      }

      id = ViewIds2.guideCenter;
      Guideline guideCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = ViewIds2.layoutBestOffer;
      AppCompatImageView layoutBestOffer =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBestOffer == null) {
        break missingId;
      }

      id = ViewIds2.priceDuration;
      SFCompactW500TextView priceDuration =
          (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceDuration == null) {
        break missingId;
      }

      id = ViewIds2.priceTextView;
      SFCompactW700TextView priceTextView =
          (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ViewIds2.root_item_view;
      ConstraintLayout rootItemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootItemView == null) {
        break missingId;
      }

      id = ViewIds2.skuNameTextView;
      SFCompactW700TextView skuNameTextView =
          (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextView == null) {
        break missingId;
      }

      id = ViewIds2.skuTrialTextView;
      SFCompactW700TextView skuTrialTextView =
          (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuTrialTextView == null) {
        break missingId;
      }

      id = ViewIds2.thenPriceTextView;
      SFCompactW500TextView thenPriceTextView =
          (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (thenPriceTextView == null) {
        break missingId;
      }

      // The root cast happens only once all eleven children exist. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ViewItemDsAug25Binding((ConstraintLayout) rootView, descriptionTextView,
          groupNonTrial, groupTrial, guideCenter, layoutBestOffer, priceDuration, priceTextView,
          rootItemView, skuNameTextView, skuTrialTextView, thenPriceTextView);
    }
    // Builds the message from the resource name of the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
