/*
 * Binds the view_item_ds_onboard_april_two layout, a RelativeLayout root with nine required
 * children: a RippleView from the com.andexert library, three LinearLayout containers and five
 * text views of the SFCompactW500, W600 and W700 classes. inflate builds the view tree and hands
 * its root to bind, while bind can also be called on a root inflated elsewhere. bind resolves each
 * child once, in field order, and throws naming the first id it cannot find, so a returned binding
 * always has every field set.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.andexert.library.RippleView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewItemDsOnboardAprilTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although named like the LinearLayout fields, this child is bound as a RippleView, so the
   * layout must declare that class under this id or the cast in bind fails.
   */
  @NonNull
  public final RippleView linearDSOnboardItemFull;

  @NonNull
  public final LinearLayout linearDSOnboardItemFullTrial;

  @NonNull
  public final LinearLayout linearDSOnboardItemShort;

  @NonNull
  public final LinearLayout linearDSOnboardSelector;

  @NonNull
  public final SFCompactW500TextView txtDSOnboardItemFullDescription;

  @NonNull
  public final SFCompactW600TextView txtDSOnboardItemFullTitle;

  @NonNull
  public final SFCompactW500TextView txtDSOnboardItemShortDescription;

  @NonNull
  public final SFCompactW600TextView txtDSOnboardItemShortTitle;

  @NonNull
  public final SFCompactW700TextView txtDSTrialDayForFree;

  private ViewItemDsOnboardAprilTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView linearDSOnboardItemFull,
      @NonNull LinearLayout linearDSOnboardItemFullTrial,
      @NonNull LinearLayout linearDSOnboardItemShort,
      @NonNull LinearLayout linearDSOnboardSelector,
      @NonNull SFCompactW500TextView txtDSOnboardItemFullDescription,
      @NonNull SFCompactW600TextView txtDSOnboardItemFullTitle,
      @NonNull SFCompactW500TextView txtDSOnboardItemShortDescription,
      @NonNull SFCompactW600TextView txtDSOnboardItemShortTitle,
      @NonNull SFCompactW700TextView txtDSTrialDayForFree) {
    this.rootView = rootView;
    this.linearDSOnboardItemFull = linearDSOnboardItemFull;
    this.linearDSOnboardItemFullTrial = linearDSOnboardItemFullTrial;
    this.linearDSOnboardItemShort = linearDSOnboardItemShort;
    this.linearDSOnboardSelector = linearDSOnboardSelector;
    this.txtDSOnboardItemFullDescription = txtDSOnboardItemFullDescription;
    this.txtDSOnboardItemFullTitle = txtDSOnboardItemFullTitle;
    this.txtDSOnboardItemShortDescription = txtDSOnboardItemShortDescription;
    this.txtDSOnboardItemShortTitle = txtDSOnboardItemShortTitle;
    this.txtDSTrialDayForFree = txtDSTrialDayForFree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDsOnboardAprilTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsOnboardAprilTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from the parent while still
    // returning the layout's own root rather than the parent.
    View root = inflater.inflate(LayoutIds.view_item_ds_onboard_april_two, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsOnboardAprilTwoBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the error path can name the child that was missing.
    int id;
    // The first missing child ends the block; for example, if txtDSOnboardItemShortTitle is
    // absent, txtDSTrialDayForFree is never searched and the message names
    // txtDSOnboardItemShortTitle.
    missingId: {
      id = ViewIds2.linearDSOnboardItemFull;
      // findChildViewById searches the descendants of rootView, not rootView itself; a view of the
      // wrong class under this id throws ClassCastException.
      RippleView linearDSOnboardItemFull = (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (linearDSOnboardItemFull == null) {
        break missingId;
      }

      id = ViewIds2.linearDSOnboardItemFullTrial;
      LinearLayout linearDSOnboardItemFullTrial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearDSOnboardItemFullTrial == null) {
        break missingId;
      }

      id = ViewIds2.linearDSOnboardItemShort;
      LinearLayout linearDSOnboardItemShort = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearDSOnboardItemShort == null) {
        break missingId;
      }

      id = ViewIds2.linearDSOnboardSelector;
      LinearLayout linearDSOnboardSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearDSOnboardSelector == null) {
        break missingId;
      }

      id = ViewIds2.txtDSOnboardItemFullDescription;
      // Each text view is cast to its exact class, so a layout that declares the right id with a
      // different one of the three SFCompact classes fails here.
      SFCompactW500TextView txtDSOnboardItemFullDescription =
          (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDSOnboardItemFullDescription == null) {
        break missingId;
      }

      id = ViewIds2.txtDSOnboardItemFullTitle;
      SFCompactW600TextView txtDSOnboardItemFullTitle =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDSOnboardItemFullTitle == null) {
        break missingId;
      }

      id = ViewIds2.txtDSOnboardItemShortDescription;
      SFCompactW500TextView txtDSOnboardItemShortDescription =
          (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDSOnboardItemShortDescription == null) {
        break missingId;
      }

      id = ViewIds2.txtDSOnboardItemShortTitle;
      SFCompactW600TextView txtDSOnboardItemShortTitle =
          (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDSOnboardItemShortTitle == null) {
        break missingId;
      }

      id = ViewIds2.txtDSTrialDayForFree;
      SFCompactW700TextView txtDSTrialDayForFree =
          (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDSTrialDayForFree == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ViewItemDsOnboardAprilTwoBinding((RelativeLayout) rootView,
          linearDSOnboardItemFull, linearDSOnboardItemFullTrial, linearDSOnboardItemShort,
          linearDSOnboardSelector, txtDSOnboardItemFullDescription, txtDSOnboardItemFullTitle,
          txtDSOnboardItemShortDescription, txtDSOnboardItemShortTitle, txtDSTrialDayForFree);
    }
    // The resource name of the failed id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
