/*
 * Holds typed references to the views of a second onboarding store layout, among them a
 * FrameLayout, four same-typed text views, a RecyclerView and a Guideline. The inflate overloads
 * load the layout unattached, attach it by hand if asked, and defer to bind. bind finds fifteen
 * views by ID and passes them with the root to the private constructor. Any view that cannot be
 * found stops bind at once with a NullPointerException carrying that view's resource name, so a
 * partly filled binding is never returned.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class FragmentStoreInOnboardOpTwoBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and reachable only through getRoot; no separate
   * public field exposes it.
   */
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

  /**
   * A Guideline is a View subclass, so it is looked up and required like the other views even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Only bind calls this, after null-checking each view. firstBenefit, fourthBenefit,
   * secondBenefit, thirdBenefit and txtContinueLimited all share one type, so their position in
   * the argument list alone decides which field each lands in.
   */
  private FragmentStoreInOnboardOpTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ConstraintLayout cstBenefits,
      @NonNull AppCompatImageView exitButton, @NonNull SFCompactW600TextView firstBenefit,
      @NonNull SFCompactW600TextView fourthBenefit, @NonNull ConstraintLayout layoutTopContent,
      @NonNull RecyclerView rvSkuList, @NonNull SFCompactW600TextView secondBenefit,
      @NonNull SFCompactW600TextView thirdBenefit, @NonNull SFCompactW700TextView txtContent,
      @NonNull SFCompactW600TextView txtContinueLimited,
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

  /**
   * Inflates with a null parent and no attachment, the same as calling the three-argument form
   * with null and false.
   */
  @NonNull
  public static FragmentStoreInOnboardOpTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always told not to attach, so it returns the layout's own root, not parent; when
   * attachToParent is true the root is then added to parent, which must therefore be non-null.
   */
  @NonNull
  public static FragmentStoreInOnboardOpTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_store_in_onboard_op_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInOnboardOpTwoBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the code after the labeled block knows which one
    // failed.
    int id;
    // Leaving this block by break is the failure path; success always returns from inside it.
    missingId: {
      id = ViewIds2.adsContainer;
      // Lookups run in alphabetical field order, so when several views are absent the error names
      // the first of them in that order; for example, a layout lacking both exitButton and
      // rvSkuList reports exitButton.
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
      // Last lookup; a layout missing only this guideline still fails, since every field here is
      // required.
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // All fifteen views are non-null here; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new FragmentStoreInOnboardOpTwoBinding((ConstraintLayout) rootView, adsContainer,
          cstBenefits, exitButton, firstBenefit, fourthBenefit, layoutTopContent, rvSkuList,
          secondBenefit, thirdBenefit, txtContent, txtContinueLimited, txtPrivacyPolicy,
          txtTermAndCondition, txtTermContent, verticalGuideline);
    }
    // Converts the failed ID to its resource name for the message; this runs only on the break
    // path, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
