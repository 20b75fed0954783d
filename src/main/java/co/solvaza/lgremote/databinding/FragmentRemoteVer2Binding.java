/*
 * Holds typed, final references to the 28 identified views of the fragment_remote_ver2 layout, so
 * callers can reach the remote's buttons, pager, switches and ad container without looking views
 * up by id. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * LayoutIds.fragment_remote_ver2. Every bind overload ends in ViewDataBinding.bind with the same
 * id. In both cases the concrete subclass that comes back is created by the data binding
 * framework, not by this class. Subclasses find the views and pass them up through the single
 * constructor, which assigns each field once.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.solvaza.lgremote.customViews.SFCompactW700TextView;
import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentRemoteVer2Binding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, and subclasses cast binding slot 28 to this type, so the layout must
   * declare a LinearLayout under this id or construction fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ControlButton backBtn;

  @NonNull
  public final DotsIndicator circleIndicator;

  @NonNull
  public final AppCompatImageButton deviceBtn;

  @NonNull
  public final AppCompatImageButton downBtn;

  @NonNull
  public final ConstraintLayout floatingButton;

  @NonNull
  public final AppCompatImageView floatingPromotion;

  @NonNull
  public final SFCompactW700TextView floatingText;

  @NonNull
  public final AppCompatImageView gestureImg;

  @NonNull
  public final ControlButton homeBtn;

  @NonNull
  public final ControlButton invisibleBtn;

  @NonNull
  public final ControlButton largeControl;

  @NonNull
  public final AppCompatImageButton leftBtn;

  @NonNull
  public final ControlButton okBtn;

  @NonNull
  public final RelativeLayout okControlSwitch;

  @NonNull
  public final ConstraintLayout okControlView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final LottieAnimationView premiumBtn;

  @NonNull
  public final ViewPager2 remoteViewPager;

  @NonNull
  public final AppCompatImageButton rightBtn;

  @NonNull
  public final CardView switchControl;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final RelativeLayout switchView;

  /**
   * topGuideline and topGuideline4 are held as plain View, so callers get only View methods on
   * them unless they cast.
   */
  @NonNull
  public final View topGuideline;

  @NonNull
  public final View topGuideline4;

  @NonNull
  public final RelativeLayout trackingGestureSwitch;

  @NonNull
  public final RelativeLayout trackingGestureView;

  @NonNull
  public final AppCompatImageButton upBtn;

  /**
   * Views arrive in alphabetical parameter order, which differs from the slot order subclasses
   * use. Many parameters share a type, such as six ControlButton and six AppCompatImageButton, so
   * swapping two arguments still compiles but silently wires the wrong view to a field.
   */
  public FragmentRemoteVer2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView, ControlButton backBtn, DotsIndicator circleIndicator,
      AppCompatImageButton deviceBtn, AppCompatImageButton downBtn,
      ConstraintLayout floatingButton, AppCompatImageView floatingPromotion,
      SFCompactW700TextView floatingText, AppCompatImageView gestureImg, ControlButton homeBtn,
      ControlButton invisibleBtn, ControlButton largeControl, AppCompatImageButton leftBtn,
      ControlButton okBtn, RelativeLayout okControlSwitch, ConstraintLayout okControlView,
      ConstraintLayout parentView, LottieAnimationView premiumBtn, ViewPager2 remoteViewPager,
      AppCompatImageButton rightBtn, CardView switchControl, AppCompatImageView switchIcon,
      RelativeLayout switchView, View topGuideline, View topGuideline4,
      RelativeLayout trackingGestureSwitch, RelativeLayout trackingGestureView,
      AppCompatImageButton upBtn) {
    // The superclass gets the binding component, the root and the count of observed local fields
    // before any view field is assigned; the subclasses shown pass 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.backBtn = backBtn;
    this.circleIndicator = circleIndicator;
    this.deviceBtn = deviceBtn;
    this.downBtn = downBtn;
    this.floatingButton = floatingButton;
    this.floatingPromotion = floatingPromotion;
    this.floatingText = floatingText;
    this.gestureImg = gestureImg;
    this.homeBtn = homeBtn;
    this.invisibleBtn = invisibleBtn;
    this.largeControl = largeControl;
    this.leftBtn = leftBtn;
    this.okBtn = okBtn;
    this.okControlSwitch = okControlSwitch;
    this.okControlView = okControlView;
    this.parentView = parentView;
    this.premiumBtn = premiumBtn;
    this.remoteViewPager = remoteViewPager;
    this.rightBtn = rightBtn;
    this.switchControl = switchControl;
    this.switchIcon = switchIcon;
    this.switchView = switchView;
    this.topGuideline = topGuideline;
    this.topGuideline4 = topGuideline4;
    this.trackingGestureSwitch = trackingGestureSwitch;
    this.trackingGestureView = trackingGestureView;
    this.upBtn = upBtn;
  }

  /**
   * Inflates with no parent, does not attach, and passes a null component by calling the
   * two-argument overload.
   */
  @NonNull
  public static FragmentRemoteVer2Binding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  /**
   * Following LayoutInflater rules, root supplies layout parameters, and the inflated hierarchy is
   * added to it only when attachToRoot is true; the component passed on is null.
   */
  @NonNull
  public static FragmentRemoteVer2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteVer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns the binding the framework builds for it, typed as this
    // abstract class.
    return ViewDataBinding.<FragmentRemoteVer2Binding>inflateInternal(inflater, LayoutIds.fragment_remote_ver2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteVer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRemoteVer2Binding>inflateInternal(inflater, LayoutIds.fragment_remote_ver2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, passing a null
   * component.
   */
  public static FragmentRemoteVer2Binding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRemoteVer2Binding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to ViewDataBinding.bind and narrows the result to this
    // type.
    return (FragmentRemoteVer2Binding)bind(component, view, LayoutIds.fragment_remote_ver2);
  }
}
