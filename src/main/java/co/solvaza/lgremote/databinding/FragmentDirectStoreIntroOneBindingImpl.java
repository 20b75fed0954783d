/*
 * Concrete binding for FragmentDirectStoreIntroOneBinding, tracking only the root
 * AppCompatImageView. The layout has no expressions, includes or views mapped by id. A single
 * dirty flag is set to 1 by the constructor and invalidateAll and cleared by executeBindings,
 * which updates no view.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDirectStoreIntroOneBindingImpl extends FragmentDirectStoreIntroOneBinding {

    /**
     * Null tables mean there are no included layouts and no views reached by id; mapBindings
     * therefore fills only slot 0.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatImageView mboundView0;
    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDirectStoreIntroOneBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                                  @NonNull final View root) {
        // A single slot, the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentDirectStoreIntroOneBindingImpl(final DataBindingComponent bindingComponent,
                                                   final View root,
                                                   final Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (AppCompatImageView) bindings[0];
        // Removes the root's tag after the view is captured in mboundView0.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true until the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the flag under the lock; there is nothing to bind.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every call, since this binding observes no fields.
        return false;
    }
}
