/*
 * Declares the data-binding type for a native ad item layout: eight final view fields handed in by
 * a subclass constructor, plus static factories. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with this layout's ID and a null component; the one-argument
 * form also passes no parent and no attachment. bind likewise hands the view and layout ID to
 * ViewDataBinding's static bind and casts the result.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

/**
 * Abstract, so callers obtain instances only through the static methods, never with new.
 */
public abstract class ItemAppNativeAdsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCta;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final MediaView ivContent;

  @NonNull
  public final ShapeableImageView ivSubContent;

  @NonNull
  public final SFCompactW700TextView tvContent;

  @NonNull
  public final SFCompactW700TextView tvCta;

  @NonNull
  public final SFCompactW400TextView tvSubContent;

  @NonNull
  public final NativeAdView viewNativeAds;

  /**
   * _localFieldCount goes to the superclass with the root and component; the eight views are
   * stored without any null check, so a subclass must pass them in this parameter order.
   */
  public ItemAppNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCta, MaterialCardView cvImage, MediaView ivContent, ShapeableImageView ivSubContent,
      SFCompactW700TextView tvContent, SFCompactW700TextView tvCta,
      SFCompactW400TextView tvSubContent, NativeAdView viewNativeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCta = cvCta;
    this.cvImage = cvImage;
    this.ivContent = ivContent;
    this.ivSubContent = ivSubContent;
    this.tvContent = tvContent;
    this.tvCta = tvCta;
    this.tvSubContent = tvSubContent;
    this.viewNativeAds = viewNativeAds;
  }

  /**
   * Routes through the deprecated two-argument form with a null component.
   */
  @NonNull
  public static ItemAppNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  /**
   * Delegates to the four-argument form with a null component.
   */
  @NonNull
  public static ItemAppNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemAppNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's ID so that inflateInternal inflates and binds the matching layout.
    return ViewDataBinding.<ItemAppNativeAdsBinding>inflateInternal(inflater, LayoutIds.item_app_native_ads, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppNativeAdsBinding>inflateInternal(inflater, LayoutIds.item_app_native_ads, null, false, component);
  }

  /**
   * Binds without a component, taking the same path as passing null to the two-argument form.
   */
  public static ItemAppNativeAdsBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ItemAppNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID and casts its result to
    // this type.
    return (ItemAppNativeAdsBinding)bind(component, view, LayoutIds.item_app_native_ads);
  }
}
