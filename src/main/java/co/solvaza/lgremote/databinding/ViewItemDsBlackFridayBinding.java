/*
 * Binds the view_item_ds_black_friday layout, whose LinearLayout root must hold one required
 * child, skuNameTextView, of the SFCompactW400TextView class. It follows the same path as the
 * other item bindings: inflate without attaching, attach if asked, then look the child up once and
 * fail if it is absent.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewItemDsBlackFridayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SFCompactW400TextView skuNameTextView;

  private ViewItemDsBlackFridayBinding(@NonNull LinearLayout rootView,
      @NonNull SFCompactW400TextView skuNameTextView) {
    this.rootView = rootView;
    this.skuNameTextView = skuNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDsBlackFridayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsBlackFridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_item_ds_black_friday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsBlackFridayBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only possible failure message names skuNameTextView.
    missingId: {
      id = ViewIds2.skuNameTextView;
      SFCompactW400TextView skuNameTextView = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewItemDsBlackFridayBinding((LinearLayout) rootView, skuNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
