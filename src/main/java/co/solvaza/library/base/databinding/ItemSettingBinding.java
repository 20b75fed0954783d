/*
 * Binds the item_setting layout, a RelativeLayout root holding an icon and a name label, to typed
 * fields. inflate creates the view and passes it to bind, which requires both children and throws
 * NullPointerException naming whichever is missing first.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import co.solvaza.library.views.customs.AppImageView;

import co.solvaza.lgremote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSettingBinding implements ViewBinding {

    @NonNull
    public final AppImageView iconImage;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent supplies layout params only. Attaching, when requested, is done by the
        // addView below, and a null parent with attachToRoot true throws there.
        View root = inflater.inflate(R.layout.item_setting, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingBinding bind(@NonNull View rootView) {
        // iconImage is checked before nameTextView, so when both are missing only iconImage
        // appears in the message.
        int id2 = R.id.iconImage;
        // The cast throws ClassCastException if this ID belongs to a view other than AppImageView.
        AppImageView iconImage = (AppImageView) ViewBindings.findChildViewById(rootView, id2);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = R.id.nameTextView;
        AppCompatTextView nameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id3);
        if (nameTextView != null) {
            // The root cast throws ClassCastException unless the layout's root is a
            // RelativeLayout.
            return new ItemSettingBinding((RelativeLayout) rootView, iconImage, nameTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ItemSettingBinding(@NonNull RelativeLayout rootView, @NonNull AppImageView iconImage, @NonNull AppCompatTextView nameTextView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameTextView = nameTextView;
    }
}
