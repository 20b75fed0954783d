/*
 * Binds the store_fragment layout, a NestedScrollView root holding an end view, a RecyclerView
 * list and a terms LinearLayout, to typed fields. bind looks up these three children in that order
 * and throws NullPointerException naming the first one missing, so inflate either returns a fully
 * populated binding or throws.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreFragmentBinding implements ViewBinding {

    @NonNull
    public final View endSkuView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    private final NestedScrollView rootView;

    /**
     * Only the LinearLayout container is exposed; this binding gives no fields for the views
     * inside it.
     */
    @NonNull
    public final LinearLayout subscriptionTermsView;

    @NonNull
    public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent contributes layout params only; attaching happens through addView when
        // attachToRoot is true, which then needs a non-null viewGroup.
        View root = inflater.inflate(R.layout.store_fragment, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreFragmentBinding bind(@NonNull View rootView) {
        // endSkuView is fetched as a plain View and accepts any type. The next two lookups are
        // cast and throw ClassCastException if their IDs name other view types.
        int id2 = R.id.endSkuView;
        View endSkuView = ViewBindings.findChildViewById(rootView, id2);
        if (endSkuView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = R.id.listView;
        // Checked only after endSkuView is found; if both are missing, only endSkuView is named.
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id3);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        int id4 = R.id.subscriptionTermsView;
        LinearLayout subscriptionTermsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id4);
        if (subscriptionTermsView != null) {
            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            return new StoreFragmentBinding((NestedScrollView) rootView, endSkuView, listView, subscriptionTermsView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    private StoreFragmentBinding(@NonNull NestedScrollView rootView, @NonNull View endSkuView, @NonNull RecyclerView listView, @NonNull LinearLayout subscriptionTermsView) {
        this.rootView = rootView;
        this.endSkuView = endSkuView;
        this.listView = listView;
        this.subscriptionTermsView = subscriptionTermsView;
    }
}
