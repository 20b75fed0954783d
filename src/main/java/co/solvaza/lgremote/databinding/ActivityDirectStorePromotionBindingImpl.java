/*
 * Concrete binding for the promotion layout. It maps the inflated tree into an eleven-slot array,
 * hands slots to the superclass fields, and keeps rebind state in a dirty-flag word guarded by
 * synchronized(this). No variable or observable field is read, so executeBindings writes nothing
 * to views and only clears the flags that the constructor set through invalidateAll.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.ViewIds2;

public class ActivityDirectStorePromotionBindingImpl extends ActivityDirectStorePromotionBinding  {

    /**
     * Null because no slot is filled through include tables; the included term-policy view is
     * mapped by its id in slot 2 instead.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slot 0, the root, and slot 1, a view without
     * an id, are left out here because mapBindings finds them by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds2.layoutTermPolicy, 2);
        sViewsWithIds.put(ViewIds2.bottom_sheet, 3);
        sViewsWithIds.put(ViewIds2.imgHeader, 4);
        sViewsWithIds.put(ViewIds2.gradientView, 5);
        sViewsWithIds.put(ViewIds2.dsTitle, 6);
        sViewsWithIds.put(ViewIds2.dsCountdownTimer, 7);
        sViewsWithIds.put(ViewIds2.rvDirectStoreBenefit, 8);
        sViewsWithIds.put(ViewIds2.rvDirectStore, 9);
        sViewsWithIds.put(ViewIds2.closeButton, 10);
    }
    /**
     * A nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityDirectStorePromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root, mboundView1 and the nine id-mapped views fill indices 0
        // through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDirectStorePromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, for example bottom_sheet at 3 and closeButton at 10. Slot 2
        // is wrapped by LayoutTermPolicyBinding.bind, or passed as null if that view was not
        // found.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.andexert.library.RippleView) bindings[10]
            , (co.solvaza.lgremote.customViews.timerview.TimerView) bindings[7]
            , (co.solvaza.lgremote.customViews.SFCompactW700TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (bindings[2] != null) ? co.solvaza.lgremote.databinding.LayoutTermPolicyBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // -1 sets every bit, and invalidateAll then narrows the flags to the single bit 0x1.
        this.mDirtyFlags = -1;
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Drops the binding tags that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.parentLayout.setTag(null);
        // Links this binding to the root view so the runtime can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the runtime instead of running it right away.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and this never
        // reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clearing the flags matters, since the layout has no expressions to apply;
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
