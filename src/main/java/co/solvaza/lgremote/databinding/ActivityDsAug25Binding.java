/*
 * Binds the views of the activity_ds_aug_25 layout to typed fields. inflate loads the layout
 * through LayoutInflater, may attach it to a parent, and hands the root to bind. bind looks up
 * each of the thirteen required children by its id in ViewIds2 and builds the binding only when
 * every one is found. The first missing child ends the lookup with a NullPointerException that
 * names that id's resource, and a child or root of the wrong type fails its cast. A built binding
 * only holds references, so it keeps no other state and needs no call order.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW300TextView;
import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import com.asksira.loopingviewpager.LoopingViewPager;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ActivityDsAug25Binding implements ViewBinding {
  /**
   * The root layout returned by getRoot; bind stores this same object in the public rootView field
   * as well.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final SFCompactW600TextView btnClaimNow;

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
   * Public handle on the root ConstraintLayout; bind passes the same cast root view for both this
   * field and rootView_, so the two always refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SFCompactW600TextView secondBenefit;

  @NonNull
  public final SwitchCompat swTrial;

  @NonNull
  public final SFCompactW600TextView thirdBenefit;

  @NonNull
  public final SFCompactW400TextView txtPrivacyPolicy;

  @NonNull
  public final SFCompactW400TextView txtTermAndCondition;

  @NonNull
  public final SFCompactW300TextView txtTermContent;

  private ActivityDsAug25Binding(@NonNull ConstraintLayout rootView_,
      @NonNull SFCompactW600TextView btnClaimNow, @NonNull ConstraintLayout cstBenefits,
      @NonNull AppCompatImageView exitButton, @NonNull SFCompactW600TextView firstBenefit,
      @NonNull SFCompactW600TextView fourthBenefit, @NonNull RecyclerView listView,
      @NonNull LoopingViewPager loopingViewPager, @NonNull ConstraintLayout rootView,
      @NonNull SFCompactW600TextView secondBenefit, @NonNull SwitchCompat swTrial,
      @NonNull SFCompactW600TextView thirdBenefit, @NonNull SFCompactW400TextView txtPrivacyPolicy,
      @NonNull SFCompactW400TextView txtTermAndCondition,
      @NonNull SFCompactW300TextView txtTermContent) {
    this.rootView_ = rootView_;
    this.btnClaimNow = btnClaimNow;
    this.cstBenefits = cstBenefits;
    this.exitButton = exitButton;
    this.firstBenefit = firstBenefit;
    this.fourthBenefit = fourthBenefit;
    this.listView = listView;
    this.loopingViewPager = loopingViewPager;
    this.rootView = rootView;
    this.secondBenefit = secondBenefit;
    this.swTrial = swTrial;
    this.thirdBenefit = thirdBenefit;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which is the inflated layout when inflate was used.
    return rootView_;
  }

  @NonNull
  public static ActivityDsAug25Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDsAug25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for parent
    // from the root's layout attributes, while the adding is left to the next step.
    View root = inflater.inflate(LayoutIds.activity_ds_aug_25, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDsAug25Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching and breaks out of this labeled block on null, so
    // the code after the block knows which view was missing. Lookups run in field order and the
    // first gap wins: if btnClaimNow is found but cstBenefits is not, the error names cstBenefits
    // and no later view is searched.
    missingId: {
      id = ViewIds2.btnClaimNow;
      SFCompactW600TextView btnClaimNow = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClaimNow == null) {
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

      // The root itself must be a ConstraintLayout. This cast runs only after the first seven
      // lookups succeed, so a root of another type throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = ViewIds2.secondBenefit;
      SFCompactW600TextView secondBenefit = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondBenefit == null) {
        break missingId;
      }

      id = ViewIds2.swTrial;
      SwitchCompat swTrial = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swTrial == null) {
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

      // Reached only when every lookup returned a view; the root is cast again for rootView_ and
      // passed as rootView1 for rootView.
      return new ActivityDsAug25Binding((ConstraintLayout) rootView, btnClaimNow, cstBenefits,
          exitButton, firstBenefit, fourthBenefit, listView, loopingViewPager, rootView1,
          secondBenefit, swTrial, thirdBenefit, txtPrivacyPolicy, txtTermAndCondition,
          txtTermContent);
    }
    // Runs only after a break. getResourceName turns the stored id into its full
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/swTrial".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
