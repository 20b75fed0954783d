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

import com.applovin.mediation.R;

/**
 * View binding for a layout whose root is a CoordinatorLayout; every field below is non-null once
 * bind returns, because bind throws instead of building a partial binding.
 */
public final class ActivityDirectStoreAprilTwoBinding implements ViewBinding {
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
    @NonNull
    public final CoordinatorLayout parentView;
    @NonNull
    public final SFCompactW400TextView txtPrivacyPolicy;
    @NonNull
    public final SFCompactW400TextView txtTermAndCondition;
    @NonNull
    public final SFCompactW400TextView txtTermContent;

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
     * Looks up each required child in a fixed order and returns only when all are found; the first
     * missing one stops the search.
     */
    @NonNull
    public static ActivityDirectStoreAprilTwoBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, reported if it is missing
        int id = 2131362000;
        NestedScrollView bottomSheet = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362000);
        if (bottomSheet != null) {
            id = 2131362359;
            AppCompatImageView headerLayout = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362359);
            if (headerLayout != null) {
                id = 2131362419;
                AppCompatImageView imgDsClose = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362419);
                if (imgDsClose != null) {
                    id = 2131362426;
                    AppCompatImageView imgScroll = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362426);
                    if (imgScroll != null) {
                        id = 2131362482;
                        ConstraintLayout layoutTopVideo = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362482);
                        if (layoutTopVideo != null) {
                            id = 2131362502;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362502);
                            if (linearLayout != null) {
                                id = 2131362503;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362503);
                                if (linearLayout2 != null) {
                                    id = 2131362504;
                                    LinearLayout linearTermAndCondition = (LinearLayout) ViewBindings.findChildViewById(view,
                                            2131362504);
                                    if (linearTermAndCondition != null) {
                                        // This id comes from another package's R class, so it must
                                        // resolve to the same id the layout uses for the list, or
                                        // this lookup fails.
                                        id = R.id.listView;
                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                R.id.listView);
                                        if (listView != null) {
                                            // The root itself serves as parentView, with no
                                            // lookup, so this cast throws ClassCastException
                                            // rather than the missing-view error if the root is
                                            // not a CoordinatorLayout.
                                            CoordinatorLayout parentView = (CoordinatorLayout) view;
                                            id = 2131363126;
                                            SFCompactW400TextView txtPrivacyPolicy = (SFCompactW400TextView) ViewBindings.findChildViewById(view,
                                                    2131363126);
                                            if (txtPrivacyPolicy != null) {
                                                id = 2131363129;
                                                SFCompactW400TextView txtTermAndCondition = (SFCompactW400TextView) ViewBindings.findChildViewById(view,
                                                        2131363129);
                                                if (txtTermAndCondition != null) {
                                                    id = 2131363130;
                                                    SFCompactW400TextView txtTermContent = (SFCompactW400TextView) ViewBindings.findChildViewById(view,
                                                            2131363130);
                                                    if (txtTermContent != null) {
                                                        // parentView is passed twice, once as the private
                                                        // root returned by getRoot and once as the public
                                                        // parentView field, so both refer to the same
                                                        // object.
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
        // Reached only when some lookup returned null; id still holds that view's id, so the
        // message names the first missing view rather than a later one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so layout parameters on the root are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityDirectStoreAprilTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view afterwards, so bind always sees the layout's
     * own root rather than the parent.
     */
    @NonNull
    public static ActivityDirectStoreAprilTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558432, parent, false);
        // With attachToParent true, parent must be non-null or addView throws; the single-argument
        // overload always passes false and no parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the CoordinatorLayout that was passed to bind or inflated, the same object as
     * parentView.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
