/*
 * Binds a connectable-device item layout whose root is a ControlButton, holding an image and two
 * text views, to typed fields. Both inflate overloads end in bind. bind resolves the three child
 * views by id, then casts the root, and either returns the binding or throws for the first missing
 * id. rootView and mainView end up as the same ControlButton.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewItemConnectableDeviceBinding implements ViewBinding {
  @NonNull
  private final ControlButton rootView;

  @NonNull
  public final AppCompatImageView connectedImg;

  @NonNull
  public final SFCompactW600TextView deviceConnectionStatusTxt;

  @NonNull
  public final SFCompactW400TextView deviceNameTxt;

  /**
   * Filled from the root itself, not by id lookup, so it is always the same object as getRoot's
   * result.
   */
  @NonNull
  public final ControlButton mainView;

  private ViewItemConnectableDeviceBinding(@NonNull ControlButton rootView,
      @NonNull AppCompatImageView connectedImg,
      @NonNull SFCompactW600TextView deviceConnectionStatusTxt,
      @NonNull SFCompactW400TextView deviceNameTxt, @NonNull ControlButton mainView) {
    this.rootView = rootView;
    this.connectedImg = connectedImg;
    this.deviceConnectionStatusTxt = deviceConnectionStatusTxt;
    this.deviceNameTxt = deviceNameTxt;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ControlButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemConnectableDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemConnectableDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(LayoutIds.view_item_connectable_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemConnectableDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in this order: image, status text, name text. The first one not found
      // ends the block with id still set to its value, and that is what the exception reports.
      id = ViewIds2.connectedImg;
      AppCompatImageView connectedImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (connectedImg == null) {
        break missingId;
      }

      id = ViewIds2.deviceConnectionStatusTxt;
      SFCompactW600TextView deviceConnectionStatusTxt =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionStatusTxt == null) {
        break missingId;
      }

      id = ViewIds2.deviceNameTxt;
      SFCompactW400TextView deviceNameTxt =
          (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTxt == null) {
        break missingId;
      }

      // This cast comes only after all three children are found. A root that is not a
      // ControlButton therefore throws ClassCastException rather than the missing-view error.
      ControlButton mainView = (ControlButton) rootView;

      return new ViewItemConnectableDeviceBinding((ControlButton) rootView, connectedImg,
          deviceConnectionStatusTxt, deviceNameTxt, mainView);
    }
    // Only reached through a break, so id is the first required child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
