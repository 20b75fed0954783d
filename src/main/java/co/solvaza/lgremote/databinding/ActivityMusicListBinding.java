/*
 * Binds the activity_music_list layout, rooted in a ConstraintLayout, to typed fields. inflate
 * creates the view tree and hands it to bind. bind resolves six plain views and one included
 * toolbar, and stops at the first id that is missing. The toolbar is stored as a
 * ViewToolbarBinding rather than a View, so the views inside it are reached through toolbarView's
 * own fields.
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
import unnamed.ViewIds2;

public final class ActivityMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final SFCompactW400TextView contentAudioTxt;

  @NonNull
  public final AppCompatImageView lookingAudioImg;

  @NonNull
  public final SFCompactW600TextView lookingAudioTxt;

  @NonNull
  public final RecyclerView musicList;

  /**
   * Nested binding whose root is the view found under ViewIds2.toolbarView in bind.
   */
  @NonNull
  public final ViewToolbarBinding toolbarView;

  private ActivityMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull LinearLayout bottomView,
      @NonNull SFCompactW400TextView contentAudioTxt, @NonNull AppCompatImageView lookingAudioImg,
      @NonNull SFCompactW600TextView lookingAudioTxt, @NonNull RecyclerView musicList,
      @NonNull ViewToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomView = bottomView;
    this.contentAudioTxt = contentAudioTxt;
    this.lookingAudioImg = lookingAudioImg;
    this.lookingAudioTxt = lookingAudioTxt;
    this.musicList = musicList;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does. Either way the returned
    // binding wraps the layout root, not the parent, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order from adView to toolbarView; only the first missing one is
      // reported.
      id = ViewIds2.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds2.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds2.contentAudioTxt;
      SFCompactW400TextView contentAudioTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentAudioTxt == null) {
        break missingId;
      }

      id = ViewIds2.lookingAudioImg;
      AppCompatImageView lookingAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (lookingAudioImg == null) {
        break missingId;
      }

      id = ViewIds2.lookingAudioTxt;
      SFCompactW600TextView lookingAudioTxt = ViewBindings.findChildViewById(rootView, id);
      if (lookingAudioTxt == null) {
        break missingId;
      }

      id = ViewIds2.musicList;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = ViewIds2.toolbarView;
      // Looked up as a plain View and then wrapped, so ViewToolbarBinding.bind, not this method,
      // resolves the views inside the toolbar.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      ViewToolbarBinding binding_toolbarView = ViewToolbarBinding.bind(toolbarView);

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityMusicListBinding((ConstraintLayout) rootView, adView, bottomView,
          contentAudioTxt, lookingAudioImg, lookingAudioTxt, musicList, binding_toolbarView);
    }
    // Reached only through a break; converts the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
