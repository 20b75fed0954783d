/*
 * Binds the loading_view_ds layout, a RelativeLayout with a close button, a background view and a
 * SpinKitView spinner, to typed fields. bind requires those three children by ID in that order,
 * throws NullPointerException naming the first one absent, and also exposes the root itself as the
 * layout field.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ybq.android.spinkit.SpinKitView;

import co.solvaza.lgremote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingViewDsBinding implements ViewBinding {

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final View imgBackground;

    /**
     * Not a child view: bind stores the root RelativeLayout here, so layout and getRoot() return
     * the same object.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static LoadingViewDsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent is used only for layout params; attachToRoot true with a null viewGroup
        // throws at addView.
        View root = inflater.inflate(R.layout.loading_view_ds, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewDsBinding bind(@NonNull View rootView) {
        // These IDs use underscore names (btn_close, img_background, spin_kit), and the exception
        // messages show those resource names rather than the camelCase field names.
        int id2 = R.id.btn_close;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = R.id.img_background;
        // Looked up as a plain View, so any view type under this ID is accepted.
        View imgBackground = ViewBindings.findChildViewById(rootView, id3);
        if (imgBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        // This cast runs before spin_kit is checked, so a non-RelativeLayout root throws
        // ClassCastException even when spin_kit is missing.
        RelativeLayout layout = (RelativeLayout) rootView;
        int id4 = R.id.spin_kit;
        SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id4);
        if (spinKit != null) {
            // All three children are present here; the root is passed both as rootView and as
            // layout.
            return new LoadingViewDsBinding((RelativeLayout) rootView, btnClose, imgBackground, layout, spinKit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private LoadingViewDsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose, @NonNull View imgBackground, @NonNull RelativeLayout layout, @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imgBackground = imgBackground;
        this.layout = layout;
        this.spinKit = spinKit;
    }
}
