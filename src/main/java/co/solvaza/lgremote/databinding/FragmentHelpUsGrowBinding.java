/*
 * Abstract data-binding base for the help-us-grow layout that holds final references to three
 * image views and two custom text views. A subclass gathers those views and hands them to the
 * constructor. Callers get instances only through the static inflate and bind factories. Where the
 * caller gives no binding component, those factories pass null, and they end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with LayoutIds.fragment_help_us_grow.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentHelpUsGrowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHeart;

  @NonNull
  public final AppCompatImageView imgRating;

  @NonNull
  public final SFCompactW400TextView txtContent;

  @NonNull
  public final SFCompactW700TextView txtTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
   * the subclass tracks; the five views are stored as given, so they must already be resolved.
   */
  public FragmentHelpUsGrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, AppCompatImageView imgHeart, AppCompatImageView imgRating,
      SFCompactW400TextView txtContent, SFCompactW700TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgHeart = imgHeart;
    this.imgRating = imgRating;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper so that it is loaded before inflating.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With the extra null argument this resolves to the two-argument deprecated overload, so the
    // layout is inflated with no parent, unattached, and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards root and attachToRoot unchanged and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding inflateInternal builds; the generic type argument only
    // types the result.
    return ViewDataBinding.<FragmentHelpUsGrowBinding>inflateInternal(inflater, LayoutIds.fragment_help_us_grow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpUsGrowBinding>inflateInternal(inflater, LayoutIds.fragment_help_us_grow, null, false, component);
  }

  public static FragmentHelpUsGrowBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHelpUsGrowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding for the
    // given layout id.
    return (FragmentHelpUsGrowBinding)bind(component, view, LayoutIds.fragment_help_us_grow);
  }
}
