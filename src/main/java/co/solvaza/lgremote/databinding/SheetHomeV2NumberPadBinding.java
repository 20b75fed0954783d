/*
 * Binds a LinearLayout-rooted sheet whose only required child is a FragmentContainerView, exposed
 * as numberPadContainer. inflate creates the layout and hands it to bind, which throws with the
 * container's resource name when the container is absent.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class SheetHomeV2NumberPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView numberPadContainer;

  private SheetHomeV2NumberPadBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView numberPadContainer) {
    this.rootView = rootView;
    this.numberPadContainer = numberPadContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetHomeV2NumberPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetHomeV2NumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed only when attachToParent is true, since the root is added by the
    // addView call below.
    View root = inflater.inflate(LayoutIds.sheet_home_v2_number_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetHomeV2NumberPadBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds2.numberPadContainer;
      FragmentContainerView numberPadContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      // With a single required child, the error below can only ever name numberPadContainer.
      if (numberPadContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SheetHomeV2NumberPadBinding((LinearLayout) rootView, numberPadContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
