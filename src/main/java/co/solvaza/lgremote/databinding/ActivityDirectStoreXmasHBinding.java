/*
 * View binding for the activity_direct_store_xmas_h layout, with the same inflate-then-bind flow
 * as the Christmas store binding but a different set of required views. inflate builds the layout
 * without attaching it and passes the root to bind. bind finds fourteen children by ID in a fixed
 * order, stops at the first null and throws with that ID's resource name. The root must be a
 * ConstraintLayout, and it is stored in two fields.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * A view binding class for the layout {@code activity_direct_store_xmas_h.xml}.
 * <p>
 * Instances may be obtained using the {@link #inflate} method instead of using {@code findViewById}
 * to fetch binding objects for each view.
 */
public final class ActivityDirectStoreXmasHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Exit Button
   */
  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final CardView imageHeader;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separatorTermPolicy;

  @NonNull
  public final AppCompatTextView txtContinueLimited;

  @NonNull
  public final AppCompatTextView txtFeature1;

  @NonNull
  public final AppCompatTextView txtFeature2;

  @NonNull
  public final AppCompatTextView txtPrivacyPolicy;

  @NonNull
  public final AppCompatTextView txtTermAndCondition;

  @NonNull
  public final AppCompatTextView txtTermContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so only bind calls it, after every lookup has returned non-null; the root arrives
   * both as rootView_ and as rootView.
   */
  private ActivityDirectStoreXmasHBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView exitButton, @NonNull CardView headerLayout,
      @NonNull CardView imageHeader, @NonNull RecyclerView listView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout rootView,
      @NonNull View separatorTermPolicy, @NonNull AppCompatTextView txtContinueLimited,
      @NonNull AppCompatTextView txtFeature1, @NonNull AppCompatTextView txtFeature2,
      @NonNull AppCompatTextView txtPrivacyPolicy, @NonNull AppCompatTextView txtTermAndCondition,
      @NonNull AppCompatTextView txtTermContent, @NonNull AppCompatTextView txtTitle,
      @NonNull VideoView videoView) {
    this.rootView_ = rootView_;
    this.exitButton = exitButton;
    this.headerLayout = headerLayout;
    this.imageHeader = imageHeader;
    this.listView = listView;
    this.nestedScrollView = nestedScrollView;
    this.rootView = rootView;
    this.separatorTermPolicy = separatorTermPolicy;
    this.txtContinueLimited = txtContinueLimited;
    this.txtFeature1 = txtFeature1;
    this.txtFeature2 = txtFeature2;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermAndCondition = txtTermAndCondition;
    this.txtTermContent = txtTermContent;
    this.txtTitle = txtTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated layout root, never the parent given to inflate.
    return rootView_;
  }

  @NonNull
  public static ActivityDirectStoreXmasHBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreXmasHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself; attaching is
    // done by hand below.
    View root = inflater.inflate(LayoutIds.activity_direct_store_xmas_h, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreXmasHBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can name the one that failed.
    int id;
    missingId: {
      id = ViewIds2.exitButton;
      // This is the first lookup: if exitButton is absent, the message names its ID and no other
      // view is searched.
      AppCompatImageView exitButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = ViewIds2.headerLayout;
      CardView headerLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds2.imageHeader;
      CardView imageHeader = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = ViewIds2.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds2.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another class fails with a
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds2.separator_term_policy;
      View separatorTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (separatorTermPolicy == null) {
        break missingId;
      }

      id = ViewIds2.txtContinueLimited;
      // This view is required here, so a layout without it makes bind throw the missing-view
      // exception.
      AppCompatTextView txtContinueLimited = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContinueLimited == null) {
        break missingId;
      }

      id = ViewIds2.txtFeature1;
      AppCompatTextView txtFeature1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFeature1 == null) {
        break missingId;
      }

      id = ViewIds2.txtFeature2;
      AppCompatTextView txtFeature2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFeature2 == null) {
        break missingId;
      }

      id = ViewIds2.txtPrivacyPolicy;
      AppCompatTextView txtPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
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
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = ViewIds2.videoView;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Built only after all fourteen lookups succeed. The root is passed twice, as rootView_ and
      // as rootLayout for the public rootView field.
      return new ActivityDirectStoreXmasHBinding((ConstraintLayout) rootView, exitButton,
          headerLayout, imageHeader, listView, nestedScrollView, rootLayout, separatorTermPolicy,
          txtContinueLimited, txtFeature1, txtFeature2, txtPrivacyPolicy, txtTermAndCondition,
          txtTermContent, txtTitle, videoView);
    }
    // Turns the failing ID into its resource name; for example, if txtTitle is absent, id still
    // holds the value set just before that lookup. An ID the resources do not know raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a required view; callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
