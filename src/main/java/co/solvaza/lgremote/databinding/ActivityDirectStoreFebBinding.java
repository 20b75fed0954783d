/*
 * Binds the views of the activity_direct_store_feb layout to typed public fields so callers can
 * reach them without repeated lookups. A caller gets an instance from inflate, which builds the
 * view tree and passes it to bind, or calls bind on a tree it already has. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, so a
 * constructed instance holds all seventeen child fields non-null. The root must be a
 * ConstraintLayout, because bind casts it before calling the private constructor.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ActivityDirectStoreFebBinding implements ViewBinding {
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
  public final AppCompatImageView ivSecondSkuBg;

  @NonNull
  public final AppCompatImageView ivThirdSkuBg;

  @NonNull
  public final RecyclerView rvSkuList;

  @NonNull
  public final SFCompactW600TextView secondBenefit;

  @NonNull
  public final SFCompactW600TextView thirdBenefit;

  @NonNull
  public final SFCompactW600TextView txtContent;

  @NonNull
  public final SFCompactW600TextView txtContinueLimited;

  @NonNull
  public final SFCompactW400TextView txtPrivacyPolicy;

  @NonNull
  public final SFCompactW400TextView txtTermAndCondition;

  @NonNull
  public final SFCompactW300TextView txtTermContent;

  @NonNull
  public final SFCompactW600TextView txtTitle;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private so that instances come only from bind, which has already checked every view it passes
   * in.
   */
  private ActivityDirectStoreFebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ConstraintLayout cstBenefits,
      @NonNull AppCompatImageView exitButton, @NonNull SFCompactW600TextView firstBenefit,
      @NonNull SFCompactW600TextView fourthBenefit, @NonNull AppCompatImageView ivSecondSkuBg,
      @NonNull AppCompatImageView ivThirdSkuBg, @NonNull RecyclerView rvSkuList,
      @NonNull SFCompactW600TextView secondBenefit, @NonNull SFCompactW600TextView thirdBenefit,
      @NonNull SFCompactW600TextView txtContent, @NonNull SFCompactW600TextView txtContinueLimited,
      @NonNull SFCompactW400TextView txtPrivacyPolicy,
      @NonNull SFCompactW400TextView txtTermAndCondition,
      @NonNull SFCompactW300TextView txtTermContent, @NonNull SFCompactW600TextView txtTitle,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.cstBenefits = cstBenefits;
    this.exitButton = exitButton;
    this.firstBenefit = firstBenefit;
    this.fourthBenefit = fourthBenefit;
    this.ivSecondSkuBg = ivSecondSkuBg;
    this.ivThirdSkuBg = ivThirdSkuBg;
    this.rvSkuList = rvSkuList;
    this.secondBenefit = secondBenefit;
    this.thirdBenefit = thirdBenefit;
    this.txtContent = txtContent;
    this.txtContinueLimited = txtContinueLimited;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
    this.txtTitle = txtTitle;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectStoreFebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreFebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout's own root, not the parent, while the
    // parent is still used to build layout params.
    View root = inflater.inflate(LayoutIds.activity_direct_store_feb, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreFebBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. Because the lookups run in sequence, only the first missing view is reported.
    missingId: {
      id = ViewIds2.adsContainer;
      // findChildViewById searches the views below rootView, not rootView itself. A view with this
      // id but another type fails the cast with ClassCastException rather than reaching the null
      // check.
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

      id = ViewIds2.ivSecondSkuBg;
      AppCompatImageView ivSecondSkuBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecondSkuBg == null) {
        break missingId;
      }

      id = ViewIds2.ivThirdSkuBg;
      AppCompatImageView ivThirdSkuBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThirdSkuBg == null) {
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
      SFCompactW600TextView txtContent = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds2.txtTitle;
      SFCompactW600TextView txtTitle = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The guideline draws nothing but is still required, so a layout without it fails here like
      // any other view.
      id = ViewIds2.verticalGuideline;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast of rootView throws
      // ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ActivityDirectStoreFebBinding((ConstraintLayout) rootView, adsContainer,
          cstBenefits, exitButton, firstBenefit, fourthBenefit, ivSecondSkuBg, ivThirdSkuBg,
          rvSkuList, secondBenefit, thirdBenefit, txtContent, txtContinueLimited, txtPrivacyPolicy,
          txtTermAndCondition, txtTermContent, txtTitle, verticalGuideline);
    }
    // getResourceName turns the numeric id into its resource name. For example, if exitButton is
    // the first absent view, id still equals ViewIds2.exitButton and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout does not match this binding, so the caller gets an exception and never a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
