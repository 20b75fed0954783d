/*
 * Gives typed, non-null access to the views of the onboarding store layout
 * LayoutIds.fragment_store_in_onboard_april. inflate builds the layout and passes its root to
 * bind, and bind resolves sixteen required children by ViewIds2 id in a fixed order. It stops at
 * the first missing child and throws an exception naming it; otherwise it constructs the binding.
 * Two different views carry the name rootView: the private rootView_ field is the top
 * ConstraintLayout returned by getRoot, while the public rootView field is a NestedScrollView
 * found inside it under ViewIds2.rootView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW300TextView;
import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import com.asksira.loopingviewpager.LoopingViewPager;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * Instances come only from bind, so every public field is set once and is non-null.
 */
public final class FragmentStoreInOnboardAprilBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout; the trailing underscore keeps it apart from the public
   * rootView field, which is a different view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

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
  public final RecyclerView listView;

  @NonNull
  public final LoopingViewPager loopingViewPager;

  @NonNull
  public final ConstraintLayout rltOnboardContinue;

  /**
   * A NestedScrollView beneath the root, not the root itself; use getRoot for the view to attach.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SFCompactW600TextView secondBenefit;

  @NonNull
  public final SFCompactW600TextView thirdBenefit;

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
   * Here rootView_ is the layout root and rootView is the inner scroll view, the reverse of the
   * local names in bind, so this parameter order must stay in step with bind's call.
   */
  private FragmentStoreInOnboardAprilBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout adsContainer, @NonNull ConstraintLayout cstBenefits,
      @NonNull AppCompatImageView exitButton, @NonNull SFCompactW600TextView firstBenefit,
      @NonNull SFCompactW600TextView fourthBenefit, @NonNull RecyclerView listView,
      @NonNull LoopingViewPager loopingViewPager, @NonNull ConstraintLayout rltOnboardContinue,
      @NonNull NestedScrollView rootView, @NonNull SFCompactW600TextView secondBenefit,
      @NonNull SFCompactW600TextView thirdBenefit, @NonNull SFCompactW600TextView txtContinueLimited,
      @NonNull SFCompactW400TextView txtPrivacyPolicy,
      @NonNull SFCompactW400TextView txtTermAndCondition, @NonNull SFCompactW300TextView txtTermContent,
      @NonNull Guideline verticalGuideline) {
    this.rootView_ = rootView_;
    this.adsContainer = adsContainer;
    this.cstBenefits = cstBenefits;
    this.exitButton = exitButton;
    this.firstBenefit = firstBenefit;
    this.fourthBenefit = fourthBenefit;
    this.listView = listView;
    this.loopingViewPager = loopingViewPager;
    this.rltOnboardContinue = rltOnboardContinue;
    this.rootView = rootView;
    this.secondBenefit = secondBenefit;
    this.thirdBenefit = thirdBenefit;
    this.txtContinueLimited = txtContinueLimited;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the ConstraintLayout root, never the scroll view held in the public rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and the root is left
   * unattached.
   */
  @NonNull
  public static FragmentStoreInOnboardAprilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInOnboardAprilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root, which bind needs;
    // attaching is done by hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_store_in_onboard_april, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The parameter rootView is the layout root; the scroll view found under ViewIds2.rootView is
   * kept in the local rootView_, reversing the field names.
   */
  @NonNull
  public static FragmentStoreInOnboardAprilBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that view's id, which the message below is built
    // from.
    int id;
    // Any null lookup breaks out at once; when several views are missing, only the first in this
    // order is reported, so adsContainer wins over verticalGuideline.
    missingId: {
      id = ViewIds2.adsContainer;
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

      id = ViewIds2.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds2.loopingViewPager;
      LoopingViewPager loopingViewPager = (LoopingViewPager) ViewBindings.findChildViewById(rootView, id);
      if (loopingViewPager == null) {
        break missingId;
      }

      id = ViewIds2.rltOnboardContinue;
      ConstraintLayout rltOnboardContinue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltOnboardContinue == null) {
        break missingId;
      }

      id = ViewIds2.rootView;
      // The search covers only views beneath the root, so this finds the inner scroll view even
      // though the parameter and the local both use rootView names.
      NestedScrollView rootView_ = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      // The cast parameter becomes the private root field and the local rootView_ becomes the
      // public rootView field; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new FragmentStoreInOnboardAprilBinding((ConstraintLayout) rootView, adsContainer,
          cstBenefits, exitButton, firstBenefit, fourthBenefit, listView, loopingViewPager,
          rltOnboardContinue, rootView_, secondBenefit, thirdBenefit, txtContinueLimited,
          txtPrivacyPolicy, txtTermAndCondition, txtTermContent, verticalGuideline);
    }
    // Turns the numeric id into its resource name for the exception message; an id with no
    // resource entry makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
