/*
 * Binds the activity_onboard_native layout: a ConstraintLayout root whose only required child is a
 * FragmentContainerView. inflate builds the tree and calls bind. bind fails with a
 * NullPointerException naming the id when that container is absent.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ActivityOnboardNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView onboardContainer;

  /**
   * Private; instances come only from bind, after the container lookup has returned non-null.
   */
  private ActivityOnboardNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView onboardContainer) {
    this.rootView = rootView;
    this.onboardContainer = onboardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityOnboardNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_onboard_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardNativeBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check and the throw sit inline.
    int id = ViewIds2.onboardContainer;
    FragmentContainerView onboardContainer = ViewBindings.findChildViewById(rootView, id);
    if (onboardContainer == null) {
      // getResourceName turns the numeric id into its name for the message, and throws
      // NotFoundException instead if the id is unknown.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root passed to bind to be a ConstraintLayout.
    return new ActivityOnboardNativeBinding((ConstraintLayout) rootView, onboardContainer);
  }
}
