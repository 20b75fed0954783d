/*
 * Gives typed access to the view_mini_controller layout: three image buttons, a thumbnail image,
 * two ProgressBar views, a name text and an inner ConstraintLayout. The inflate overloads create
 * the tree and pass it to bind. bind resolves all eight children in a fixed order and returns a
 * binding only if every one is present; otherwise it throws with the resource name of the first
 * missing id. The fields are final references into that tree, so UI updates made through them show
 * in the inflated layout.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ViewMiniControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPlay;

  @NonNull
  public final AppCompatImageButton btnPrevious;

  @NonNull
  public final AppCompatImageView imgThumnailMedia;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain ProgressBar like progressBar, so any SeekBar-specific calls need a cast by
   * the caller.
   */
  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * A separate ConstraintLayout found by id below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Called only from bind with all eight children already confirmed non-null.
   */
  private ViewMiniControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnNext, @NonNull AppCompatImageButton btnPlay,
      @NonNull AppCompatImageButton btnPrevious, @NonNull AppCompatImageView imgThumnailMedia,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar seekBar,
      @NonNull AppCompatTextView txtName, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.imgThumnailMedia = imgThumnailMedia;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.txtName = txtName;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // contributes only layout params.
    View root = inflater.inflate(LayoutIds.view_mini_controller, parent, false);
    // A null parent with attachToParent true would fail here, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniControllerBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order (btnNext, btnPlay, btnPrevious, imgThumnailMedia, progressBar,
    // seekBar, txtName, viewContainer); if several are missing, only the first in this order is
    // reported, because id is overwritten before each lookup.
    missingId: {
      id = ViewIds2.btnNext;
      AppCompatImageButton btnNext = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds2.btnPlay;
      AppCompatImageButton btnPlay = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = ViewIds2.btnPrevious;
      AppCompatImageButton btnPrevious = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = ViewIds2.imgThumnailMedia;
      AppCompatImageView imgThumnailMedia = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumnailMedia == null) {
        break missingId;
      }

      id = ViewIds2.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds2.seekBar;
      ProgressBar seekBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds2.txtName;
      AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Unlike rootView, this container is looked up by id, so it must exist as a descendant with
      // that id.
      id = ViewIds2.viewContainer;
      ConstraintLayout viewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ViewMiniControllerBinding((ConstraintLayout) rootView, btnNext, btnPlay,
          btnPrevious, imgThumnailMedia, progressBar, seekBar, txtName, viewContainer);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
