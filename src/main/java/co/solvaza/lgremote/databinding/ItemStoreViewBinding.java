/*
 * Wraps the item_store_view layout, a ConstraintLayout holding SKU name, description and price
 * text views plus an end marker view. bind casts the root first, then finds the four children by
 * id and fails on the first one that is absent. btnShareThisApp is the root layout itself, so
 * anything set on it, such as a click listener, applies to the whole item.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ItemStoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * Same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout btnShareThisApp;
  
  @NonNull
  public final AppCompatTextView descriptionTextView;
  
  /**
   * Plain View, so any view type with this id is accepted without a cast.
   */
  @NonNull
  public final View endSkuView;
  
  @NonNull
  public final AppCompatTextView priceTextView;
  
  @NonNull
  public final AppCompatTextView skuTextView;
  
  private ItemStoreViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnShareThisApp, @NonNull AppCompatTextView descriptionTextView, @NonNull View endSkuView, @NonNull AppCompatTextView priceTextView, @NonNull AppCompatTextView skuTextView) {
    this.rootView = rootView;
    this.btnShareThisApp = btnShareThisApp;
    this.descriptionTextView = descriptionTextView;
    this.endSkuView = endSkuView;
    this.priceTextView = priceTextView;
    this.skuTextView = skuTextView;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
  
  @NonNull
  public static ItemStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemStoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root; it is added only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_store_view, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @NonNull
  public static ItemStoreViewBinding bind(@NonNull View rootView) {
    // id holds the view being searched. With descriptionTextView and endSkuView found but
    // priceTextView absent, the throw names ViewIds2.priceTextView.
    int id;
    String missingId;
    // The cast runs before any lookup, so a root of another type throws ClassCastException even if
    // every child exists.
    ConstraintLayout rootView1 = (ConstraintLayout)rootView;
    id = ViewIds2.descriptionTextView;
    AppCompatTextView descriptionTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
    if (descriptionTextView != null) {
      id = ViewIds2.endSkuView;
      View endSkuView = ViewBindings.findChildViewById(rootView, id);
      if (endSkuView != null) {
        id = ViewIds2.priceTextView;
        AppCompatTextView priceTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        if (priceTextView != null) {
          id = ViewIds2.skuTextView;
          AppCompatTextView skuTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
          if (skuTextView != null)
            return new ItemStoreViewBinding(rootView1, rootView1, descriptionTextView, endSkuView, priceTextView, skuTextView);
        } 
      } 
    } 
    // Reached only after one of the four lookups returned null.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
