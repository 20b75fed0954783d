/*
 * Gives typed access to the view_other_app_item layout: a card and an app image under a
 * ConstraintLayout root, which is also exposed as mainView. inflate creates the tree and hands it
 * to bind. bind looks up the card and the image by id and throws with the resource name of the
 * first one missing.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ViewOtherAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final AppCompatImageView imgApp;

  /**
   * The same view as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout mainView;

  private ViewOtherAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull AppCompatImageView imgApp,
      @NonNull ConstraintLayout mainView) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imgApp = imgApp;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(LayoutIds.view_other_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherAppItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so the error path below reports whichever lookup failed.
    missingId: {
      id = ViewIds2.cardImage;
      CardView cardImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = ViewIds2.imgApp;
      AppCompatImageView imgApp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot be the missing view; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      // Reached only when both cardImage and imgApp were found.
      return new ViewOtherAppItemBinding((ConstraintLayout) rootView, cardImage, imgApp, mainView);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
