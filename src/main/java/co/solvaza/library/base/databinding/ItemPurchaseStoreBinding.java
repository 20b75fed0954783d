/*
 * Binds the item_purchase_store layout, whose root is a RippleView, to typed fields for its
 * description, price, SKU name, SKU icon and end view. Both inflate overloads lead to bind, which
 * looks up each required child by ID in a fixed order and throws NullPointerException naming the
 * first one missing. The private constructor is reached only from bind.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.andexert.library.RippleView;

import co.solvaza.lgremote.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPurchaseStoreBinding implements ViewBinding {

    /**
     * Not a separate child: bind passes the root RippleView for both this field and rootView, so
     * they are the same object.
     */
    @NonNull
    public final RippleView btnShareThisApp;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final View endSkuView;

    @NonNull
    public final AppCompatTextView priceTextView;

    @NonNull
    public final AppCompatImageView skuIcon;

    @NonNull
    public final AppCompatTextView skuTextView;

    @NonNull
    private final RippleView rootView;

    @NonNull
    public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached view with no parent, so the root element's layout_ attributes
        // get no parent to produce layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent is passed so its layout params apply, but attachment is left to the addView
        // below, so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.item_purchase_store, viewGroup, false);
        // viewGroup may be null only when attachToRoot is false; a null parent with true throws
        // NullPointerException here.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchaseStoreBinding bind(@NonNull View rootView) {
        // Lookups run in this order and stop at the first miss. For example, with
        // descriptionTextView present but endSkuView absent, the message names endSkuView and
        // priceTextView, skuIcon and skuTextView are never looked up.
        int id2 = R.id.descriptionTextView;
        // findChildViewById searches below the root, not the root itself. The cast throws
        // ClassCastException if the view under this ID is not an AppCompatTextView.
        AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = R.id.endSkuView;
        View endSkuView = ViewBindings.findChildViewById(rootView, id3);
        if (endSkuView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        int id4 = R.id.priceTextView;
        AppCompatTextView priceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id4);
        if (priceTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        int id5 = R.id.skuIcon;
        AppCompatImageView skuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id5);
        if (skuIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        int id6 = R.id.skuTextView;
        AppCompatTextView skuTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id6);
        if (skuTextView != null) {
            // All five children have been found at this point; the root must be a RippleView, or
            // these casts throw ClassCastException.
            return new ItemPurchaseStoreBinding((RippleView) rootView, (RippleView) rootView, descriptionTextView, endSkuView, priceTextView, skuIcon, skuTextView);
        }
        // getResourceName returns the full package:id/entry form, so the message identifies
        // exactly which ID is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
    }

    @NonNull
    @Override // unnamed.ViewBinding
    public RippleView getRoot() {
        return rootView;
    }

    private ItemPurchaseStoreBinding(@NonNull RippleView rootView, @NonNull RippleView btnShareThisApp, @NonNull AppCompatTextView descriptionTextView, @NonNull View endSkuView, @NonNull AppCompatTextView priceTextView, @NonNull AppCompatImageView skuIcon, @NonNull AppCompatTextView skuTextView) {
        this.rootView = rootView;
        this.btnShareThisApp = btnShareThisApp;
        this.descriptionTextView = descriptionTextView;
        this.endSkuView = endSkuView;
        this.priceTextView = priceTextView;
        this.skuIcon = skuIcon;
        this.skuTextView = skuTextView;
    }
}
