/*
 * Wraps the inflated store root view; it exposes no child views, only the root.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.solvaza.lgremote.R;

/**
 * The root of fragment_store_in_onboard; StoreInOnboardFragment looks its views up by id.
 */
public final class FragmentStoreInOnboardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentStoreInOnboardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root takes no layout params from a container until something
    // adds it.
    return new FragmentStoreInOnboardBinding(inflater.inflate(R.layout.fragment_store_in_onboard, null, false));
  }
}
