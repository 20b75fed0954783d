/*
 * Binds the toolbar layout's child views to typed fields. inflate creates the layout and hands its
 * root to bind, which looks up six required children by ID and builds the holder. bind stops at
 * the first missing child and throws, so a returned binding always has every field set. The root
 * is held twice, as the private root returned by getRoot and as the public rootView, and both
 * point to the same ToolbarView.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import co.solvaza.lgremote.customViews.toolbarview.ToolbarView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ToolbarView root;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout llLeftButton;

  @NonNull
  public final LinearLayout llRightButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ToolbarView rootView;

  @NonNull
  public final AppCompatTextView titleToolbarTextView;

  @NonNull
  public final View vBottomLine;

  private ViewToolbarBinding(@NonNull ToolbarView root, @NonNull View backgroundView,
      @NonNull LinearLayout llLeftButton, @NonNull LinearLayout llRightButton,
      @NonNull ImageView logoImageView, @NonNull ToolbarView rootView,
      @NonNull AppCompatTextView titleToolbarTextView, @NonNull View vBottomLine) {
    this.root = root;
    this.backgroundView = backgroundView;
    this.llLeftButton = llLeftButton;
    this.llRightButton = llRightButton;
    this.logoImageView = logoImageView;
    this.rootView = rootView;
    this.titleToolbarTextView = titleToolbarTextView;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ToolbarView getRoot() {
    return root;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root itself rather than the
    // parent. The root is then added by hand when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id naming the first missing
    // child. For example, if llRightButton is absent, the exception text ends with that ID's
    // resource name, and the lookups after it never run.
    missingId: {
      id = ViewIds2.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ViewIds2.llLeftButton;
      LinearLayout llLeftButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeftButton == null) {
        break missingId;
      }

      id = ViewIds2.llRightButton;
      LinearLayout llRightButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRightButton == null) {
        break missingId;
      }

      id = ViewIds2.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws ClassCastException if the given view is
      // not a ToolbarView.
      ToolbarView rootView_ = (ToolbarView) rootView;

      id = ViewIds2.titleToolbarTextView;
      AppCompatTextView titleToolbarTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarTextView == null) {
        break missingId;
      }

      id = ViewIds2.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ViewToolbarBinding(rootView_, backgroundView, llLeftButton,
          llRightButton, logoImageView, rootView_, titleToolbarTextView, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
