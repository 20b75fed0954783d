/*
 * Binds the item_native_ads layout through the data binding runtime and exposes one FrameLayout
 * field for native ad content. The non-deprecated inflate and bind overloads forward to the
 * deprecated ones with a null binding component. Those end in a ViewDataBinding helper that
 * resolves the layout by its id and returns the binding instance cast to this type.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class ItemNativeAdsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the already resolved view and never reassigned afterwards.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  public ItemNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdsContainer) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass supplies the container after
    // it has mapped the root's views.
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdsContainer = nativeAdsContainer;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper holder; the value itself is not used
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null second argument selects the two-argument deprecated overload, so this path inflates
    // with no parent and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the shared mapper holder; the value itself is not used
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<ItemNativeAdsBinding>inflateInternal(inflater, LayoutIds.item_native_ads, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNativeAdsBinding>inflateInternal(inflater, LayoutIds.item_native_ads, root, attachToRoot, component);
  }

  public static ItemNativeAdsBinding bind(@NonNull View view) {
    // Reads the shared mapper holder; the value itself is not used
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ItemNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for this layout id being an ItemNativeAdsBinding.
    return (ItemNativeAdsBinding)ViewDataBinding.bind(component, view, LayoutIds.item_native_ads);
  }
}
