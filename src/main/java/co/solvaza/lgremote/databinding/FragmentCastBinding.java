/*
 * Declares the binding type for the fragment_cast layout. It holds public references to the title,
 * the device and crown buttons and the ad view, plus the bindings of three included cast-section
 * layouts (audio, photo, video) and an included native-ad layout. As with the other data bindings
 * here, the plain inflate and bind overloads pass a null component to deprecated overloads. Those
 * inflate or bind with LayoutIds.fragment_cast and cast the result. nativeAdsContainer is the only
 * field marked Nullable.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentCastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adView;

  /**
   * This field is the binding of an included layout rather than a view; the subclass sets its
   * content, icon and sub text.
   */
  @NonNull
  public final ViewCastSectionBinding audioView;

  @NonNull
  public final LottieAnimationView crownBtn;

  @NonNull
  public final AppCompatImageButton deviceBtn;

  /**
   * Annotated Nullable, unlike every other field in this class.
   */
  @Nullable
  public final ItemAppNativeAdsBinding nativeAdsContainer;

  @NonNull
  public final ViewCastSectionBinding photoView;

  @NonNull
  public final SFCompactW500TextView title;

  @NonNull
  public final ViewCastSectionBinding videoView;

  /**
   * _localFieldCount is 4 in the subclass shown here, one for each included binding whose changes
   * it listens to.
   */
  public FragmentCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView, ViewCastSectionBinding audioView, LottieAnimationView crownBtn,
      AppCompatImageButton deviceBtn, ItemAppNativeAdsBinding nativeAdsContainer,
      ViewCastSectionBinding photoView, SFCompactW500TextView title,
      ViewCastSectionBinding videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.audioView = audioView;
    this.crownBtn = crownBtn;
    this.deviceBtn = deviceBtn;
    this.nativeAdsContainer = nativeAdsContainer;
    this.photoView = photoView;
    this.title = title;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Uses a null binding component, as do all the non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentCastBinding>inflateInternal(inflater, LayoutIds.fragment_cast, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCastBinding>inflateInternal(inflater, LayoutIds.fragment_cast, root, attachToRoot, component);
  }

  public static FragmentCastBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCastBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, hence the cast.
    return (FragmentCastBinding)bind(component, view, LayoutIds.fragment_cast);
  }
}
