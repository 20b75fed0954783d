/*
 * Declares the data-binding view fields for the activity_language_select layout and the static
 * entry points that create them. The inflate and bind overloads without a component forward to the
 * deprecated ones with a null component. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The subclass ActivityLanguageSelectBindingImpl fills
 * the constructor from the views it maps out of the inflated root.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.RobotoW400TextView;
import co.solvaza.lgremote.customViews.RobotoW500TextView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class ActivityLanguageSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final LinearLayout layoutDone;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  /**
   * The layout's root ConstraintLayout; ActivityLanguageSelectBindingImpl supplies it from slot 0
   * of its mapped views.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final RobotoW500TextView settingLanguageTitle;

  @NonNull
  public final RobotoW400TextView splashSelectLanguageSubTitle;

  @NonNull
  public final RobotoW400TextView splashSelectLanguageTitle;

  /**
   * _root is the layout root and _localFieldCount is the number of observable fields
   * ViewDataBinding tracks for change listening; the view arguments are stored as given, without
   * checks.
   */
  public ActivityLanguageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, LinearLayout layoutDone, LinearLayoutCompat layoutHeader,
      ConstraintLayout rootView, RecyclerView rvLanguage, RobotoW500TextView settingLanguageTitle,
      RobotoW400TextView splashSelectLanguageSubTitle, RobotoW400TextView splashSelectLanguageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.layoutDone = layoutDone;
    this.layoutHeader = layoutHeader;
    this.rootView = rootView;
    this.rvLanguage = rvLanguage;
    this.settingLanguageTitle = settingLanguageTitle;
    this.splashSelectLanguageSubTitle = splashSelectLanguageSubTitle;
    this.splashSelectLanguageTitle = splashSelectLanguageTitle;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with no parent and a null component, so the root is inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding created for
    // it; when attachToParent is true the root is added to parent.
    return inflateInternal(inflater, LayoutIds.activity_language_select, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.activity_language_select, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using no binding component.
   */
  public static ActivityLanguageSelectBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLanguageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding.bind creates for this layout id is an
    // ActivityLanguageSelectBinding.
    return (ActivityLanguageSelectBinding)bind(component, view, LayoutIds.activity_language_select);
  }
}
