/*
 * Binds the activity_direct_store_april layout: the public fields hold the benefit texts, list,
 * looping pager, policy links and guideline found by id under the ConstraintLayout root. inflate
 * builds the layout and hands its root to bind, which looks up each required id in turn. The first
 * id not found stops the lookups and turns into a NullPointerException naming that resource, so a
 * binding is only ever built with all thirteen views present.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW300TextView;
import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import com.asksira.loopingviewpager.LoopingViewPager;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ActivityDirectStoreAprilBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to the public rootView field.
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
   * Same object as rootView_, because the layout root carries the rootView id and bind stores it
   * twice.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SFCompactW600TextView secondBenefit;

  @NonNull
  public final SFCompactW600TextView thirdBenefit;

  @NonNull
  public final SFCompactW400TextView txtPrivacyPolicy;

  @NonNull
  public final SFCompactW400TextView txtTermAndCondition;

  @NonNull
  public final SFCompactW300TextView txtTermContent;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ActivityDirectStoreAprilBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout cstBenefits, @NonNull AppCompatImageView exitButton,
      @NonNull SFCompactW600TextView firstBenefit, @NonNull SFCompactW600TextView fourthBenefit,
      @NonNull RecyclerView listView, @NonNull LoopingViewPager loopingViewPager,
      @NonNull ConstraintLayout rootView, @NonNull SFCompactW600TextView secondBenefit,
      @NonNull SFCompactW600TextView thirdBenefit, @NonNull SFCompactW400TextView txtPrivacyPolicy,
      @NonNull SFCompactW400TextView txtTermAndCondition,
      @NonNull SFCompactW300TextView txtTermContent, @NonNull Guideline verticalGuideline) {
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
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityDirectStoreAprilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreAprilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the binding reads the layout's own root view;
    // adding it by hand afterwards keeps attachToParent working, and with a null parent that path
    // throws.
    View root = inflater.inflate(LayoutIds.activity_direct_store_april, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreAprilBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still set to the missing view.
    missingId: {
      id = ViewIds2.cstBenefits;
      // findChildViewById searches below the root and returns null when nothing has the id; a view
      // with the id but of a different type fails with ClassCastException instead of the
      // missing-id error.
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

      // The root is cast rather than looked up, so id is not updated here and a
      // non-ConstraintLayout root fails with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // Reached only after all twelve lookups return non-null, and the root is passed both as the
      // binding root and as rootLayout.
      return new ActivityDirectStoreAprilBinding((ConstraintLayout) rootView, cstBenefits,
          exitButton, firstBenefit, fourthBenefit, listView, loopingViewPager, rootLayout,
          secondBenefit, thirdBenefit, txtPrivacyPolicy, txtTermAndCondition, txtTermContent,
          verticalGuideline);
    }
    // If, for example, exitButton is absent, id still holds ViewIds2.exitButton, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
