/*
 * Binding for the sale-themed onboarding store that holds only its ConstraintLayout root. inflate
 * creates the view detached, adds it to the parent when asked and then calls bind, which wraps the
 * root without looking up any children.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solvaza.lgremote.R;

/**
 * View binding for fragment_store_in_onboard_black_friday: the Black Friday onboarding store (the
 * screen looks its views up by id).
 */
public final class FragmentStoreInOnboardBlackFridayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentStoreInOnboardBlackFridayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInOnboardBlackFridayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInOnboardBlackFridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_store_in_onboard_black_friday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInOnboardBlackFridayBinding bind(@NonNull View rootView) {
    // No child lookup can fail here; the one requirement is that the root is a ConstraintLayout,
    // or the cast throws.
    return new FragmentStoreInOnboardBlackFridayBinding((ConstraintLayout) rootView);
  }
}
