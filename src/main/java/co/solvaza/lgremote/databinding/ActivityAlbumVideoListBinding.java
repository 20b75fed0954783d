/*
 * Binds the album video list screen: it inflates that layout and resolves, by id, an ad container,
 * the video RecyclerView, two text views, an image and two included sub-layouts into final fields.
 * inflate builds the tree and passes it to bind; bind can also be called directly on a tree
 * inflated elsewhere. bind walks the required children in a fixed order and throws on the first
 * one absent, so every field of a returned holder is set. The included reselect-media and toolbar
 * layouts are exposed through their own binding objects.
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

public final class ActivityAlbumVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final RecyclerView albumVideoList;

  @NonNull
  public final SFCompactW400TextView contentVideoTxt;

  /**
   * Binding for the included reselect-media layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutReselectMediaBinding layoutReselectMedia;

  @NonNull
  public final AppCompatImageView lookingVideoImg;

  @NonNull
  public final SFCompactW600TextView lookingVideoTxt;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  private ActivityAlbumVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull RecyclerView albumVideoList,
      @NonNull SFCompactW400TextView contentVideoTxt,
      @NonNull LayoutReselectMediaBinding layoutReselectMedia,
      @NonNull AppCompatImageView lookingVideoImg, @NonNull SFCompactW600TextView lookingVideoTxt,
      @NonNull ViewToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.adView = adView;
    this.albumVideoList = albumVideoList;
    this.contentVideoTxt = contentVideoTxt;
    this.layoutReselectMedia = layoutReselectMedia;
    this.lookingVideoImg = lookingVideoImg;
    this.lookingVideoTxt = lookingVideoTxt;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same view that bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; the root is added by hand below, which needs a non-null
    // parent when the flag is true, while passing parent still lets the root take its layout
    // params.
    View root = inflater.inflate(LayoutIds.activity_album_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumVideoListBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view. For example, if
    // only toolbarView is absent, every earlier field resolves and the error names toolbarView.
    missingId: {
      id = R.id.adView;
      LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.albumVideoList;
      RecyclerView albumVideoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (albumVideoList == null) {
        break missingId;
      }

      id = R.id.contentVideoTxt;
      SFCompactW400TextView contentVideoTxt = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentVideoTxt == null) {
        break missingId;
      }

      id = R.id.layoutReselectMedia;
      View layoutReselectMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutReselectMedia == null) {
        break missingId;
      }
      // Binding the include here also validates its children, so a missing view inside it throws
      // from LayoutReselectMediaBinding.bind.
      LayoutReselectMediaBinding binding_layoutReselectMedia = LayoutReselectMediaBinding.bind(layoutReselectMedia);

      id = R.id.lookingVideoImg;
      AppCompatImageView lookingVideoImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lookingVideoImg == null) {
        break missingId;
      }

      id = R.id.lookingVideoTxt;
      SFCompactW600TextView lookingVideoTxt = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (lookingVideoTxt == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityAlbumVideoListBinding((ConstraintLayout) rootView, adView, albumVideoList,
          contentVideoTxt, binding_layoutReselectMedia, lookingVideoImg, lookingVideoTxt,
          binding_toolbarView);
    }
    // The message carries the full resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
