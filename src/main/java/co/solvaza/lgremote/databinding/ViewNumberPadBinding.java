/*
 * Declares the data-binding type for the view_number_pad layout, exposing a ControlButton, a title
 * text and one bindable String, content. The concrete setContent lives in a subclass; this class
 * only stores mContent and returns it. Each inflate and bind overload ends in a ViewDataBinding
 * static call with this layout id, passing either a caller-given binding component or null.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

/**
 * Abstract, so inflate and bind return an instance of a subclass chosen by the data binding
 * library.
 */
public abstract class ViewNumberPadBinding extends ViewDataBinding {
  @NonNull
  public final ControlButton mainView;

  @NonNull
  public final SFCompactW600TextView titleSection;

  /**
   * Set by the subclass's setContent; getContent returns whatever value was last stored, or null
   * if none was set.
   */
  protected String mContent;

  public ViewNumberPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControlButton mainView, SFCompactW600TextView titleSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.titleSection = titleSection;
  }

  /**
   * Implementations must store the value in mContent and schedule a rebind so the title text
   * follows it.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static ViewNumberPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches the mapper holder so it is initialized before inflating.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With a null second argument this resolves to the deprecated two-argument overload, so it
    // inflates with no root, no attaching and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the layout detached; the cast holds because the library creates the binding class
    // registered for this layout.
    return (ViewNumberPadBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.view_number_pad, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewNumberPadBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.view_number_pad, root, attachToRoot, bindingComponent);
  }

  public static ViewNumberPadBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Binds an already inflated view with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static ViewNumberPadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Uses the same layout id as inflation, so the view must come from the view_number_pad layout.
    return (ViewNumberPadBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.view_number_pad);
  }
}
