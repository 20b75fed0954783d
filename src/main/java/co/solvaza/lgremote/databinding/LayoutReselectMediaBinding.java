/*
 * Wraps an inflated layout whose root is a LinearLayoutCompat holding two text views, giving a
 * typed field for each. Callers either use inflate, which hands the new root to bind, or pass an
 * existing root straight to bind. bind checks each required child and throws with the name of the
 * first one it cannot find.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class LayoutReselectMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SFCompactW700TextView btnReSelectMedia;

  @NonNull
  public final LinearLayoutCompat reSelectMedias;

  @NonNull
  public final SFCompactW500TextView txtReSelectMedia;

  private LayoutReselectMediaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SFCompactW700TextView btnReSelectMedia,
      @NonNull LinearLayoutCompat reSelectMedias,
      @NonNull SFCompactW500TextView txtReSelectMedia) {
    this.rootView = rootView;
    this.btnReSelectMedia = btnReSelectMedia;
    this.reSelectMedias = reSelectMedias;
    this.txtReSelectMedia = txtReSelectMedia;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReselectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReselectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards lets the parent supply layout params
    // without attaching yet. Passing true for attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.layout_reselect_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReselectMediaBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds2.btnReSelectMedia;
      SFCompactW700TextView btnReSelectMedia =
          (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReSelectMedia == null) {
        break missingId;
      }

      // reSelectMedias is the root view itself, not a child, so it needs no lookup or null check
      // and holds the same object as rootView.
      LinearLayoutCompat reSelectMedias = (LinearLayoutCompat) rootView;

      id = ViewIds2.txtReSelectMedia;
      SFCompactW500TextView txtReSelectMedia =
          (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtReSelectMedia == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new LayoutReselectMediaBinding((LinearLayoutCompat) rootView, btnReSelectMedia,
          reSelectMedias, txtReSelectMedia);
    }
    // Only the first missing child is reported. If both text views are absent, the message names
    // btnReSelectMedia because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
