/*
 * Concrete binding for the layout declared by FragmentNativeHelpUsGrowBinding. In one pass it
 * collects the root and eight views with ids into an array and hands them to the parent
 * constructor. It keeps pending work in a single dirty-flag word. The layout has no variables or
 * observed fields, so none of its overrides update any view: executeBindings only clears the flag
 * that invalidateAll sets, and hasPendingBindings reports whether that flag is set.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.ViewIds2;

public class FragmentNativeHelpUsGrowBindingImpl extends FragmentNativeHelpUsGrowBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is reserved for the
        // root. The constructor reads slots 1 to 8 back by these same numbers, so the two places
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds2.imgClose, 1);
        sViewsWithIds.put(ViewIds2.imgHeart, 2);
        sViewsWithIds.put(ViewIds2.txtTitle, 3);
        sViewsWithIds.put(ViewIds2.txtContent, 4);
        sViewsWithIds.put(ViewIds2.imgRating, 5);
        sViewsWithIds.put(ViewIds2.rltOnboardContinue, 6);
        sViewsWithIds.put(ViewIds2.btnContinue, 7);
        sViewsWithIds.put(ViewIds2.adsContainer, 8);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public FragmentNativeHelpUsGrowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNativeHelpUsGrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.andexert.library.RippleView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (co.solvaza.lgremote.customViews.SFCompactW400TextView) bindings[4]
            , (co.solvaza.lgremote.customViews.SFCompactW700TextView) bindings[3]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
        this.boundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value the field
            // holds before the constructor's invalidateAll replaces it with 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so the id and value go unused.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags under the same lock, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
