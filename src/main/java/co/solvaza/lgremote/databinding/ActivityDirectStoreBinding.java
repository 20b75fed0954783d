/*
 * Binds the views of the activity_direct_store layout to typed public fields. inflate creates the
 * view tree and passes it to bind, which finds each required child by id and casts it to its
 * expected class. bind then hands those children, together with the root, to the private
 * constructor. The root must be a ConstraintLayout, and that one object fills both the private
 * rootView_ that getRoot returns and the public rootView field. If any required child is absent,
 * binding stops with an exception naming the first missing id.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.lgremote.R;

public final class ActivityDirectStoreBinding implements ViewBinding {
    /**
     * Backs getRoot and holds the same object as the public rootView field; the trailing
     * underscore keeps the two names apart.
     */
    @NonNull
    private final ConstraintLayout rootView_;
    @NonNull
    public final AppCompatImageButton exitButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatImageView imageHeader;
    @NonNull
    public final LinearLayout linearFeature;
    @NonNull
    public final RecyclerView listView;
    /**
     * The layout root, taken from the view passed to bind rather than found by id, so it is never
     * part of the missing-view check.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView txtPrivacyPolicy;
    @NonNull
    public final TextView txtTermAndCondition;
    @NonNull
    public final TextView txtTermContent;
    @NonNull
    public final AppCompatTextView txtTitle;
    /**
     * Looked up like any other child, so bind fails if the layout lacks it, even though a
     * guideline draws nothing.
     */
    @NonNull
    public final Guideline verticalGuideline;
    @NonNull
    public final VideoView videoView;

    /**
     * Private, so instances come only from bind once every lookup has succeeded; the references
     * are stored without further checks.
     */
    private ActivityDirectStoreBinding(@NonNull ConstraintLayout rootView_, @NonNull AppCompatImageButton exitButton,
            @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView imageHeader,
            @NonNull LinearLayout linearFeature, @NonNull RecyclerView listView, @NonNull ConstraintLayout rootView,
            @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtTermAndCondition, @NonNull TextView txtTermContent,
            @NonNull AppCompatTextView txtTitle, @NonNull Guideline verticalGuideline, @NonNull VideoView videoView) {
        this.rootView_ = rootView_;
        this.exitButton = exitButton;
        this.headerLayout = headerLayout;
        this.imageHeader = imageHeader;
        this.linearFeature = linearFeature;
        this.listView = listView;
        this.rootView = rootView;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtTermAndCondition = txtTermAndCondition;
        this.txtTermContent = txtTermContent;
        this.txtTitle = txtTitle;
        this.verticalGuideline = verticalGuideline;
        this.videoView = videoView;
    }

    /**
     * Checks the children one after another, and each lookup runs only if the one before it found
     * a view. A view that matches an id but has another class throws ClassCastException at its
     * cast instead of reaching the missing-view message.
     */
    @NonNull
    public static ActivityDirectStoreBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, reported if it is missing
        int id = R.id.exitButton;
        AppCompatImageButton exitButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.exitButton);
        if (exitButton != null) {
            id = R.id.headerLayout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.headerLayout);
            if (headerLayout != null) {
                id = R.id.imageHeader;
                AppCompatImageView imageHeader = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageHeader);
                if (imageHeader != null) {
                    id = R.id.linearFeature;
                    LinearLayout linearFeature = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearFeature);
                    if (linearFeature != null) {
                        id = R.id.listView;
                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listView);
                        if (listView != null) {
                            // Cast after listView is found; a root that is not a ConstraintLayout
                            // throws ClassCastException here, outside the missing-id report.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            id = R.id.txtPrivacyPolicy;
                            TextView txtPrivacyPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.txtPrivacyPolicy);
                            if (txtPrivacyPolicy != null) {
                                id = R.id.txtTermAndCondition;
                                TextView txtTermAndCondition = (TextView) ViewBindings.findChildViewById(view, R.id.txtTermAndCondition);
                                if (txtTermAndCondition != null) {
                                    id = R.id.txtTermContent;
                                    TextView txtTermContent = (TextView) ViewBindings.findChildViewById(view, R.id.txtTermContent);
                                    if (txtTermContent != null) {
                                        id = R.id.txtTitle;
                                        AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.txtTitle);
                                        if (txtTitle != null) {
                                            id = R.id.verticalGuideline;
                                            Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(view,
                                                    R.id.verticalGuideline);
                                            if (verticalGuideline != null) {
                                                id = R.id.videoView;
                                                VideoView videoView = (VideoView) ViewBindings.findChildViewById(view,
                                                        R.id.videoView);
                                                if (videoView != null) {
                                                    // rootView goes in first as rootView_ and again as
                                                    // the public rootView, so both fields and getRoot()
                                                    // refer to one object.
                                                    return new ActivityDirectStoreBinding(rootView, exitButton, headerLayout,
                                                            imageHeader, linearFeature, listView, rootView, txtPrivacyPolicy,
                                                            txtTermAndCondition, txtTermContent, txtTitle,
                                                            verticalGuideline, videoView);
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
        // id now names the last lookup tried, the one that returned null. For example, if every
        // view up to txtTitle is found and verticalGuideline is absent, the message carries
        // verticalGuideline's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and attaches nothing, so the root's XML layout params are not
     * resolved against a container.
     */
    @NonNull
    public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than parent, which bind
        // casts to ConstraintLayout; parent is used only for layout params.
        View view = inflater.inflate(R.layout.activity_direct_store, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns rootView_, the root set by bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }
}
