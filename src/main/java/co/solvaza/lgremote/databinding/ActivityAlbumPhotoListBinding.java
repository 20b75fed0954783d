/*
 * Binds the album photo list screen: it inflates that layout and resolves, by id, an ad container,
 * the photo RecyclerView, two text views, an image and two included sub-layouts into final fields.
 * Callers either use inflate, which builds the view tree and hands it to bind, or call bind on a
 * tree inflated elsewhere. Both paths end in bind, which checks each required child in a fixed
 * order and throws on the first absent one, so a holder never exists with a null field. Included
 * layouts are wrapped in their own binding objects rather than exposed as plain views.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.solvaza.lgremote.R;

/**
 * Holds references only; it keeps no state beyond the views resolved once in bind.
 */
public final class ActivityAlbumPhotoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final RecyclerView albumPhotoList;

  @NonNull
  public final SFCompactW400TextView contentPhotoTxt;

  /**
   * Wraps the included reselect-media layout, so its children are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutReselectMediaBinding layoutReselectMedia;

  @NonNull
  public final AppCompatImageView lookingPhotoImg;

  @NonNull
  public final SFCompactW600TextView lookingPhotoTxt;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  private ActivityAlbumPhotoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull RecyclerView albumPhotoList,
      @NonNull SFCompactW400TextView contentPhotoTxt,
      @NonNull LayoutReselectMediaBinding layoutReselectMedia,
      @NonNull AppCompatImageView lookingPhotoImg, @NonNull SFCompactW600TextView lookingPhotoTxt,
      @NonNull ViewToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.adView = adView;
    this.albumPhotoList = albumPhotoList;
    this.contentPhotoTxt = contentPhotoTxt;
    this.layoutReselectMedia = layoutReselectMedia;
    this.lookingPhotoImg = lookingPhotoImg;
    this.lookingPhotoTxt = lookingPhotoTxt;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is always false
    // here and done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_album_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPhotoListBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view not found. For
    // example, if adView and albumPhotoList resolve but contentPhotoTxt does not, the exception
    // names contentPhotoTxt.
    missingId: {
      id = R.id.adView;
      LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.albumPhotoList;
      RecyclerView albumPhotoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (albumPhotoList == null) {
        break missingId;
      }

      id = R.id.contentPhotoTxt;
      SFCompactW400TextView contentPhotoTxt = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentPhotoTxt == null) {
        break missingId;
      }

      id = R.id.layoutReselectMedia;
      View layoutReselectMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutReselectMedia == null) {
        break missingId;
      }
      // An included layout is found as a plain View, then bound by its own class, which checks
      // that layout's children in turn.
      LayoutReselectMediaBinding binding_layoutReselectMedia = LayoutReselectMediaBinding.bind(layoutReselectMedia);

      id = R.id.lookingPhotoImg;
      AppCompatImageView lookingPhotoImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lookingPhotoImg == null) {
        break missingId;
      }

      id = R.id.lookingPhotoTxt;
      SFCompactW600TextView lookingPhotoTxt = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (lookingPhotoTxt == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityAlbumPhotoListBinding((ConstraintLayout) rootView, adView, albumPhotoList,
          contentPhotoTxt, binding_layoutReselectMedia, lookingPhotoImg, lookingPhotoTxt,
          binding_toolbarView);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
