/*
 * Concrete binding for the native ad item layout. Its constructor collects eight views in one
 * mapBindings pass over the root, using a static table of view IDs to array slots, and hands them
 * to the parent in the order it expects. The layout has no variables or observed fields, so
 * binding state is a single dirty flag. invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it, all under the object's lock.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.ViewIds2;

public class ItemAppNativeAdsBindingImpl extends ItemAppNativeAdsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 1 to 7; slot 0 is the root passed to mapBindings, which is why bindings[0] is cast to
     * NativeAdView. Changing a slot here requires changing the matching cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds2.cv_image, 1);
        sViewsWithIds.put(ViewIds2.iv_content, 2);
        sViewsWithIds.put(ViewIds2.iv_sub_content, 3);
        sViewsWithIds.put(ViewIds2.tv_content, 4);
        sViewsWithIds.put(ViewIds2.tv_sub_content, 5);
        sViewsWithIds.put(ViewIds2.cv_cta, 6);
        sViewsWithIds.put(ViewIds2.tv_cta, 7);
    }

    private long mDirtyFlags = -1L;

    public ItemAppNativeAdsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 is the slot count: the root plus the seven IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAppNativeAdsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[6],
            (com.google.android.material.card.MaterialCardView) bindings[1],
            (com.google.android.libraries.ads.mobile.sdk.nativead.MediaView) bindings[2],
            (com.google.android.material.imageview.ShapeableImageView) bindings[3],
            (co.solvaza.lgremote.customViews.SFCompactW700TextView) bindings[4],
            (co.solvaza.lgremote.customViews.SFCompactW700TextView) bindings[7],
            (co.solvaza.lgremote.customViews.SFCompactW400TextView) bindings[5],
            (com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView) bindings[0]
            );
        this.viewNativeAds.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty and asks for a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 passed to the superclass, no observed field exists to report a
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so executing bindings only clears the flag, which
            // makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
