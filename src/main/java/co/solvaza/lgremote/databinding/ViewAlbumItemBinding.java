/*
 * Binds a single album entry: it resolves a CardView, a thumbnail ImageView and two text views
 * from a ConstraintLayout root into final fields. inflate builds the tree and hands it to bind,
 * which checks the four children in order and throws on the first one absent, so a returned holder
 * has every field set.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.solvaza.lgremote.R;

public final class ViewAlbumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView imgThumnail;

  @NonNull
  public final SFCompactW600TextView txtAlbumName;

  @NonNull
  public final SFCompactW600TextView txtVideoNumber;

  private ViewAlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardImage,
      @NonNull ImageView imgThumnail, @NonNull SFCompactW600TextView txtAlbumName,
      @NonNull SFCompactW600TextView txtVideoNumber) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imgThumnail = imgThumnail;
    this.txtAlbumName = txtAlbumName;
    this.txtVideoNumber = txtVideoNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate; addView below attaches it, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlbumItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Each lookup sets id first, so a break leaves id on the missing child. For example, if
    // cardImage resolves but imgThumnail does not, the exception names imgThumnail.
    missingId: {
      id = R.id.cardImage;
      CardView cardImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.imgThumnail;
      ImageView imgThumnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumnail == null) {
        break missingId;
      }

      id = R.id.txtAlbumName;
      SFCompactW600TextView txtAlbumName = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumName == null) {
        break missingId;
      }

      id = R.id.txtVideoNumber;
      SFCompactW600TextView txtVideoNumber = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVideoNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here.
      return new ViewAlbumItemBinding((ConstraintLayout) rootView, cardImage, imgThumnail,
          txtAlbumName, txtVideoNumber);
    }
    // The error shows the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
