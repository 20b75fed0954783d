/*
 * Binds the activity_direct_store_black_friday layout: the public fields expose a scroll
 * container, offer image and texts, plan list, offer button row, policy links and a separator
 * found under the ConstraintLayout root. inflate creates the view tree without attaching it and
 * passes the root to bind. bind checks the fourteen views one id at a time, in field order. The
 * first id that cannot be found ends the lookups and becomes a NullPointerException carrying that
 * resource's name, so a returned binding never holds a null view.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ActivityDirectStoreBlackFridayBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind stores the same root object in the public rootView field too.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final AppCompatImageView imgBlackFriday;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout rltGetOffer;

  /**
   * Same object as rootView_, because the root layout carries this id and bind assigns it to both
   * fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so its lookup involves no cast and can only fail by being absent.
   */
  @NonNull
  public final View separatorTermPolicy;

  @NonNull
  public final SFCompactW600TextView txtBlackFridayOffer;

  @NonNull
  public final SFCompactW600TextView txtBlackFridayTime;

  @NonNull
  public final AppCompatTextView txtPrivacyPolicy;

  @NonNull
  public final SFCompactW500TextView txtSubsTitle;

  @NonNull
  public final AppCompatTextView txtTermAndCondition;

  @NonNull
  public final AppCompatTextView txtTermContent;

  @NonNull
  public final SFCompactW700TextView txtTitle;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private ActivityDirectStoreBlackFridayBinding(@NonNull ConstraintLayout rootView_,
      @NonNull NestedScrollView contentScroll, @NonNull AppCompatImageView exitButton,
      @NonNull AppCompatImageView imgBlackFriday, @NonNull RecyclerView listView,
      @NonNull RelativeLayout rltGetOffer, @NonNull ConstraintLayout rootView,
      @NonNull View separatorTermPolicy, @NonNull SFCompactW600TextView txtBlackFridayOffer,
      @NonNull SFCompactW600TextView txtBlackFridayTime,
      @NonNull AppCompatTextView txtPrivacyPolicy, @NonNull SFCompactW500TextView txtSubsTitle,
      @NonNull AppCompatTextView txtTermAndCondition, @NonNull AppCompatTextView txtTermContent,
      @NonNull SFCompactW700TextView txtTitle) {
    this.rootView_ = rootView_;
    this.contentScroll = contentScroll;
    this.exitButton = exitButton;
    this.imgBlackFriday = imgBlackFriday;
    this.listView = listView;
    this.rltGetOffer = rltGetOffer;
    this.rootView = rootView;
    this.separatorTermPolicy = separatorTermPolicy;
    this.txtBlackFridayOffer = txtBlackFridayOffer;
    this.txtBlackFridayTime = txtBlackFridayTime;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSubsTitle = txtSubsTitle;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityDirectStoreBlackFridayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreBlackFridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so the returned binding is rooted at
    // the inflated layout in both cases; true with a null parent throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_direct_store_black_friday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreBlackFridayBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this labeled block, past the return, leaving id as the first
    // missing view for the throw below.
    missingId: {
      id = ViewIds2.contentScroll;
      // findChildViewById looks among the root's descendants and returns null when the id is
      // absent; a wrong view type for an id surfaces as ClassCastException, not as the missing-id
      // exception.
      NestedScrollView contentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ViewIds2.exitButton;
      AppCompatImageView exitButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = ViewIds2.imgBlackFriday;
      AppCompatImageView imgBlackFriday = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBlackFriday == null) {
        break missingId;
      }

      id = ViewIds2.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds2.rltGetOffer;
      RelativeLayout rltGetOffer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltGetOffer == null) {
        break missingId;
      }

      // The root is cast instead of being found by id, so id keeps its previous value; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds2.separator_term_policy;
      // Only this lookup takes its id from the separator_term_policy resource name, while the
      // field is separatorTermPolicy.
      View separatorTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (separatorTermPolicy == null) {
        break missingId;
      }

      id = ViewIds2.txtBlackFridayOffer;
      SFCompactW600TextView txtBlackFridayOffer = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBlackFridayOffer == null) {
        break missingId;
      }

      id = ViewIds2.txtBlackFridayTime;
      SFCompactW600TextView txtBlackFridayTime = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBlackFridayTime == null) {
        break missingId;
      }

      id = ViewIds2.txtPrivacyPolicy;
      AppCompatTextView txtPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds2.txtSubsTitle;
      SFCompactW500TextView txtSubsTitle = (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubsTitle == null) {
        break missingId;
      }

      id = ViewIds2.txtTermAndCondition;
      AppCompatTextView txtTermAndCondition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTermAndCondition == null) {
        break missingId;
      }

      id = ViewIds2.txtTermContent;
      AppCompatTextView txtTermContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTermContent == null) {
        break missingId;
      }

      id = ViewIds2.txtTitle;
      SFCompactW700TextView txtTitle = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root goes in twice, as the
      // binding root and as rootLayout.
      return new ActivityDirectStoreBlackFridayBinding((ConstraintLayout) rootView, contentScroll,
          exitButton, imgBlackFriday, listView, rltGetOffer, rootLayout, separatorTermPolicy,
          txtBlackFridayOffer, txtBlackFridayTime, txtPrivacyPolicy, txtSubsTitle,
          txtTermAndCondition, txtTermContent, txtTitle);
    }
    // If, for example, txtBlackFridayTime is missing, the lookups before it succeed and id holds
    // ViewIds2.txtBlackFridayTime, so getResourceName names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
