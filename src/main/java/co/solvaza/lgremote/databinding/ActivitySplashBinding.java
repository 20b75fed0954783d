/*
 * Binds the activity_splash layout, which holds an image, a container for ads and a progress bar
 * under a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind checks
 * content, then linearAds, then splashLoading, and throws on the first one it cannot find. A
 * returned binding therefore always has all three fields set.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView content;

  @NonNull
  public final LinearLayout linearAds;

  @NonNull
  public final ProgressBar splashLoading;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView content, @NonNull LinearLayout linearAds,
      @NonNull ProgressBar splashLoading) {
    this.rootView = rootView;
    this.content = content;
    this.linearAds = linearAds;
    this.splashLoading = splashLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_splash, parent, false);
    if (attachToParent) {
      // Adding the view separately keeps root pointing at the inflated layout; a null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below, with id still holding the ID that was not found.
    missingId: {
      id = ViewIds2.content;
      // A null result means no view below rootView carries this ID. A view of another class with
      // this ID makes the cast throw ClassCastException instead.
      AppCompatImageView content = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds2.linearAds;
      LinearLayout linearAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearAds == null) {
        break missingId;
      }

      id = ViewIds2.splashLoading;
      ProgressBar splashLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (splashLoading == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, content, linearAds,
          splashLoading);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
