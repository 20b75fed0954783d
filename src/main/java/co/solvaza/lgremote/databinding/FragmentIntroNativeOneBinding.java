/*
 * Binds a layout holding a frame, two image views, a linear layout, three plain views and three
 * custom text views, so callers get typed final references instead of repeated id lookups. Both
 * inflate overloads build the view tree and hand it to bind, which resolves every child once and
 * creates the instance through the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. getRoot returns the ConstraintLayout everything hangs from. No field changes
 * after construction, so the references stay valid for as long as the view tree is kept.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.RobotoW500TextView;
import co.solvaza.lgremote.customViews.RobotoW800TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

/**
 * Instances come only from bind, because the constructor is private, and bind checks every field
 * for null first.
 */
public final class FragmentIntroNativeOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView imgGradient;

  @NonNull
  public final AppCompatImageView imgIntro;

  @NonNull
  public final LinearLayout indicator;

  /**
   * Typed as plain View because bind looks these up without a cast, so a view of any class
   * carrying these ids is accepted.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final RobotoW800TextView txtContent;

  @NonNull
  public final SFCompactW700TextView txtContinueNewFlow;

  @NonNull
  public final RobotoW500TextView txtSubContent;

  /**
   * Stores views that bind has already checked; bind is its only caller here.
   */
  private FragmentIntroNativeOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAds, @NonNull AppCompatImageView imgGradient,
      @NonNull AppCompatImageView imgIntro, @NonNull LinearLayout indicator,
      @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3,
      @NonNull RobotoW800TextView txtContent, @NonNull SFCompactW700TextView txtContinueNewFlow,
      @NonNull RobotoW500TextView txtSubContent) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.imgGradient = imgGradient;
    this.imgIntro = imgIntro;
    this.indicator = indicator;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.txtContent = txtContent;
    this.txtContinueNewFlow = txtContinueNewFlow;
    this.txtSubContent = txtSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroNativeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroNativeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while attaching is done by hand below; if attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(LayoutIds.fragment_intro_native_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIntroNativeOneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each step sets id before searching, so when a break leaves the block id names exactly the
    // view that was not found. For example, if frameAds and imgGradient are found but imgIntro is
    // not, id ends as ViewIds2.imgIntro and the later views are never searched.
    missingId: {
      id = ViewIds2.frameAds;
      // findChildViewById searches the descendants of rootView, not rootView itself; the cast
      // throws ClassCastException if the view with this id has another type.
      FrameLayout frameAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = ViewIds2.imgGradient;
      AppCompatImageView imgGradient = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGradient == null) {
        break missingId;
      }

      id = ViewIds2.imgIntro;
      AppCompatImageView imgIntro = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      id = ViewIds2.indicator;
      LinearLayout indicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds2.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = ViewIds2.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = ViewIds2.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = ViewIds2.txtContent;
      RobotoW800TextView txtContent = (RobotoW800TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = ViewIds2.txtContinueNewFlow;
      SFCompactW700TextView txtContinueNewFlow = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContinueNewFlow == null) {
        break missingId;
      }

      id = ViewIds2.txtSubContent;
      RobotoW500TextView txtSubContent = (RobotoW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubContent == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout, not just to contain
      // one.
      return new FragmentIntroNativeOneBinding((ConstraintLayout) rootView, frameAds, imgGradient,
          imgIntro, indicator, indicator1, indicator2, indicator3, txtContent, txtContinueNewFlow,
          txtSubContent);
    }
    // Reached only through a break; it turns the numeric id into its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
