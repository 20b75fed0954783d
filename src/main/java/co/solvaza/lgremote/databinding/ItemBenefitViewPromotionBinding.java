/*
 * Binds an item layout with a LinearLayout root to its icon image and text view, and exposes both
 * as final fields. Inflation and binding of an existing view both run through bind. bind resolves
 * the children in a fixed order and stops at the first one that is absent, so an instance is only
 * built when both children were found.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemBenefitViewPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SFCompactW400TextView textView;

  private ItemBenefitViewPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull SFCompactW400TextView textView) {
    // These references are set once and never reassigned, so the binding stays tied to the single
    // view tree it was built from.
    this.rootView = rootView;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitViewPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached root: there is no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitViewPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, which keeps the returned view as the
    // item root. The manual addView below then requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.item_benefit_view_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitViewPromotionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both children are absent, icon is
      // checked first and is the one named.
      id = ViewIds2.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds2.textView;
      SFCompactW400TextView textView = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemBenefitViewPromotionBinding((LinearLayout) rootView, icon, textView);
    }
    // For example, if icon is present but textView is absent, id is ViewIds2.textView when the
    // break happens, so the message carries textView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
