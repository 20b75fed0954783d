/*
 * Gives typed, non-null access to the views of LayoutIds.fragment_store_in_onboard_april_native.
 * It has the same benefit, list, pager and legal-text fields as the April store binding above, but
 * no adsContainer, rltOnboardContinue or verticalGuideline. inflate creates the layout and passes
 * its root to bind, which checks thirteen required children by ViewIds2 id in order and throws on
 * the first one absent. As in that binding, the private rootView_ is the top ConstraintLayout,
 * while the public rootView is a NestedScrollView inside it.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Built only by bind after all lookups pass, so no public field is ever null.
 */
public final class FragmentStoreInOnboardAprilNativeBinding implements ViewBinding {
  /**
   * The top ConstraintLayout returned by getRoot; distinct from the public rootView scroll view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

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

  /**
   * The NestedScrollView found under ViewIds2.rootView, a child of the layout root rather than the
   * root.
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

  /**
   * rootView_ receives the layout root and rootView receives the inner scroll view; bind's locals
   * use the opposite names, so keep the argument order matched.
   */
  private FragmentStoreInOnboardAprilNativeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout cstBenefits, @NonNull AppCompatImageView exitButton,
      @NonNull SFCompactW600TextView firstBenefit, @NonNull SFCompactW600TextView fourthBenefit,
      @NonNull RecyclerView listView, @NonNull LoopingViewPager loopingViewPager,
      @NonNull NestedScrollView rootView, @NonNull SFCompactW600TextView secondBenefit,
      @NonNull SFCompactW600TextView thirdBenefit, @NonNull SFCompactW600TextView txtContinueLimited,
      @NonNull SFCompactW400TextView txtPrivacyPolicy,
      @NonNull SFCompactW400TextView txtTermAndCondition,
      @NonNull SFCompactW300TextView txtTermContent) {
    this.rootView_ = rootView_;
    this.cstBenefits = cstBenefits;
    this.exitButton = exitButton;
    this.firstBenefit = firstBenefit;
    this.fourthBenefit = fourthBenefit;
    this.listView = listView;
    this.loopingViewPager = loopingViewPager;
    this.rootView = rootView;
    this.secondBenefit = secondBenefit;
    this.thirdBenefit = thirdBenefit;
    this.txtContinueLimited = txtContinueLimited;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
  }

  /**
   * Returns the ConstraintLayout root, not the rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * No parent is given, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentStoreInOnboardAprilNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInOnboardAprilNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root rather than parent; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_store_in_onboard_april_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is the layout root and must be a ConstraintLayout; each lookup searches only the
   * views beneath it.
   */
  @NonNull
  public static FragmentStoreInOnboardAprilNativeBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits with id still naming that view; if cstBenefits and
    // txtTermContent were both missing, cstBenefits would be reported.
    missingId: {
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

      id = ViewIds2.rootView;
      // This local is the inner scroll view, passed on as the public rootView field, while the
      // parameter rootView becomes the private root.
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

      // Reached only when all thirteen lookups succeed; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new FragmentStoreInOnboardAprilNativeBinding((ConstraintLayout) rootView, cstBenefits,
          exitButton, firstBenefit, fourthBenefit, listView, loopingViewPager, rootView_,
          secondBenefit, thirdBenefit, txtContinueLimited, txtPrivacyPolicy, txtTermAndCondition,
          txtTermContent);
    }
    // Converts the missing numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
