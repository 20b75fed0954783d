/*
 * Gives typed access to the views of the activity_onboard layout, whose root is a
 * ConstraintLayout. Inflation through either inflate overload ends in bind. bind checks six child
 * ids in a fixed order and builds the binding only when all of them exist. Among the fields are a
 * FragmentContainerView that can host fragments, and two further ConstraintLayouts found below the
 * root.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.andexert.library.RippleView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ActivityOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adsContainer;

  /**
   * The continue control here is a custom SFCompactW700TextView, held apart from the RippleView
   * stored in rvContinue.
   */
  @NonNull
  public final SFCompactW700TextView btnContinue;

  @NonNull
  public final FragmentContainerView onboardContainer;

  @NonNull
  public final ConstraintLayout rltOnboard;

  @NonNull
  public final ConstraintLayout rltOnboardContinue;

  @NonNull
  public final RippleView rvContinue;

  /**
   * Private so that every instance comes from bind with all six views already resolved.
   */
  private ActivityOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adsContainer, @NonNull SFCompactW700TextView btnContinue,
      @NonNull FragmentContainerView onboardContainer, @NonNull ConstraintLayout rltOnboard,
      @NonNull ConstraintLayout rltOnboardContinue, @NonNull RippleView rvContinue) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.btnContinue = btnContinue;
    this.onboardContainer = onboardContainer;
    this.rltOnboard = rltOnboard;
    this.rltOnboardContinue = rltOnboardContinue;
    this.rvContinue = rvContinue;
  }

  /**
   * Returns the root typed as ConstraintLayout, which is narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is never attached during inflation, so the binding wraps that root. When
    // attachToParent is true the following addView needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path knows which id was missing.
    int id;
    missingId: {
      // Order of checks: adsContainer, btnContinue, onboardContainer, rltOnboard,
      // rltOnboardContinue, rvContinue. The first absent one ends the search.
      id = ViewIds2.adsContainer;
      LinearLayoutCompat adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = ViewIds2.btnContinue;
      SFCompactW700TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds2.onboardContainer;
      FragmentContainerView onboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardContainer == null) {
        break missingId;
      }

      id = ViewIds2.rltOnboard;
      ConstraintLayout rltOnboard = ViewBindings.findChildViewById(rootView, id);
      if (rltOnboard == null) {
        break missingId;
      }

      id = ViewIds2.rltOnboardContinue;
      ConstraintLayout rltOnboardContinue = ViewBindings.findChildViewById(rootView, id);
      if (rltOnboardContinue == null) {
        break missingId;
      }

      id = ViewIds2.rvContinue;
      RippleView rvContinue = ViewBindings.findChildViewById(rootView, id);
      if (rvContinue == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityOnboardBinding((ConstraintLayout) rootView, adsContainer, btnContinue,
          onboardContainer, rltOnboard, rltOnboardContinue, rvContinue);
    }
    // Converts the failing id to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
