/*
 * Builds the view holder for a store subscription row from item_store_subscription, whose root is
 * a RippleView. inflate creates the layout and defers to bind. bind resolves the cancel label,
 * description, container, price, icon and title by id, in that order. rippleViewSubs is never
 * looked up: it is the root itself, so it and getRoot return the same object. If any looked-up
 * view is missing, bind throws with that view's resource name.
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
import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.andexert.library.RippleView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ItemStoreSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;
  
  @NonNull
  public final SFCompactW600TextView clickToCancel;
  
  @NonNull
  public final SFCompactW400TextView descriptionTextView;
  
  @NonNull
  public final LinearLayout itemSubsView;
  
  @NonNull
  public final SFCompactW600TextView priceTextView;
  
  /**
   * Same instance as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final RippleView rippleViewSubs;
  
  @NonNull
  public final AppCompatImageView skuIcon;
  
  @NonNull
  public final SFCompactW700TextView skuTextView;
  
  private ItemStoreSubscriptionBinding(@NonNull RippleView rootView, @NonNull SFCompactW600TextView clickToCancel, @NonNull SFCompactW400TextView descriptionTextView, @NonNull LinearLayout itemSubsView, @NonNull SFCompactW600TextView priceTextView, @NonNull RippleView rippleViewSubs, @NonNull AppCompatImageView skuIcon, @NonNull SFCompactW700TextView skuTextView) {
    this.rootView = rootView;
    this.clickToCancel = clickToCancel;
    this.descriptionTextView = descriptionTextView;
    this.itemSubsView = itemSubsView;
    this.priceTextView = priceTextView;
    this.rippleViewSubs = rippleViewSubs;
    this.skuIcon = skuIcon;
    this.skuTextView = skuTextView;
  }
  
  @Override
  @NonNull
  public RippleView getRoot() {
    return this.rootView;
  }
  
  @NonNull
  public static ItemStoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemStoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root; it is added to parent only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_store_subscription, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @NonNull
  public static ItemStoreSubscriptionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a fall-through reports the first absent view. If
    // priceTextView is missing, skuIcon and skuTextView are never searched and the message names
    // ViewIds2.priceTextView.
    int id;
    String missingId;
    id = ViewIds2.clickToCancel;
    SFCompactW600TextView clickToCancel = (SFCompactW600TextView)ViewBindings.findChildViewById(rootView, id);
    if (clickToCancel != null) {
      id = ViewIds2.descriptionTextView;
      SFCompactW400TextView descriptionTextView = (SFCompactW400TextView)ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView != null) {
        id = ViewIds2.item_subs_view;
        LinearLayout itemSubsView = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (itemSubsView != null) {
          id = ViewIds2.priceTextView;
          SFCompactW600TextView priceTextView = (SFCompactW600TextView)ViewBindings.findChildViewById(rootView, id);
          if (priceTextView != null) {
            // The root doubles as this field, so there is no lookup or null check, and id keeps
            // the priceTextView value here.
            RippleView rippleViewSubs = (RippleView)rootView;
            id = ViewIds2.skuIcon;
            AppCompatImageView skuIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (skuIcon != null) {
              id = ViewIds2.skuTextView;
              SFCompactW700TextView skuTextView = (SFCompactW700TextView)ViewBindings.findChildViewById(rootView, id);
              // All six lookups have succeeded; the root is passed twice, once as rootView and
              // once as rippleViewSubs.
              if (skuTextView != null)
                return new ItemStoreSubscriptionBinding((RippleView)rootView, clickToCancel, descriptionTextView, itemSubsView, priceTextView, rippleViewSubs, skuIcon, skuTextView);
            } 
          } 
        } 
      } 
    } 
    // Only a null lookup leads here; a wrong view type fails earlier at its cast.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
