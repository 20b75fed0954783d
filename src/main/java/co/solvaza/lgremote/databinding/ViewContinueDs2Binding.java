/*
 * Binds the continue layout to typed fields so callers do not need repeated findViewById calls.
 * The root is a LinearLayout holding a price text view and a RelativeLayout. Callers either call
 * inflate, which builds the layout and passes it to bind, or call bind on a view they already
 * have. bind checks each required child and returns a binding, or throws and names the first id it
 * could not find.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewContinueDs2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout continueContainer;

  @NonNull
  public final AppCompatTextView txtDesPrice;

  @NonNull
  public final RelativeLayout viewContinue;

  private ViewContinueDs2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continueContainer, @NonNull AppCompatTextView txtDesPrice,
      @NonNull RelativeLayout viewContinue) {
    this.rootView = rootView;
    this.continueContainer = continueContainer;
    this.txtDesPrice = txtDesPrice;
    this.viewContinue = viewContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContinueDs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContinueDs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the view is attached by hand
    // below. If attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.view_continue_ds2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContinueDs2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. When a break leaves the labeled block, the message
    // after it names exactly the view that was missing.
    missingId: {
      LinearLayout continueContainer = (LinearLayout) rootView;

      id = ViewIds2.txtDesPrice;
      AppCompatTextView txtDesPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesPrice == null) {
        break missingId;
      }

      id = ViewIds2.viewContinue;
      RelativeLayout viewContinue = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContinue == null) {
        break missingId;
      }

      return new ViewContinueDs2Binding((LinearLayout) rootView, continueContainer, txtDesPrice,
          viewContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
