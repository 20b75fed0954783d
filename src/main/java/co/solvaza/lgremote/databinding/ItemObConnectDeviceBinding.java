/*
 * Binding for the item_ob_connect_device row, a FrameLayout root holding a device-name text view
 * and a divider. inflate creates the layout and passes the root to bind, which resolves both
 * children by id and throws if either is absent.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ItemObConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final AppCompatTextView txtDeviceName;
  
  private ItemObConnectDeviceBinding(@NonNull FrameLayout rootView, @NonNull View divider, @NonNull AppCompatTextView txtDeviceName) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtDeviceName = txtDeviceName;
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }
  
  @NonNull
  public static ItemObConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemObConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_ob_connect_device, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @NonNull
  public static ItemObConnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // divider is checked first; if it is missing, id still names it at the throw, otherwise id
    // names txtDeviceName.
    id = ViewIds2.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider != null) {
      id = ViewIds2.txtDeviceName;
      AppCompatTextView txtDeviceName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName != null)
        return new ItemObConnectDeviceBinding((FrameLayout)rootView, divider, txtDeviceName);
    } 
    // Reached only when one of the two lookups returned null.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
