/*
 * Binding for the vertical holiday onboarding store that keeps only its CoordinatorLayout root.
 * inflate builds the view detached, adds it to the parent if asked and hands it to bind, which
 * wraps the root without finding any children.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.solvaza.lgremote.R;

/**
 * View binding for fragment_store_in_onboard_xmas_vertical: the Xmas onboarding store with its
 * plans in a bottom sheet (the screen looks its views up by id).
 */
public final class FragmentStoreInOnboardXmasVerticalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentStoreInOnboardXmasVerticalBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInOnboardXmasVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInOnboardXmasVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root picks up the parent's layout params while the add stays
    // under this method's control.
    View root = inflater.inflate(R.layout.fragment_store_in_onboard_xmas_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInOnboardXmasVerticalBinding bind(@NonNull View rootView) {
    // No ids are looked up; a root that is not a CoordinatorLayout makes the cast throw.
    return new FragmentStoreInOnboardXmasVerticalBinding((CoordinatorLayout) rootView);
  }
}
