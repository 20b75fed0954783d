/*
 * View binding for the intro container layout. inflate inflates it unattached, optionally adds it
 * to the parent, and then calls bind. bind resolves the single FragmentContainerView by id and
 * fails with a NullPointerException naming the id if that view is absent.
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

public final class FragmentIntroContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView introViewPager;

  private FragmentIntroContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView introViewPager) {
    this.rootView = rootView;
    this.introViewPager = introViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; a true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.fragment_intro_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds2.introViewPager;
      // Searches the root's descendants; a view with this id but another type fails the cast.
      FragmentContainerView introViewPager = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentIntroContainerBinding((ConstraintLayout) rootView, introViewPager);
    }
    // Reached only through the break above, so id is still the introViewPager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
