/*
 * View binding for the Christmas store layout: inflate builds the layout and hands its root to
 * bind, which finds each required child by ID and returns an object exposing them as fields. The
 * lookups run in a fixed order inside a labelled block. The first one that returns null breaks
 * out, and the shared id variable still holds the ID that failed; that ID is turned into its
 * resource name for the exception message. The root must be a CoordinatorLayout and is exposed
 * twice, through getRoot and as parentView.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * A view binding class for the layout {@code activity_direct_store_xmas.xml}.
 * <p>
 * Instances may be obtained using the {@link #inflate} method instead of using {@code findViewById}
 * to fetch binding objects for each view.
 */
public final class ActivityDirectStoreXmasBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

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
  public final ConstraintLayout layoutTopVideo;

  @NonNull
  public final AppCompatImageView layoutTree;

  @NonNull
  public final RecyclerView listView;

  /**
   * This field is not found by ID: bind stores the root view itself here.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  /**
   * Typed as a plain View, so a view of any class with this ID is accepted without a cast.
   */
  @NonNull
  public final View separatorTermPolicy;

  @NonNull
  public final View sheetHeaderItem;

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
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityDirectStoreXmasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull AppCompatImageView exitButton,
      @NonNull CardView headerLayout, @NonNull CardView imageHeader,
      @NonNull ConstraintLayout layoutTopVideo, @NonNull AppCompatImageView layoutTree,
      @NonNull RecyclerView listView, @NonNull CoordinatorLayout parentView,
      @NonNull View separatorTermPolicy, @NonNull View sheetHeaderItem,
      @NonNull AppCompatTextView txtFeature1, @NonNull AppCompatTextView txtFeature2,
      @NonNull AppCompatTextView txtPrivacyPolicy, @NonNull AppCompatTextView txtTermAndCondition,
      @NonNull AppCompatTextView txtTermContent, @NonNull AppCompatTextView txtTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.exitButton = exitButton;
    this.headerLayout = headerLayout;
    this.imageHeader = imageHeader;
    this.layoutTopVideo = layoutTopVideo;
    this.layoutTree = layoutTree;
    this.listView = listView;
    this.parentView = parentView;
    this.separatorTermPolicy = separatorTermPolicy;
    this.sheetHeaderItem = sheetHeaderItem;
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
  public CoordinatorLayout getRoot() {
    // Returns the inflated layout root, never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityDirectStoreXmasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is the view bind needs. Passing the parent still lets the root's
    // layout parameters be generated from it.
    View root = inflater.inflate(LayoutIds.activity_direct_store_xmas, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreXmasBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = ViewIds2.bottom_sheet;
      // findChildViewById searches the root's descendants. A view with this ID but the wrong class
      // fails the cast with a ClassCastException instead of taking the missing-view path.
      NestedScrollView bottomSheet = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = ViewIds2.exitButton;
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

      id = ViewIds2.layoutTopVideo;
      ConstraintLayout layoutTopVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopVideo == null) {
        break missingId;
      }

      id = ViewIds2.layoutTree;
      AppCompatImageView layoutTree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (layoutTree == null) {
        break missingId;
      }

      id = ViewIds2.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This is a plain cast with no lookup, so a root that is not a CoordinatorLayout fails here
      // with a ClassCastException.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      id = ViewIds2.separator_term_policy;
      View separatorTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (separatorTermPolicy == null) {
        break missingId;
      }

      id = ViewIds2.sheetHeaderItem;
      View sheetHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderItem == null) {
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

      // Reached only when all sixteen lookups succeed. The root is passed twice: once as the
      // binding root and once as parentView.
      return new ActivityDirectStoreXmasBinding((CoordinatorLayout) rootView, bottomSheet,
          exitButton, headerLayout, imageHeader, layoutTopVideo, layoutTree, listView,
          parentView, separatorTermPolicy, sheetHeaderItem, txtFeature1, txtFeature2,
          txtPrivacyPolicy, txtTermAndCondition, txtTermContent, txtTitle, videoView);
    }
    // getResourceName gives the ID in package:type/entry form, so a missing video view, for
    // example, is reported by its resource name rather than a raw integer. An ID the resources do
    // not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks any required view; no partly
    // built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
