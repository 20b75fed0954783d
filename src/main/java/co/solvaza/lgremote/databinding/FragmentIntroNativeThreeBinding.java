/*
 * Gives typed access to the children of a ConstraintLayout-rooted layout: a frame, two image
 * views, a linear layout, three untyped views and three custom text views. inflate creates the
 * tree from its layout id and passes it to bind, which finds each child by id and builds the
 * instance through the private constructor, or throws if any child is absent. Callers that already
 * hold an inflated tree can call bind directly. Once built, every field is final and non-null, and
 * getRoot hands back the root to place on screen.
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
 * bind is the only way to get an instance, because the constructor is private, and bind rejects
 * any tree that lacks a child.
 */
public final class FragmentIntroNativeThreeBinding implements ViewBinding {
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
   * indicator1 to indicator3 are found without a cast, so any view type with these ids satisfies
   * bind.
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
   * Assigns views that bind has already null-checked; no other path reaches it.
   */
  private FragmentIntroNativeThreeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentIntroNativeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroNativeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that its layout params apply, and the attach
    // happens below instead; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_intro_native_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding happens after addView, a tree missing a child is already attached to parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentIntroNativeThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id is updated before every lookup, so a break leaves it holding the id that failed. For
    // example, a tree lacking only indicator2 passes the first five checks, breaks with id equal
    // to ViewIds2.indicator2, and indicator3 onward are never looked up.
    missingId: {
      id = ViewIds2.frameAds;
      // The search covers the descendants of rootView but not rootView; a view with this id but
      // another class makes the cast throw ClassCastException.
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

      // rootView itself must be a ConstraintLayout, or this cast throws.
      return new FragmentIntroNativeThreeBinding((ConstraintLayout) rootView, frameAds, imgGradient,
          imgIntro, indicator, indicator1, indicator2, indicator3, txtContent, txtContinueNewFlow,
          txtSubContent);
    }
    // Only a break gets here; getResourceName turns the int id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
