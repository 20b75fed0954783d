/*
 * Binds activity_video_list, which holds two LinearLayouts, a RecyclerView and two included
 * layouts wrapped in their own binding classes. bind looks up the five IDs in order. For each
 * included layout it finds the root as a plain View and passes it to that layout's bind before
 * moving on. A missing ID ends the search with a NullPointerException that names it, so a returned
 * object has every field filled.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * A binding of the included reselect-media layout. Its children are reached through this object
   * rather than by searching rootView again.
   */
  @NonNull
  public final LayoutReselectMediaBinding layoutReselectMedia;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final RecyclerView videoList;

  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull LinearLayout bottomView,
      @NonNull LayoutReselectMediaBinding layoutReselectMedia,
      @NonNull ViewToolbarBinding toolbarView, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomView = bottomView;
    this.layoutReselectMedia = layoutReselectMedia;
    this.toolbarView = toolbarView;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root still has to be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual addView keeps root equal to the inflated layout; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the throw below can name the first missing view.
    int id;
    missingId: {
      id = ViewIds2.adView;
      LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds2.bottomView;
      LinearLayout bottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds2.layoutReselectMedia;
      // The included layout's root is fetched untyped because only its ID matters here; the typed
      // access comes from the nested binding.
      View layoutReselectMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutReselectMedia == null) {
        break missingId;
      }
      // Runs before toolbarView and videoList are checked, so the nested binding is built even
      // when a later lookup fails and the method then throws.
      LayoutReselectMediaBinding binding_layoutReselectMedia = LayoutReselectMediaBinding.bind(layoutReselectMedia);

      id = ViewIds2.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      id = ViewIds2.videoList;
      RecyclerView videoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The nested bindings are passed instead of their raw views, so the fields expose whole
      // sub-layouts.
      return new ActivityVideoListBinding((ConstraintLayout) rootView, adView, bottomView,
          binding_layoutReselectMedia, binding_toolbarView, videoList);
    }
    // Example: if videoList is absent, id equals ViewIds2.videoList, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
