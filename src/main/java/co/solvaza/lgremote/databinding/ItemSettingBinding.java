/*
 * Provides typed access to the views of the item_setting row, whose root is the app's
 * ControlButton. Callers either inflate the row or pass an already inflated root to bind. bind
 * finds the icon, switch and name label among the root's descendants, in that order. A successful
 * bind returns a holder whose fields never change, and a missing view ends in an exception that
 * names it.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ControlButton rootView;
  
  @NonNull
  public final AppCompatImageView iconImage;
  
  /**
   * The binding only holds this switch and sets no listener or state on it.
   */
  @NonNull
  public final SwitchCompat itemSwitch;
  
  @NonNull
  public final AppCompatTextView nameTextView;
  
  private ItemSettingBinding(@NonNull ControlButton rootView, @NonNull AppCompatImageView iconImage, @NonNull SwitchCompat itemSwitch, @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.itemSwitch = itemSwitch;
    this.nameTextView = nameTextView;
  }
  
  @Override
  @NonNull
  public ControlButton getRoot() {
    return this.rootView;
  }
  
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root; the row is attached afterwards only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_setting, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at the throw it holds the first view found missing.
    // With iconImage present but itemSwitch absent, the message names ViewIds2.itemSwitch and
    // nameTextView is never searched.
    int id;
    String missingId;
    id = ViewIds2.iconImage;
    AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
    if (iconImage != null) {
      id = ViewIds2.itemSwitch;
      SwitchCompat itemSwitch = (SwitchCompat)ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch != null) {
        id = ViewIds2.nameTextView;
        AppCompatTextView nameTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        // The root cast requires the row root to be a ControlButton; any other root type throws
        // ClassCastException.
        if (nameTextView != null)
          return new ItemSettingBinding((ControlButton)rootView, iconImage, itemSwitch, nameTextView);
      } 
    } 
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
