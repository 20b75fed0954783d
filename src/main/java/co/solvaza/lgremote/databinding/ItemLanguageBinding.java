/*
 * Binds a language list item whose root is a LinearLayoutCompat holding a checkbox and a title
 * text view. Inflation and binding of an existing view both end in bind. bind checks both children
 * and throws a NullPointerException naming the first one that is absent. The root is exposed
 * twice: through getRoot and through the public rootView field, which hold the same object.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import co.solvaza.lgremote.customViews.RobotoW500TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RobotoW500TextView title;

  private ItemLanguageBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat rootView,
      @NonNull RobotoW500TextView title) {
    // rootView_ backs getRoot, while the public rootView field gets the same view from bind, so
    // writes through either reach the one root.
    this.rootView_ = rootView_;
    this.checkbox = checkbox;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root, not parent. parent must be non-null when
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds2.checkbox;
      // checkbox is looked up first, so if both children are absent, the error names the checkbox
      // id.
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the public rootView field needs no lookup and
      // cannot trigger the missing-view error. A root of another type throws ClassCastException.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = ViewIds2.title;
      RobotoW500TextView title = (RobotoW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object is passed twice: once for getRoot and once as the public rootView
      // field.
      return new ItemLanguageBinding((LinearLayoutCompat) rootView, checkbox, rootView2, title);
    }
    // For example, if checkbox is found but title is not, id is ViewIds2.title, and that resource
    // name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
