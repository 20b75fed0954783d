/*
 * Binds the setting_fragment layout, a ConstraintLayout holding a single RecyclerView, to a typed
 * field. inflate delegates to bind, which throws NullPointerException naming the list's ID if the
 * RecyclerView is absent.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingFragmentBinding implements ViewBinding {

    @NonNull
    public final RecyclerView listSetingView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Inflated without attaching; when attachToRoot is true the addView below attaches it and
        // needs a non-null viewGroup.
        View root = inflater.inflate(R.layout.setting_fragment, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingFragmentBinding bind(@NonNull View rootView) {
        int id2 = R.id.listSetingView;
        // The cast throws ClassCastException if the view with this ID is not a RecyclerView.
        RecyclerView listSetingView = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
        if (listSetingView != null) {
            // The root cast requires a ConstraintLayout; this is the only successful return path.
            return new SettingFragmentBinding((ConstraintLayout) rootView, listSetingView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private SettingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listSetingView) {
        this.rootView = rootView;
        this.listSetingView = listSetingView;
    }
}
