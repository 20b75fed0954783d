/*
 * Binding for the horizontal holiday onboarding store that keeps only its NestedScrollView root.
 * inflate builds the view without attaching, adds it to the parent on request and passes it to
 * bind, which wraps the root and looks up no children.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.lgremote.R;

/**
 * View binding for fragment_store_in_onboard_xmas_horizontal: the Xmas onboarding store with its
 * plans in a row (the screen looks its views up by id).
 */
public final class FragmentStoreInOnboardXmasHorizontalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentStoreInOnboardXmasHorizontalBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInOnboardXmasHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInOnboardXmasHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is done explicitly below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_store_in_onboard_xmas_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInOnboardXmasHorizontalBinding bind(@NonNull View rootView) {
    // Nothing is searched for, so the only failure is a cast error when the root is not a
    // NestedScrollView.
    return new FragmentStoreInOnboardXmasHorizontalBinding((NestedScrollView) rootView);
  }
}
