/*
 * Binds the views of the activity_direct_store_op_two layout to typed public fields: a
 * ConstraintLayout root holding a benefits block, a top content area, a SKU list, an ads container
 * and text views. inflate builds the tree from the layout id and hands it to bind, which is also
 * the entry point for a tree built elsewhere. bind resolves fifteen children in a fixed order and
 * throws on the first one it cannot find, so every field of a returned instance is non-null. The
 * private constructor only stores what bind has already checked.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW300TextView;
import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ActivityDirectStoreOpTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ConstraintLayout cstBenefits;

  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final SFCompactW600TextView firstBenefit;

  @NonNull
  public final SFCompactW600TextView fourthBenefit;

  @NonNull
  public final ConstraintLayout layoutTopContent;

  @NonNull
  public final RecyclerView rvSkuList;

  @NonNull
  public final SFCompactW600TextView secondBenefit;

  @NonNull
  public final SFCompactW600TextView thirdBenefit;

  /**
   * Its type carries the 700 weight, unlike the 600-weight benefit texts, so bind casts the
   * looked-up view to that class.
   */
  @NonNull
  public final SFCompactW700TextView txtContent;

  @NonNull
  public final SFCompactW600TextView txtContinueLimited;

  @NonNull
  public final SFCompactW400TextView txtPrivacyPolicy;

  @NonNull
  public final SFCompactW400TextView txtTermAndCondition;

  @NonNull
  public final SFCompactW300TextView txtTermContent;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Reachable only through bind, which guarantees each argument was found and has the declared
   * type.
   */
  private ActivityDirectStoreOpTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ConstraintLayout cstBenefits,
      @NonNull AppCompatImageView exitButton, @NonNull SFCompactW600TextView firstBenefit,
      @NonNull SFCompactW600TextView fourthBenefit,
      @NonNull ConstraintLayout layoutTopContent, @NonNull RecyclerView rvSkuList,
      @NonNull SFCompactW600TextView secondBenefit, @NonNull SFCompactW600TextView thirdBenefit,
      @NonNull SFCompactW700TextView txtContent, @NonNull SFCompactW600TextView txtContinueLimited,
      @NonNull SFCompactW400TextView txtPrivacyPolicy,
      @NonNull SFCompactW400TextView txtTermAndCondition,
      @NonNull SFCompactW300TextView txtTermContent, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.cstBenefits = cstBenefits;
    this.exitButton = exitButton;
    this.firstBenefit = firstBenefit;
    this.fourthBenefit = fourthBenefit;
    this.layoutTopContent = layoutTopContent;
    this.rvSkuList = rvSkuList;
    this.secondBenefit = secondBenefit;
    this.thirdBenefit = thirdBenefit;
    this.txtContent = txtContent;
    this.txtContinueLimited = txtContinueLimited;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectStoreOpTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreOpTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root itself, and parent only supplies
    // its layout params.
    View root = inflater.inflate(LayoutIds.activity_direct_store_op_two, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreOpTwoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it holds the failing id whenever control leaves the block
    // through a break.
    int id;
    // Each null result breaks out of the labeled block, which skips the return and reaches the
    // throw after it.
    missingId: {
      id = ViewIds2.adsContainer;
      // The search covers the descendants of rootView. A view found with this id but of another
      // type throws ClassCastException from the cast.
      FrameLayout adsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = ViewIds2.cstBenefits;
      ConstraintLayout cstBenefits = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cstBenefits == null) {
        break missingId;
      }

      id = ViewIds2.exitButton;
      AppCompatImageView exitButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = ViewIds2.firstBenefit;
      SFCompactW600TextView firstBenefit = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstBenefit == null) {
        break missingId;
      }

      id = ViewIds2.fourthBenefit;
      SFCompactW600TextView fourthBenefit = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthBenefit == null) {
        break missingId;
      }

      // A nested ConstraintLayout is required here, in addition to the root and cstBenefits.
      id = ViewIds2.layoutTopContent;
      ConstraintLayout layoutTopContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopContent == null) {
        break missingId;
      }

      id = ViewIds2.rvSkuList;
      RecyclerView rvSkuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSkuList == null) {
        break missingId;
      }

      id = ViewIds2.secondBenefit;
      SFCompactW600TextView secondBenefit = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondBenefit == null) {
        break missingId;
      }

      id = ViewIds2.thirdBenefit;
      SFCompactW600TextView thirdBenefit = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdBenefit == null) {
        break missingId;
      }

      id = ViewIds2.txtContent;
      SFCompactW700TextView txtContent = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = ViewIds2.txtContinueLimited;
      SFCompactW600TextView txtContinueLimited = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContinueLimited == null) {
        break missingId;
      }

      id = ViewIds2.txtPrivacyPolicy;
      SFCompactW400TextView txtPrivacyPolicy = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds2.txtTermAndCondition;
      SFCompactW400TextView txtTermAndCondition = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTermAndCondition == null) {
        break missingId;
      }

      id = ViewIds2.txtTermContent;
      SFCompactW300TextView txtTermContent = (SFCompactW300TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTermContent == null) {
        break missingId;
      }

      id = ViewIds2.verticalGuideline;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found. rootView must itself be a
      // ConstraintLayout, or this cast throws.
      return new ActivityDirectStoreOpTwoBinding((ConstraintLayout) rootView, adsContainer,
          cstBenefits, exitButton, firstBenefit, fourthBenefit, layoutTopContent, rvSkuList,
          secondBenefit, thirdBenefit, txtContent, txtContinueLimited, txtPrivacyPolicy,
          txtTermAndCondition, txtTermContent, verticalGuideline);
    }
    // Converts the id left by the failing lookup into its resource name. For example, if rvSkuList
    // is absent, the message names the rvSkuList resource, and views later in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
