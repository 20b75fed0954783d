/*
 * Concrete binding for activity_language_select, with no variables and no observable fields. The
 * constructor has ViewDataBinding.mapBindings walk the root and fill an eight-slot array: slot 0
 * is the root and slots 1–7 are the views whose ids appear in sViewsWithIds. Those slots then go
 * to the parent constructor. Rebinding is tracked by mDirtyFlags, which invalidateAll sets and
 * executeBindings clears; hasPendingBindings reports whether it is nonzero.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.RobotoW400TextView;
import co.solvaza.lgremote.customViews.RobotoW500TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.ViewIds2;

public class ActivityLanguageSelectBindingImpl extends ActivityLanguageSelectBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds2.layoutHeader, 1);
        sViewsWithIds.put(ViewIds2.splash_select_language_title, 2);
        sViewsWithIds.put(ViewIds2.setting_language_title, 3);
        sViewsWithIds.put(ViewIds2.layoutDone, 4);
        sViewsWithIds.put(ViewIds2.splash_select_language_sub_title, 5);
        sViewsWithIds.put(ViewIds2.rvLanguage, 6);
        sViewsWithIds.put(ViewIds2.adsContainer, 7);
    }

    public ActivityLanguageSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing here is observed; the casts follow the
        // parent's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayoutCompat) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (RobotoW500TextView) bindings[3]
            , (RobotoW400TextView) bindings[5]
            , (RobotoW400TextView) bindings[2]
            );
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this layout has nothing else to rebind; requestRebind
                // then schedules executeBindings.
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
            // No variables exist, so nothing is stored and every id reports true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
