/*
 * Exposes three text views of the fragment_review_dialog layout, tvNo, tvNotNow and tvYes, as
 * final fields that the constructor assigns once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both keyed by
 * LayoutIds.fragment_review_dialog, so the returned subclass comes from the framework.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentReviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final SFCompactW700TextView tvNo;

  /**
   * tvNotNow is an SFCompactW400TextView while tvNo and tvYes are SFCompactW700TextView, and the
   * subclass cast must match these types.
   */
  @NonNull
  public final SFCompactW400TextView tvNotNow;

  @NonNull
  public final SFCompactW700TextView tvYes;

  /**
   * Parameters run tvNo, tvNotNow, tvYes. The two SFCompactW700TextView parameters can be swapped
   * without a compile error, so callers must keep this order.
   */
  public FragmentReviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SFCompactW700TextView tvNo, SFCompactW400TextView tvNotNow, SFCompactW700TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvNotNow = tvNotNow;
    this.tvYes = tvYes;
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Inflates with a null parent and a null component, without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The inflated view joins root only when attachToRoot is true; a null component is passed on.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id and returns the framework-built binding, typed as this class.
    return ViewDataBinding.<FragmentReviewDialogBinding>inflateInternal(inflater, LayoutIds.fragment_review_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot.
    return ViewDataBinding.<FragmentReviewDialogBinding>inflateInternal(inflater, LayoutIds.fragment_review_dialog, null, false, component);
  }

  public static FragmentReviewDialogBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Binds an existing view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentReviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result.
    return (FragmentReviewDialogBinding)bind(component, view, LayoutIds.fragment_review_dialog);
  }
}
