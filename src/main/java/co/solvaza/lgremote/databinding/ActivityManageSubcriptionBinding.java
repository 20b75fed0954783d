/*
 * Holds typed references to the views of the activity_manage_subcription layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * eleven child views by id in a fixed order and builds the object only when all of them are found.
 * Every field is final, so a binding instance never changes which views it points at.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW600TextView;

import com.andexert.library.RippleView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ActivityManageSubcriptionBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RippleView btnCancelSubscription;

  @NonNull
  public final RippleView btnHowToCancel;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView listView;

  /**
   * Typed as RippleView even though its name suggests a text view, as is termConditionTextView
   * below; the privacy text widget is held separately in txtPrivacyPolicy.
   */
  @NonNull
  public final RippleView privacyTextView;

  @NonNull
  public final RippleView termConditionTextView;

  @NonNull
  public final SFCompactW600TextView txtHowToCancel;

  @NonNull
  public final SFCompactW400TextView txtPrivacyPolicy;

  @NonNull
  public final SFCompactW400TextView txtTermAndCondition;

  @NonNull
  public final AppCompatTextView txtTermContent;

  @NonNull
  public final SFCompactW600TextView txtTitle;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private ActivityManageSubcriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull RippleView btnCancelSubscription, @NonNull RippleView btnHowToCancel,
      @NonNull AppCompatImageView imgBack, @NonNull RecyclerView listView,
      @NonNull RippleView privacyTextView, @NonNull RippleView termConditionTextView,
      @NonNull SFCompactW600TextView txtHowToCancel, @NonNull SFCompactW400TextView txtPrivacyPolicy,
      @NonNull SFCompactW400TextView txtTermAndCondition, @NonNull AppCompatTextView txtTermContent,
      @NonNull SFCompactW600TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnHowToCancel = btnHowToCancel;
    this.imgBack = imgBack;
    this.listView = listView;
    this.privacyTextView = privacyTextView;
    this.termConditionTextView = termConditionTextView;
    this.txtHowToCancel = txtHowToCancel;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
    this.txtTitle = txtTitle;
  }

  /**
   * Satisfies ViewBinding with a covariant NestedScrollView return, so callers such as
   * setContentView(binding.getRoot()) need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent and is
   * not added to any view group.
   */
  @NonNull
  public static ActivityManageSubcriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityManageSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. Passing parent still lets the inflater build layout params suited to that parent's
    // type.
    View root = inflater.inflate(LayoutIds.activity_manage_subcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSubcriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step stores the id first and then searches rootView's descendants. The first null
      // ends the search, so only the earliest missing view in this order is reported, even if
      // several are absent.
      id = ViewIds2.btnCancelSubscription;
      RippleView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = ViewIds2.btnHowToCancel;
      RippleView btnHowToCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToCancel == null) {
        break missingId;
      }

      id = ViewIds2.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds2.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds2.privacyTextView;
      RippleView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = ViewIds2.termConditionTextView;
      RippleView termConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (termConditionTextView == null) {
        break missingId;
      }

      id = ViewIds2.txtHowToCancel;
      SFCompactW600TextView txtHowToCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToCancel == null) {
        break missingId;
      }

      id = ViewIds2.txtPrivacyPolicy;
      SFCompactW400TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds2.txtTermAndCondition;
      SFCompactW400TextView txtTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermAndCondition == null) {
        break missingId;
      }

      id = ViewIds2.txtTermContent;
      AppCompatTextView txtTermContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTermContent == null) {
        break missingId;
      }

      id = ViewIds2.txtTitle;
      SFCompactW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException if some other root view is passed to bind.
      return new ActivityManageSubcriptionBinding((NestedScrollView) rootView,
          btnCancelSubscription, btnHowToCancel, imgBack, listView, privacyTextView,
          termConditionTextView, txtHowToCancel, txtPrivacyPolicy, txtTermAndCondition,
          txtTermContent, txtTitle);
    }
    // Reached only through a break. It turns the numeric id into its resource name for a readable
    // message, and Resources.getResourceName throws NotFoundException instead if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view ends here, whether bind was called directly or reached
    // through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
