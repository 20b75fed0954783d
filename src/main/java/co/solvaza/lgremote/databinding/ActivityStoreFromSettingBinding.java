/*
 * Binds the activity_store_from_setting layout and exposes nine required child views: a list, an
 * image, several text views, a toolbar container, a back label and a plain marker view. inflate
 * builds the tree and passes it to bind. bind checks the nine IDs in the order the fields are
 * declared, stops at the first one absent and throws NullPointerException naming it. It constructs
 * the object only when every lookup succeeded.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityStoreFromSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class under this ID without breaking the
   * lookup.
   */
  @NonNull
  public final View endSkuView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView privacyTextView;

  @NonNull
  public final AppCompatTextView subscriptionTitleTextView;

  @NonNull
  public final AppCompatTextView termConditionTextView;

  @NonNull
  public final AppCompatTextView termTextView;

  /**
   * A FrameLayout found directly by ID, not a binding of an included layout.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView txtBack;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private ActivityStoreFromSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View endSkuView, @NonNull ImageView imgTop, @NonNull RecyclerView listView,
      @NonNull AppCompatTextView privacyTextView, @NonNull AppCompatTextView subscriptionTitleTextView,
      @NonNull AppCompatTextView termConditionTextView, @NonNull AppCompatTextView termTextView,
      @NonNull FrameLayout toolbar, @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.endSkuView = endSkuView;
    this.imgTop = imgTop;
    this.listView = listView;
    this.privacyTextView = privacyTextView;
    this.subscriptionTitleTextView = subscriptionTitleTextView;
    this.termConditionTextView = termConditionTextView;
    this.termTextView = termTextView;
    this.toolbar = toolbar;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreFromSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFromSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually so that root is the store layout itself.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activity_store_from_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreFromSettingBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nine lookups, so the throw at the end reports exactly the
    // lookup that failed.
    int id;
    missingId: {
      id = ViewIds2.endSkuView;
      // There is no cast here, so this lookup fails only when the ID is absent, never because of
      // the view's class.
      View endSkuView = ViewBindings.findChildViewById(rootView, id);
      if (endSkuView == null) {
        break missingId;
      }

      id = ViewIds2.imgTop;
      // This and the casts below throw ClassCastException when the view found has another class.
      // That error differs from the NullPointerException thrown for a missing ID.
      ImageView imgTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = ViewIds2.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds2.privacyTextView;
      AppCompatTextView privacyTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = ViewIds2.subscriptionTitleTextView;
      AppCompatTextView subscriptionTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleTextView == null) {
        break missingId;
      }

      id = ViewIds2.termConditionTextView;
      AppCompatTextView termConditionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termConditionTextView == null) {
        break missingId;
      }

      id = ViewIds2.termTextView;
      AppCompatTextView termTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termTextView == null) {
        break missingId;
      }

      id = ViewIds2.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds2.txtBack;
      TextView txtBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if rootView is not a ConstraintLayout, even
      // after all nine children were found.
      return new ActivityStoreFromSettingBinding((ConstraintLayout) rootView, endSkuView, imgTop,
          listView, privacyTextView, subscriptionTitleTextView, termConditionTextView, termTextView,
          toolbar, txtBack);
    }
    // Example: if the first eight lookups succeed and txtBack is missing, id equals
    // ViewIds2.txtBack, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
