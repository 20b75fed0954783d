/*
 * Binds the view_item_ds_onboard layout, a ConstraintLayout root with eleven required children:
 * the nine bound by ViewItemDsBinding under the same ids, plus a CheckBox and an
 * AppCompatImageView. inflate creates the view tree and passes its root to bind; bind resolves
 * each child once, in field order, and throws naming the first id it cannot find. A returned
 * binding therefore holds every child, and callers read the fields instead of searching the tree
 * again.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewItemDsOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when several children are missing and chkBox is among them, the
   * error names chkBox.
   */
  @NonNull
  public final CheckBox chkBox;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout itemView;

  /**
   * Bound as an AppCompatImageView, so the layout must declare an image view of that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final AppCompatImageView layoutBestOffer;

  /**
   * A ConstraintLayout Group whose visibility is applied to all the views it references, so one
   * call toggles them together.
   */
  @NonNull
  public final Group nonTrialGroup;

  @NonNull
  public final AppCompatTextView priceTextView;

  /**
   * Assigned without a cast in bind, so any view class under this id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView skuNameTextView;

  @NonNull
  public final TextView txtTrialDescription;

  @NonNull
  public final TextView txtTrialMain;

  @NonNull
  public final TextView txtTrialTitle;

  private ViewItemDsOnboardBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkBox,
      @NonNull AppCompatTextView descriptionTextView, @NonNull ConstraintLayout itemView,
      @NonNull AppCompatImageView layoutBestOffer, @NonNull Group nonTrialGroup,
      @NonNull AppCompatTextView priceTextView, @NonNull View separator,
      @NonNull AppCompatTextView skuNameTextView, @NonNull TextView txtTrialDescription,
      @NonNull TextView txtTrialMain, @NonNull TextView txtTrialTitle) {
    this.rootView = rootView;
    this.chkBox = chkBox;
    this.descriptionTextView = descriptionTextView;
    this.itemView = itemView;
    this.layoutBestOffer = layoutBestOffer;
    this.nonTrialGroup = nonTrialGroup;
    this.priceTextView = priceTextView;
    this.separator = separator;
    this.skuNameTextView = skuNameTextView;
    this.txtTrialDescription = txtTrialDescription;
    this.txtTrialMain = txtTrialMain;
    this.txtTrialTitle = txtTrialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDsOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDsOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_item_ds_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDsOnboardBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so after a break it still names the missing child.
    int id;
    // Eleven lookups run in order; for example, if layoutBestOffer is absent, the seven after it
    // are skipped and the message names layoutBestOffer.
    missingId: {
      id = ViewIds2.chkBox;
      // findChildViewById searches below rootView; a view of the wrong class under this id throws
      // ClassCastException at the cast.
      CheckBox chkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkBox == null) {
        break missingId;
      }

      id = ViewIds2.descriptionTextView;
      AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds2.itemView;
      ConstraintLayout itemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ViewIds2.layoutBestOffer;
      AppCompatImageView layoutBestOffer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBestOffer == null) {
        break missingId;
      }

      id = ViewIds2.nonTrialGroup;
      Group nonTrialGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (nonTrialGroup == null) {
        break missingId;
      }

      id = ViewIds2.priceTextView;
      AppCompatTextView priceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ViewIds2.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds2.skuNameTextView;
      AppCompatTextView skuNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextView == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialDescription;
      TextView txtTrialDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialDescription == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialMain;
      TextView txtTrialMain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialMain == null) {
        break missingId;
      }

      id = ViewIds2.txtTrialTitle;
      TextView txtTrialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrialTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewItemDsOnboardBinding((ConstraintLayout) rootView, chkBox, descriptionTextView,
          itemView, layoutBestOffer, nonTrialGroup, priceTextView, separator, skuNameTextView,
          txtTrialDescription, txtTrialMain, txtTrialTitle);
    }
    // The full resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
