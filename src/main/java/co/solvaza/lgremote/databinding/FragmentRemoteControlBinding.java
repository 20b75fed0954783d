/*
 * Declares typed handles for the 23 views of the fragment_remote_control layout, including its
 * root, plus the static inflate and bind entry points. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with LayoutIds.fragment_remote_control
 * and casts the result to this abstract type. The data binding mapper chooses the subclass.
 * Subclasses find the views and hand them to the constructor, so each handle is final and set
 * exactly once.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentRemoteControlBinding extends ViewDataBinding {
  @NonNull
  public final ControlButton backwardBtn;

  @NonNull
  public final ControlButton ccBtn;

  @NonNull
  public final AppCompatImageButton downChannelBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ControlButton exitBtn;

  @NonNull
  public final ControlButton forwardBtn;

  @NonNull
  public final AppCompatTextView highlightTxt;

  @NonNull
  public final ControlButton inputBtn;

  @NonNull
  public final ControlButton keyboardBtn;

  @NonNull
  public final ControlButton menuBtn;

  @NonNull
  public final AppCompatImageButton minusVolumeBtn;

  @NonNull
  public final ControlButton muteBtn;

  @NonNull
  public final ControlButton pauseBtn;

  @NonNull
  public final ControlButton playBtn;

  @NonNull
  public final AppCompatImageButton plusVolumeBtn;

  @NonNull
  public final ControlButton powerBtn;

  /**
   * Root of the layout. Both subclasses fill it from slot 0 of their bindings array, while every
   * other handle comes from a slot looked up by view id.
   */
  @NonNull
  public final ConstraintLayout remoteView;

  @NonNull
  public final ControlButton settingBtn;

  /**
   * The two guideline handles are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View topGuideline2;

  @NonNull
  public final View topGuideline3;

  @NonNull
  public final AppCompatImageButton upChannelBtn;

  @NonNull
  public final ConstraintLayout viewChannel;

  @NonNull
  public final ConstraintLayout viewVolumn;

  /**
   * The 23 views arrive in alphabetical order of field name, not in bindings-array order, so a
   * subclass must cast the matching slot for each position. Swapping two arguments of the same
   * type would still compile but store the wrong view.
   */
  public FragmentRemoteControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ControlButton backwardBtn, ControlButton ccBtn,
      AppCompatImageButton downChannelBtn, EditText editText, ControlButton exitBtn,
      ControlButton forwardBtn, AppCompatTextView highlightTxt, ControlButton inputBtn,
      ControlButton keyboardBtn, ControlButton menuBtn, AppCompatImageButton minusVolumeBtn,
      ControlButton muteBtn, ControlButton pauseBtn, ControlButton playBtn,
      AppCompatImageButton plusVolumeBtn, ControlButton powerBtn, ConstraintLayout remoteView,
      ControlButton settingBtn, View topGuideline2, View topGuideline3,
      AppCompatImageButton upChannelBtn, ConstraintLayout viewChannel,
      ConstraintLayout viewVolumn) {
    // _localFieldCount is the number of observable fields the base class tracks; both subclasses
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backwardBtn = backwardBtn;
    this.ccBtn = ccBtn;
    this.downChannelBtn = downChannelBtn;
    this.editText = editText;
    this.exitBtn = exitBtn;
    this.forwardBtn = forwardBtn;
    this.highlightTxt = highlightTxt;
    this.inputBtn = inputBtn;
    this.keyboardBtn = keyboardBtn;
    this.menuBtn = menuBtn;
    this.minusVolumeBtn = minusVolumeBtn;
    this.muteBtn = muteBtn;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.plusVolumeBtn = plusVolumeBtn;
    this.powerBtn = powerBtn;
    this.remoteView = remoteView;
    this.settingBtn = settingBtn;
    this.topGuideline2 = topGuideline2;
    this.topGuideline3 = topGuideline3;
    this.upChannelBtn = upChannelBtn;
    this.viewChannel = viewChannel;
    this.viewVolumn = viewVolumn;
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With a null component and a null parent, the tree is inflated unattached and with no binding
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the mapper returns a subclass of this type for
    // LayoutIds.fragment_remote_control.
    return (FragmentRemoteControlBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_remote_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRemoteControlBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_remote_control, null, false, component);
  }

  /**
   * Binds an already inflated tree instead of creating one, with a null component.
   */
  public static FragmentRemoteControlBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemoteControlBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_remote_control);
  }
}
