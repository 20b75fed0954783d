/*
 * Binds the views of the activity_direct_store_april_two layout into typed final fields, so
 * callers can reach them without doing their own lookups. Each inflate overload creates the view
 * tree and passes it to bind. bind finds each required child by id under the root, casts it to its
 * expected class and hands the set to the private constructor. The root itself must be a
 * CoordinatorLayout, and that one object is both what getRoot returns and the public parentView
 * field. If a required child is absent, binding stops with an exception that names the first id
 * not found.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;

import co.solvaza.lgremote.R;

public final class ActivityDirectStoreAprilTwoBinding implements ViewBinding {
    /**
     * Holds the same object as parentView; it is private and reached only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final NestedScrollView bottomSheet;
    @NonNull
    public final AppCompatImageView headerLayout;
    @NonNull
    public final AppCompatImageView imgDsClose;
    @NonNull
    public final AppCompatImageView imgScroll;
    @NonNull
    public final ConstraintLayout layoutTopVideo;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearTermAndCondition;
    @NonNull
    public final RecyclerView listView;
    /**
     * The inflated root itself, not a child found by id: bind fills it by casting the view it was
     * given, so it never takes part in the missing-view check.
     */
    @NonNull
    public final CoordinatorLayout parentView;
    @NonNull
    public final SFCompactW400TextView txtPrivacyPolicy;
    @NonNull
    public final SFCompactW400TextView txtTermAndCondition;
    @NonNull
    public final SFCompactW400TextView txtTermContent;

    /**
     * Private, so instances come only from bind, which has already rejected any null lookup; the
     * constructor just stores the references.
     */
    private ActivityDirectStoreAprilTwoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull NestedScrollView bottomSheet, @NonNull AppCompatImageView headerLayout,
            @NonNull AppCompatImageView imgDsClose, @NonNull AppCompatImageView imgScroll,
            @NonNull ConstraintLayout layoutTopVideo, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearTermAndCondition,
            @NonNull RecyclerView listView, @NonNull CoordinatorLayout parentView,
            @NonNull SFCompactW400TextView txtPrivacyPolicy, @NonNull SFCompactW400TextView txtTermAndCondition,
            @NonNull SFCompactW400TextView txtTermContent) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.headerLayout = headerLayout;
        this.imgDsClose = imgDsClose;
        this.imgScroll = imgScroll;
        this.layoutTopVideo = layoutTopVideo;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearTermAndCondition = linearTermAndCondition;
        this.listView = listView;
        this.parentView = parentView;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtTermAndCondition = txtTermAndCondition;
        this.txtTermContent = txtTermContent;
    }

    /**
     * Children are looked up in a fixed order, and each lookup is nested inside the null check of
     * the one before it, so the first absent id ends the search and later ids are never tried.
     * Each result is cast to its field's class, so a view that matches an id but has another class
     * throws ClassCastException rather than producing the message below.
     */
    @NonNull
    public static ActivityDirectStoreAprilTwoBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, reported if it is missing
        int id = R.id.bottomSheet;
        NestedScrollView bottomSheet = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bottomSheet);
        if (bottomSheet != null) {
            id = R.id.headerLayout;
            AppCompatImageView headerLayout = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.headerLayout);
            if (headerLayout != null) {
                id = R.id.imgDsClose;
                AppCompatImageView imgDsClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgDsClose);
                if (imgDsClose != null) {
                    id = R.id.imgScroll;
                    AppCompatImageView imgScroll = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgScroll);
                    if (imgScroll != null) {
                        id = R.id.layoutTopVideo;
                        ConstraintLayout layoutTopVideo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTopVideo);
                        if (layoutTopVideo != null) {
                            id = R.id.linearLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                            if (linearLayout != null) {
                                id = R.id.linearLayout2;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                                if (linearLayout2 != null) {
                                    id = R.id.linearTermAndCondition;
                                    LinearLayout linearTermAndCondition = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.linearTermAndCondition);
                                    if (linearTermAndCondition != null) {
                                        id = R.id.listView;
                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                R.id.listView);
                                        if (listView != null) {
                                            // Runs only after listView is found; if the given view
                                            // is not a CoordinatorLayout this cast throws
                                            // ClassCastException, and no id names it in the
                                            // missing-view message.
                                            CoordinatorLayout parentView = (CoordinatorLayout) view;
                                            id = R.id.txtPrivacyPolicy;
                                            SFCompactW400TextView txtPrivacyPolicy = (SFCompactW400TextView) ViewBindings.findChildViewById(view,
                                                    R.id.txtPrivacyPolicy);
                                            if (txtPrivacyPolicy != null) {
                                                id = R.id.txtTermAndCondition;
                                                SFCompactW400TextView txtTermAndCondition = (SFCompactW400TextView) ViewBindings.findChildViewById(view,
                                                        R.id.txtTermAndCondition);
                                                if (txtTermAndCondition != null) {
                                                    id = R.id.txtTermContent;
                                                    SFCompactW400TextView txtTermContent = (SFCompactW400TextView) ViewBindings.findChildViewById(view,
                                                            R.id.txtTermContent);
                                                    if (txtTermContent != null) {
                                                        // parentView is passed twice, as rootView and as
                                                        // parentView, so getRoot() returns the very object
                                                        // held in parentView for every instance bind
                                                        // returns.
                                                        return new ActivityDirectStoreAprilTwoBinding(parentView, bottomSheet,
                                                                headerLayout, imgDsClose, imgScroll, layoutTopVideo,
                                                                linearLayout, linearLayout2, linearTermAndCondition,
                                                                listView, parentView, txtPrivacyPolicy,
                                                                txtTermAndCondition, txtTermContent);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that lookup's id. For
        // example, if bottomSheet and headerLayout were found but imgDsClose was not, id is
        // R.id.imgDsClose and getResourceName gives its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not resolved against
     * any container and nothing is attached.
     */
    @NonNull
    public static ActivityDirectStoreAprilTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectStoreAprilTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater uses parent only for layout params and returns the
        // inflated root rather than parent. bind needs that, since it casts view to
        // CoordinatorLayout; attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_direct_store_april_two, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root captured at bind time, the same CoordinatorLayout as parentView.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
