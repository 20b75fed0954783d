/*
 * Gives typed access to the view_music_item layout: a shapeable thumbnail, an artist-and-duration
 * text and a name text under a ConstraintLayout root. inflate creates the tree and calls bind.
 * bind looks up the three children by id, and exposes the root a second time as mainView instead
 * of looking it up. If any child is missing, bind throws with that child's resource name.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ViewMusicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgThumnail;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView txtArtistDuration;

  @NonNull
  public final SFCompactW600TextView txtName;

  private ViewMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgThumnail, @NonNull ConstraintLayout mainView,
      @NonNull AppCompatTextView txtArtistDuration, @NonNull SFCompactW600TextView txtName) {
    this.rootView = rootView;
    this.imgThumnail = imgThumnail;
    this.mainView = mainView;
    this.txtArtistDuration = txtArtistDuration;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent; attachToParent
    // true needs a non-null parent below.
    View root = inflater.inflate(LayoutIds.view_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // If a lookup fails, control leaves this block with id still set to the failed lookup's id.
    missingId: {
      id = ViewIds2.imgThumnail;
      ShapeableImageView imgThumnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumnail == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot fail and does not change id; if
      // txtArtistDuration is then missing, the message names txtArtistDuration. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = ViewIds2.txtArtistDuration;
      AppCompatTextView txtArtistDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtArtistDuration == null) {
        break missingId;
      }

      id = ViewIds2.txtName;
      SFCompactW600TextView txtName = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through mainView, as the public field, so
      // both refer to one view.
      return new ViewMusicItemBinding((ConstraintLayout) rootView, imgThumnail, mainView,
          txtArtistDuration, txtName);
    }
    // Names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
