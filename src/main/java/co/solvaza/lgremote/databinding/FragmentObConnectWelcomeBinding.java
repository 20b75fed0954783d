/*
 * View binding for the connect welcome page: inflate creates the layout detached and adds it to
 * the parent if asked, and bind finds the single required btnConnect under the ConstraintLayout
 * root.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.lgremote.R;

/**
 * View binding for fragment_ob_connect_welcome: the welcome page of the connect-TV onboarding and
 * its connect button.
 */
public final class FragmentObConnectWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConnect;

  private FragmentObConnectWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConnect) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObConnectWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObConnectWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the root gets the parent's layout params without
    // being added yet.
    View root = inflater.inflate(R.layout.fragment_ob_connect_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObConnectWelcomeBinding bind(@NonNull View rootView) {
    int id = R.id.btnConnect;
    AppCompatTextView btnConnect = ViewBindings.findChildViewById(rootView, id);
    if (btnConnect == null) {
      // Fails at once with the resource name of the missing id rather than returning a binding
      // with a null button.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast rather than looked up, so bind expects the layout's top view.
    return new FragmentObConnectWelcomeBinding((ConstraintLayout) rootView, btnConnect);
  }
}
