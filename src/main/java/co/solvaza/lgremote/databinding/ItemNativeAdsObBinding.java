/*
 * Holds typed references to the views of the item_native_ads_ob layout, whose root is an ads SDK
 * NativeAdView holding a MediaView, icon, headline, body, badge and call-to-action. inflate builds
 * the layout, attaches it only on request, and hands the root to bind. bind looks up each child by
 * id in a fixed order and builds the holder only when all seven are found. Any absent child makes
 * bind throw rather than return a partly filled binding.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ItemNativeAdsObBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which types the root as NativeAdView instead of a plain
   * View.
   */
  @NonNull
  private final NativeAdView rootView;
  
  @NonNull
  public final AppCompatTextView adBadge;
  
  @NonNull
  public final SFCompactW400TextView body;
  
  @NonNull
  public final SFCompactW700TextView cta;
  
  /**
   * A layout guideline; it is held only because the layout gives it an id.
   */
  @NonNull
  public final Guideline guildTop;
  
  @NonNull
  public final AppCompatImageView icon;
  
  @NonNull
  public final MediaView mediaView;
  
  @NonNull
  public final SFCompactW700TextView primary;
  
  private ItemNativeAdsObBinding(@NonNull NativeAdView rootView, @NonNull AppCompatTextView adBadge, @NonNull SFCompactW400TextView body, @NonNull SFCompactW700TextView cta, @NonNull Guideline guildTop, @NonNull AppCompatImageView icon, @NonNull MediaView mediaView, @NonNull SFCompactW700TextView primary) {
    this.rootView = rootView;
    this.adBadge = adBadge;
    this.body = body;
    this.cta = cta;
    this.guildTop = guildTop;
    this.icon = icon;
    this.mediaView = mediaView;
    this.primary = primary;
  }
  
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return this.rootView;
  }
  
  @NonNull
  public static ItemNativeAdsObBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemNativeAdsObBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than the parent, which is
    // then attached by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_native_ads_ob, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @NonNull
  public static ItemNativeAdsObBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the nesting falls through it names the first
    // missing view. For example, if icon is absent, mediaView and primary are never searched and
    // the message names ViewIds2.icon.
    int id;
    String missingId;
    id = ViewIds2.ad_badge;
    AppCompatTextView adBadge = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
    if (adBadge != null) {
      id = ViewIds2.body;
      SFCompactW400TextView body = (SFCompactW400TextView)ViewBindings.findChildViewById(rootView, id);
      if (body != null) {
        id = ViewIds2.cta;
        SFCompactW700TextView cta = (SFCompactW700TextView)ViewBindings.findChildViewById(rootView, id);
        if (cta != null) {
          id = ViewIds2.guildTop;
          Guideline guildTop = (Guideline)ViewBindings.findChildViewById(rootView, id);
          if (guildTop != null) {
            id = ViewIds2.icon;
            AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
              id = ViewIds2.media_view;
              MediaView mediaView = (MediaView)ViewBindings.findChildViewById(rootView, id);
              if (mediaView != null) {
                id = ViewIds2.primary;
                SFCompactW700TextView primary = (SFCompactW700TextView)ViewBindings.findChildViewById(rootView, id);
                // Reached only when all seven children are non-null; because the root is cast, a
                // root that is not a NativeAdView throws ClassCastException.
                if (primary != null)
                  return new ItemNativeAdsObBinding((NativeAdView)rootView, adBadge, body, cta, guildTop, icon, mediaView, primary);
              } 
            } 
          } 
        } 
      } 
    } 
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact id.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
}
