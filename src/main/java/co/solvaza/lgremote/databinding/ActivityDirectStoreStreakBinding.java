/*
 * Data-binding base type for the streak store screen: it holds the views its layout exposes and
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * Each non-deprecated factory first reads DataBinderMapperHolder.mapper. It then calls its
 * deprecated twin with a null component, and that twin passes this screen's layout ID to
 * ViewDataBinding's inflateInternal or bind. Instances come from a subclass, which finds the views
 * and hands them to the constructor.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.andexert.library.RippleView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class ActivityDirectStoreStreakBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final RippleView closeButton;

  @NonNull
  public final SFCompactW700TextView dsTitle;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatImageView imgHeader;

  /**
   * This is the binding of an included layout rather than a raw view, so that layout's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final RecyclerView rvDirectStoreBenefit;

  /**
   * The subclass calls this with views it has already found in the inflated tree. It passes the
   * component, root and local field count to ViewDataBinding and stores each reference unchanged.
   */
  public ActivityDirectStoreStreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheet, RippleView closeButton, SFCompactW700TextView dsTitle,
      View gradientView, AppCompatImageView imgHeader, LayoutTermPolicyBinding layoutTermPolicy,
      ConstraintLayout parentLayout, RecyclerView rvDirectStore, RecyclerView rvDirectStoreBenefit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.dsTitle = dsTitle;
    this.gradientView = gradientView;
    this.imgHeader = imgHeader;
    this.layoutTermPolicy = layoutTermPolicy;
    this.parentLayout = parentLayout;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
  }

  @NonNull
  public static ActivityDirectStoreStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the holder forces its static initialisation; no component is passed on.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component is passed on, and attachToRoot is forwarded as given.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDirectStoreStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal is generic, so its result comes back as this type without an
    // explicit cast.
    return inflateInternal(inflater, LayoutIds.activity_direct_store_streak, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectStoreStreakBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With no parent and no attachment, the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDirectStoreStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for the parent with attach false means the root is neither attached nor given
    // layout parameters from a container.
    return inflateInternal(inflater, LayoutIds.activity_direct_store_streak, null, false, component);
  }

  public static ActivityDirectStoreStreakBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component is forwarded, and the layout ID is supplied below so the library can pick
    // the binding for this view.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDirectStoreStreakBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type, hence the cast down to this one.
    return (ActivityDirectStoreStreakBinding) bind(component, view, LayoutIds.activity_direct_store_streak);
  }
}
