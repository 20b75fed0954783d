/*
 * Binds the activity_photo_list layout, rooted in a ConstraintLayout, to typed fields. bind
 * resolves five children in order: two LinearLayouts, an included reselect-media layout, a
 * RecyclerView and an included toolbar. Each of the two includes is found as a plain View and
 * wrapped in its own binding class. Their inner views are therefore reached through
 * layoutReselectMedia and toolbarView rather than through this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ActivityPhotoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout botomView;

  /**
   * Nested binding whose root is the view found under ViewIds2.layoutReselectMedia.
   */
  @NonNull
  public final LayoutReselectMediaBinding layoutReselectMedia;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ViewToolbarBinding toolbarView;

  private ActivityPhotoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull LinearLayout botomView,
      @NonNull LayoutReselectMediaBinding layoutReselectMedia, @NonNull RecyclerView photoList,
      @NonNull ViewToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.adView = adView;
    this.botomView = botomView;
    this.layoutReselectMedia = layoutReselectMedia;
    this.photoList = photoList;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(LayoutIds.activity_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break the message names the missing view.
    int id;
    missingId: {
      id = ViewIds2.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds2.botomView;
      LinearLayout botomView = ViewBindings.findChildViewById(rootView, id);
      if (botomView == null) {
        break missingId;
      }

      id = ViewIds2.layoutReselectMedia;
      // Found as a plain View because it is handed straight to the nested binding rather than
      // stored.
      View layoutReselectMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutReselectMedia == null) {
        break missingId;
      }
      // Any exception thrown by LayoutReselectMediaBinding.bind surfaces here, before photoList
      // and toolbarView are checked.
      LayoutReselectMediaBinding binding_layoutReselectMedia = LayoutReselectMediaBinding.bind(layoutReselectMedia);

      id = ViewIds2.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = ViewIds2.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      // Reached only when all five lookups succeeded. The cast assumes the root is a
      // ConstraintLayout.
      return new ActivityPhotoListBinding((ConstraintLayout) rootView, adView, botomView,
          binding_layoutReselectMedia, photoList, binding_toolbarView);
    }
    // Reached only through a break; resolves the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
