/*
 * Wraps a ConstraintLayout-rooted layout in typed references to its frame, two image views, linear
 * layout, three untyped views, progress bar and three custom text views. The inflate overloads
 * build the tree from the layout id and give it to bind. bind looks up each child once, in a fixed
 * order, and either passes all of them to the private constructor or throws for the first one that
 * is absent. getRoot returns the root view. The fields are final, so a binding always reflects the
 * tree it was built from and cannot be pointed at another one.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
 * Unlike the other intro bindings with the same fields, this one also requires a ProgressBar
 * child, so its layout must contain one or bind throws.
 */
public final class FragmentIntroNativeTwoBinding implements ViewBinding {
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
   * indicator1 to indicator3 are not cast, so a view of any class with these ids is accepted.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  /**
   * Looked up between indicator3 and txtContent, so when several views are missing the error names
   * this one before the text views.
   */
  @NonNull
  public final ProgressBar progressContinueNewFlow;

  @NonNull
  public final RobotoW800TextView txtContent;

  @NonNull
  public final SFCompactW700TextView txtContinueNewFlow;

  @NonNull
  public final RobotoW500TextView txtSubContent;

  /**
   * Receives views already checked by bind, which is its only caller.
   */
  private FragmentIntroNativeTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAds, @NonNull AppCompatImageView imgGradient,
      @NonNull AppCompatImageView imgIntro, @NonNull LinearLayout indicator,
      @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3,
      @NonNull ProgressBar progressContinueNewFlow, @NonNull RobotoW800TextView txtContent,
      @NonNull SFCompactW700TextView txtContinueNewFlow, @NonNull RobotoW500TextView txtSubContent) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.imgGradient = imgGradient;
    this.imgIntro = imgIntro;
    this.indicator = indicator;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.progressContinueNewFlow = progressContinueNewFlow;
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
  public static FragmentIntroNativeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and its layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroNativeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attach false defers attaching to the addView below;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.fragment_intro_native_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes before binding, so on a missing child the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentIntroNativeTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id is set before every search, so breaking out leaves it on the failing lookup. For example,
    // if progressContinueNewFlow is absent, the first seven lookups succeed, id becomes
    // ViewIds2.progressContinueNewFlow, and the three text views are not searched.
    missingId: {
      id = ViewIds2.frameAds;
      // findChildViewById looks among rootView's descendants only; a view with the right id but
      // the wrong class makes the cast throw ClassCastException.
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

      id = ViewIds2.progressContinueNewFlow;
      ProgressBar progressContinueNewFlow = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressContinueNewFlow == null) {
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

      // This cast needs the given root to be a ConstraintLayout itself.
      return new FragmentIntroNativeTwoBinding((ConstraintLayout) rootView, frameAds, imgGradient,
          imgIntro, indicator, indicator1, indicator2, indicator3, progressContinueNewFlow,
          txtContent, txtContinueNewFlow, txtSubContent);
    }
    // Entered only after a break; the int id becomes its resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
