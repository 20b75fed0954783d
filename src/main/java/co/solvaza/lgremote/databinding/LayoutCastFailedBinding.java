/*
 * Holds references to the views of layout_cast_failed, a ConstraintLayout with a close icon, two
 * bold text views and a regular-weight message. inflate produces the layout and passes its root to
 * bind, which finds the four views by id in order and builds the holder only when all of them
 * exist. bind never returns null: it either returns a complete binding or throws, naming the first
 * missing view.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class LayoutCastFailedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which types it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final AppCompatImageView icClosePairing;
  
  @NonNull
  public final SFCompactW700TextView txtErrorInfo;
  
  @NonNull
  public final SFCompactW700TextView txtGuildDevicePair;
  
  @NonNull
  public final SFCompactW400TextView txtPairingMsg;
  
  private LayoutCastFailedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icClosePairing, @NonNull SFCompactW700TextView txtErrorInfo, @NonNull SFCompactW700TextView txtGuildDevicePair, @NonNull SFCompactW400TextView txtPairingMsg) {
    this.rootView = rootView;
    this.icClosePairing = icClosePairing;
    this.txtErrorInfo = txtErrorInfo;
    this.txtGuildDevicePair = txtGuildDevicePair;
    this.txtPairingMsg = txtPairingMsg;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
  
  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root; it is attached afterwards only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_cast_failed, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @NonNull
  public static LayoutCastFailedBinding bind(@NonNull View rootView) {
    // id is updated before each search. If icClosePairing and txtErrorInfo exist but
    // txtGuildDevicePair does not, txtPairingMsg is never searched and the exception reports
    // ViewIds2.txtGuildDevicePair.
    int id;
    String missingId;
    id = ViewIds2.icClosePairing;
    AppCompatImageView icClosePairing = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
    if (icClosePairing != null) {
      id = ViewIds2.txtErrorInfo;
      // The cast requires the view with this id to be an SFCompactW700TextView; any other type
      // throws ClassCastException instead of the missing-view exception.
      SFCompactW700TextView txtErrorInfo = (SFCompactW700TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtErrorInfo != null) {
        id = ViewIds2.txtGuildDevicePair;
        SFCompactW700TextView txtGuildDevicePair = (SFCompactW700TextView)ViewBindings.findChildViewById(rootView, id);
        if (txtGuildDevicePair != null) {
          id = ViewIds2.txtPairingMsg;
          SFCompactW400TextView txtPairingMsg = (SFCompactW400TextView)ViewBindings.findChildViewById(rootView, id);
          if (txtPairingMsg != null)
            return new LayoutCastFailedBinding((ConstraintLayout)rootView, icClosePairing, txtErrorInfo, txtGuildDevicePair, txtPairingMsg);
        } 
      } 
    } 
    // Turning the id into its resource name can itself throw if the id is not found in the
    // resources.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
