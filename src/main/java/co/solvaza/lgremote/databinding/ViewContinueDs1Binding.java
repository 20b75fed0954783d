/*
 * Binds a LinearLayout-rooted layout that exposes a price text view and a RelativeLayout
 * container. inflate creates it, and bind resolves both children, throwing with the resource name
 * of a missing one.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ViewContinueDs1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtDesPrice;

  @NonNull
  public final RelativeLayout viewContinue;

  private ViewContinueDs1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtDesPrice, @NonNull RelativeLayout viewContinue) {
    this.rootView = rootView;
    this.txtDesPrice = txtDesPrice;
    this.viewContinue = viewContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContinueDs1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContinueDs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.view_continue_ds1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContinueDs1Binding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      // txtDesPrice is checked first, so if both children are missing the message names
      // txtDesPrice.
      id = ViewIds2.txtDesPrice;
      AppCompatTextView txtDesPrice =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesPrice == null) {
        break missingId;
      }

      id = ViewIds2.viewContinue;
      // A view with this id that is not a RelativeLayout makes the cast throw ClassCastException
      // instead of reaching the missing-view error.
      RelativeLayout viewContinue = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContinue == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. It is both what getRoot returns and the view the children
      // were found under.
      return new ViewContinueDs1Binding((LinearLayout) rootView, txtDesPrice, viewContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
