/*
 * Gives typed access to the view_media_item layout, whose ConstraintLayout root holds a single
 * required image view. inflate builds the tree and delegates to bind, which either finds the image
 * by id or throws with its resource name.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ViewMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  private ViewMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgThumbnail) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; it is attached below only when attachToParent
    // is true, and in that case parent must be non-null.
    View root = inflater.inflate(LayoutIds.view_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaItemBinding bind(@NonNull View rootView) {
    // Resolve the required child; if missing, it is reported by its resource name.
    int id;
    // With one child, the only way to reach the error path is a missing imgThumbnail.
    missingId: {
      id = ViewIds2.imgThumbnail;
      AppCompatImageView imgThumbnail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewMediaItemBinding((ConstraintLayout) rootView, imgThumbnail);
    }
    // id still holds ViewIds2.imgThumbnail at this point, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
