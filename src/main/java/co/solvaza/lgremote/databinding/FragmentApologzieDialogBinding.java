/*
 * Declares the binding type for the fragment_apologzie_dialog layout, with public references to
 * its crown animation and close text, and leaves rebinding to a subclass. The non-deprecated
 * inflate and bind overloads pass a null binding component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id, and the data binding library
 * returns the concrete subclass for that id.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentApologzieDialogBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView crownBtn;

  @NonNull
  public final SFCompactW700TextView tvClose;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks; the
   * subclass in this document passes zero.
   */
  public FragmentApologzieDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView crownBtn, SFCompactW700TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crownBtn = crownBtn;
    this.tvClose = tvClose;
  }

  @NonNull
  public static FragmentApologzieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentApologzieDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component, which leads to inflation with no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentApologzieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates this layout with no parent and attachToRoot false, and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentApologzieDialogBinding>inflateInternal(inflater, LayoutIds.fragment_apologzie_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentApologzieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class the library builds for the inflated view.
    return ViewDataBinding.<FragmentApologzieDialogBinding>inflateInternal(inflater, LayoutIds.fragment_apologzie_dialog, root, attachToRoot, component);
  }

  public static FragmentApologzieDialogBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Binds an already-inflated view using a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentApologzieDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (FragmentApologzieDialogBinding)bind(component, view, LayoutIds.fragment_apologzie_dialog);
  }
}
