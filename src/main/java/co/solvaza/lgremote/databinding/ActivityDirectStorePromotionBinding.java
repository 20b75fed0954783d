/*
 * Declares typed fields for the views of the activity_direct_store_promotion layout on top of the
 * data-binding runtime and supplies static inflate and bind entry points. The constructor only
 * stores the views it is given. Instances come from ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which use the layout id to have the data-binding mapper create the
 * concrete subclass. The non-deprecated entry points read DataBinderMapperHolder.mapper before
 * delegating, and each of them passes a null component.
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
import co.solvaza.lgremote.customViews.timerview.TimerView;

import com.andexert.library.RippleView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class ActivityDirectStorePromotionBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final RippleView closeButton;

  @NonNull
  public final TimerView dsCountdownTimer;

  @NonNull
  public final SFCompactW700TextView dsTitle;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatImageView imgHeader;

  /**
   * Holds the binding of an included layout rather than a plain View. The concrete subclass sets
   * it to null when no view was mapped for it.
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
   * _localFieldCount tells the runtime how many observable fields this binding tracks.
   */
  public ActivityDirectStorePromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView bottomSheet, RippleView closeButton,
      TimerView dsCountdownTimer, SFCompactW700TextView dsTitle, View gradientView,
      AppCompatImageView imgHeader, LayoutTermPolicyBinding layoutTermPolicy,
      ConstraintLayout parentLayout, RecyclerView rvDirectStore,
      RecyclerView rvDirectStoreBenefit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.dsCountdownTimer = dsCountdownTimer;
    this.dsTitle = dsTitle;
    this.gradientView = gradientView;
    this.imgHeader = imgHeader;
    this.layoutTermPolicy = layoutTermPolicy;
    this.parentLayout = parentLayout;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
  }

  @NonNull
  public static ActivityDirectStorePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure it is initialized first.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Calls the deprecated two-argument overload with a null component, which means no parent and
    // no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityDirectStorePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component, so no custom binding component is involved.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityDirectStorePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns whatever binding the mapper creates for
    // it, typed as this class.
    return ViewDataBinding.<ActivityDirectStorePromotionBinding>inflateInternal(inflater, LayoutIds.activity_direct_store_promotion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDirectStorePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityDirectStorePromotionBinding>inflateInternal(inflater, LayoutIds.activity_direct_store_promotion, null, false, component);
  }

  public static ActivityDirectStorePromotionBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates to the component overload with null, after the mapper has been read.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDirectStorePromotionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind asks the mapper for the binding registered for this layout id over an
    // existing view. The cast expects the mapper to return a subclass of this type.
    return (ActivityDirectStorePromotionBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_direct_store_promotion);
  }
}
