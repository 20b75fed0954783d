/*
 * Wraps one inflated onboarding store screen, giving typed final fields for fifteen child views
 * plus the root. Both inflate overloads load the layout without attaching it, add the root to the
 * parent on request, then pass it to bind. bind looks each view up by ID in a fixed order and
 * builds the object only once every lookup succeeds. The first absent view ends the search with a
 * NullPointerException naming it. The root is cast to ConstraintLayout and serves as both rootView
 * and parentView.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.andexert.library.RippleView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * Public view fields are final and set once in the constructor; rootView stays private and is
 * reached through getRoot.
 */
public final class FragmentStoreInOnboardAprilTwoBinding implements ViewBinding {
  /**
   * Same object as parentView, because bind passes the inflated root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final SFCompactW700TextView btnContinue;

  @NonNull
  public final AppCompatImageView headerLayout;

  @NonNull
  public final AppCompatImageView imgScroll;

  @NonNull
  public final ConstraintLayout layoutTopVideo;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayoutCompat linearLayout2;

  @NonNull
  public final LinearLayoutCompat linearTermAndCondition;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ConstraintLayout rltOnboardContinue;

  @NonNull
  public final RippleView rvContinue;

  @NonNull
  public final SFCompactW400TextView txtContinueLimited;

  @NonNull
  public final SFCompactW400TextView txtPrivacyPolicy;

  @NonNull
  public final SFCompactW400TextView txtTermAndCondition;

  @NonNull
  public final SFCompactW400TextView txtTermContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters follow the order in which bind passes them, and several share a type, so a
   * reordering would still compile but would put views in the wrong fields.
   */
  private FragmentStoreInOnboardAprilTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull SFCompactW700TextView btnContinue,
      @NonNull AppCompatImageView headerLayout, @NonNull AppCompatImageView imgScroll,
      @NonNull ConstraintLayout layoutTopVideo, @NonNull LinearLayoutCompat linearLayout,
      @NonNull LinearLayoutCompat linearLayout2, @NonNull LinearLayoutCompat linearTermAndCondition,
      @NonNull RecyclerView listView, @NonNull ConstraintLayout parentView,
      @NonNull ConstraintLayout rltOnboardContinue, @NonNull RippleView rvContinue,
      @NonNull SFCompactW400TextView txtContinueLimited,
      @NonNull SFCompactW400TextView txtPrivacyPolicy,
      @NonNull SFCompactW400TextView txtTermAndCondition,
      @NonNull SFCompactW400TextView txtTermContent) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnContinue = btnContinue;
    this.headerLayout = headerLayout;
    this.imgScroll = imgScroll;
    this.layoutTopVideo = layoutTopVideo;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearTermAndCondition = linearTermAndCondition;
    this.listView = listView;
    this.parentView = parentView;
    this.rltOnboardContinue = rltOnboardContinue;
    this.rvContinue = rvContinue;
    this.txtContinueLimited = txtContinueLimited;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast bind makes on
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes have no container to build layout params
   * from, and the view is left detached for the caller to add.
   */
  @NonNull
  public static FragmentStoreInOnboardAprilTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate even when attaching, so inflate returns the layout root rather than
   * parent, which is what bind needs; parent still supplies layout params, and the root is added
   * afterward by hand. When attachToParent is true, parent must be non-null, because addView is
   * then called on it.
   */
  @NonNull
  public static FragmentStoreInOnboardAprilTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_store_in_onboard_april_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInOnboardAprilTwoBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; after a break it still names the view that was absent, which the
    // message below uses.
    int id;
    // Every lookup breaks out of this labeled block on null, and the only return sits at its end,
    // so code after the block runs solely for a missing view.
    missingId: {
      id = ViewIds2.bottom_sheet;
      // findChildViewById searches the root's child views for the ID; a view found with the right
      // ID but another class fails the cast with ClassCastException instead of taking the
      // missing-view path.
      NestedScrollView bottomSheet = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = ViewIds2.btnContinue;
      SFCompactW700TextView btnContinue = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds2.headerLayout;
      AppCompatImageView headerLayout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds2.imgScroll;
      AppCompatImageView imgScroll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgScroll == null) {
        break missingId;
      }

      id = ViewIds2.layoutTopVideo;
      ConstraintLayout layoutTopVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopVideo == null) {
        break missingId;
      }

      id = ViewIds2.linearLayout;
      LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds2.linearLayout2;
      LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds2.linearTermAndCondition;
      LinearLayoutCompat linearTermAndCondition = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearTermAndCondition == null) {
        break missingId;
      }

      id = ViewIds2.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No lookup here: parentView is the root itself, so it can never be missing, and a root that
      // is not a ConstraintLayout fails this cast.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = ViewIds2.rltOnboardContinue;
      ConstraintLayout rltOnboardContinue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltOnboardContinue == null) {
        break missingId;
      }

      id = ViewIds2.rvContinue;
      RippleView rvContinue = (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (rvContinue == null) {
        break missingId;
      }

      id = ViewIds2.txtContinueLimited;
      SFCompactW400TextView txtContinueLimited = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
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
      SFCompactW400TextView txtTermContent = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTermContent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root cast again here is the same
      // object stored as parentView.
      return new FragmentStoreInOnboardAprilTwoBinding((ConstraintLayout) rootView, bottomSheet,
          btnContinue, headerLayout, imgScroll, layoutTopVideo, linearLayout, linearLayout2,
          linearTermAndCondition, listView, parentView, rltOnboardContinue, rvContinue,
          txtContinueLimited, txtPrivacyPolicy, txtTermAndCondition, txtTermContent);
    }
    // Resolves the last attempted ID to its resource name, so the message identifies which view
    // the layout lacks; lookups after that one were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
