/*
 * Declares the typed view fields for a data-binding layout on top of ViewDataBinding, along with
 * static inflate and bind entry points that all target the same layout id. The non-deprecated
 * overloads pass a null binding component to the deprecated ones. Those call ViewDataBinding to
 * inflate or bind the tree and return the binding registered for that layout. The class is
 * abstract; a subclass finds the views and passes them up through the public constructor, which
 * fills the fields.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.andexert.library.RippleView;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentNativeHelpUsGrowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat adsContainer;

  @NonNull
  public final RippleView btnContinue;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHeart;

  @NonNull
  public final AppCompatImageView imgRating;

  @NonNull
  public final ConstraintLayout rltOnboardContinue;

  @NonNull
  public final SFCompactW400TextView txtContent;

  @NonNull
  public final SFCompactW700TextView txtTitle;

  /**
   * Takes views that a subclass has already located; _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observed fields by it.
   */
  public FragmentNativeHelpUsGrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat adsContainer, RippleView btnContinue, AppCompatImageView imgClose,
      AppCompatImageView imgHeart, AppCompatImageView imgRating, ConstraintLayout rltOnboardContinue,
      SFCompactW400TextView txtContent, SFCompactW700TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.imgHeart = imgHeart;
    this.imgRating = imgRating;
    this.rltOnboardContinue = rltOnboardContinue;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentNativeHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the two-argument overload taking an Object component, so the root is inflated
    // with no parent, left unattached, and given a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentNativeHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards to the four-argument overload with a null component; root and attachToRoot pass
    // through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentNativeHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentNativeHelpUsGrowBinding>inflateInternal(inflater, LayoutIds.fragment_native_help_us_grow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNativeHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentNativeHelpUsGrowBinding>inflateInternal(inflater, LayoutIds.fragment_native_help_us_grow, null, false, component);
  }

  public static FragmentNativeHelpUsGrowBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards to the two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentNativeHelpUsGrowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns its base type for the binding matching this layout id, hence
    // the cast to this class.
    return (FragmentNativeHelpUsGrowBinding)bind(component, view, LayoutIds.fragment_native_help_us_grow);
  }
}
