/*
 * Holds typed references to the views of the device-list dialog layout, so callers reach them
 * without repeated lookups. inflate inflates LayoutIds.dialog_list_devices and passes the root to
 * bind, or a caller can use bind directly on a root that is already inflated. bind looks up twelve
 * child views by id and checks each one for null. It builds the binding only once every view is
 * found; a missing view raises an exception that names its id. The instance keeps no state beyond
 * these final references, and getRoot returns the root ConstraintLayout.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root view through getRoot.
 */
public final class DialogListDevicesBinding implements ViewBinding {
  /**
   * This is the inflated root itself. It is private and exposed through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView imgFound;

  @NonNull
  public final AppCompatImageView imgNotFound;

  @NonNull
  public final SFCompactW400TextView listDeviceTxt;

  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final NestedScrollView noConnectedDeviceView;

  @NonNull
  public final AppCompatImageButton refreshBtn;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppCompatTextView txtNoConnection;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private DialogListDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView imgFound,
      @NonNull AppCompatImageView imgNotFound, @NonNull SFCompactW400TextView listDeviceTxt,
      @NonNull RecyclerView listDevices, @NonNull FrameLayout nativeAdContainer,
      @NonNull NestedScrollView noConnectedDeviceView, @NonNull AppCompatImageButton refreshBtn,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull AppCompatTextView txtNoConnection,
      @NonNull ConstraintLayout viewBottom, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.container = container;
    this.imgFound = imgFound;
    this.imgNotFound = imgNotFound;
    this.listDeviceTxt = listDeviceTxt;
    this.listDevices = listDevices;
    this.nativeAdContainer = nativeAdContainer;
    this.noConnectedDeviceView = noConnectedDeviceView;
    this.refreshBtn = refreshBtn;
    this.swipeContainer = swipeContainer;
    this.txtNoConnection = txtNoConnection;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always returns the layout's own root rather than the parent, which is the view
    // bind must search from. Attaching is done by hand below when requested.
    View root = inflater.inflate(LayoutIds.dialog_list_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListDevicesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message can name the
    // view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below. Control leaves the block
    // normally only through the return once all twelve views are found.
    missingId: {
      id = ViewIds2.container;
      // The cast assumes the layout gives this id to a ConstraintLayout. A view of another type
      // causes a ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds2.imgFound;
      LottieAnimationView imgFound = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (imgFound == null) {
        break missingId;
      }

      id = ViewIds2.imgNotFound;
      AppCompatImageView imgNotFound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = ViewIds2.listDeviceTxt;
      SFCompactW400TextView listDeviceTxt = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (listDeviceTxt == null) {
        break missingId;
      }

      id = ViewIds2.listDevices;
      RecyclerView listDevices = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listDevices == null) {
        break missingId;
      }

      id = ViewIds2.nativeAdContainer;
      FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = ViewIds2.noConnectedDeviceView;
      NestedScrollView noConnectedDeviceView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (noConnectedDeviceView == null) {
        break missingId;
      }

      id = ViewIds2.refreshBtn;
      AppCompatImageButton refreshBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = ViewIds2.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = ViewIds2.txtNoConnection;
      AppCompatTextView txtNoConnection = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoConnection == null) {
        break missingId;
      }

      id = ViewIds2.viewBottom;
      ConstraintLayout viewBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = ViewIds2.viewTop;
      ConstraintLayout viewTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a ConstraintLayout.
      return new DialogListDevicesBinding((ConstraintLayout) rootView, container, imgFound,
          imgNotFound, listDeviceTxt, listDevices, nativeAdContainer, noConnectedDeviceView,
          refreshBtn, swipeContainer, txtNoConnection, viewBottom, viewTop);
    }
    // Only reached after a break, with id still set to the failed lookup. For example, if
    // refreshBtn is absent, getResourceName turns ViewIds2.refreshBtn into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
