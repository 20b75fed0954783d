/*
 * Declares typed handles for the views of the fragment_other_apps layout, and the static ways to
 * obtain them. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with LayoutIds.fragment_other_apps. The result is cast to this abstract
 * type, because the data binding mapper picks the concrete subclass. Subclasses locate the views
 * and pass them up through the constructor, so every handle is final and set before any caller can
 * read it.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentOtherAppsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final SFCompactW600TextView btnConnect;

  @NonNull
  public final AppCompatImageView channelConnectImg;

  @NonNull
  public final View contentChannelConnectTxt;

  @NonNull
  public final LottieAnimationView crownBtn;

  @NonNull
  public final AppCompatImageButton deviceBtn;

  @NonNull
  public final RecyclerView listApps;

  @NonNull
  public final SFCompactW500TextView title;

  /**
   * Stores views that a subclass has already found in the inflated tree. Arguments come in field
   * order, which differs from the slot order of the subclass's bindings array, so each subclass
   * must cast the right slot for each parameter.
   */
  public FragmentOtherAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView, SFCompactW600TextView btnConnect, AppCompatImageView channelConnectImg,
      View contentChannelConnectTxt, LottieAnimationView crownBtn, AppCompatImageButton deviceBtn,
      RecyclerView listApps, SFCompactW500TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnConnect = btnConnect;
    this.channelConnectImg = channelConnectImg;
    this.contentChannelConnectTxt = contentChannelConnectTxt;
    this.crownBtn = crownBtn;
    this.deviceBtn = deviceBtn;
    this.listApps = listApps;
    this.title = title;
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Goes through the deprecated overload with a null component, so the tree is inflated with no
    // parent and left unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the mapper returns a subclass of this type for this layout id.
    return (FragmentOtherAppsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_other_apps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOtherAppsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_other_apps, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one, again with a null component.
   */
  public static FragmentOtherAppsBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOtherAppsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtherAppsBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_other_apps);
  }
}
