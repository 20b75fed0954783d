/*
 * Implements the number-pad binding: it finds the two views, keeps the content string, and pushes
 * it into the title text on rebind. Setters record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under a lock and updates the view
 * only when a relevant bit is set. Bit 0x1 marks a content change and bit 0x2 a full invalidation.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewNumberPadBindingImpl extends ViewNumberPadBinding {

    /**
     * Both stay null, so mapBindings has no included layouts and no extra id-only views to
     * resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewNumberPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's bound views into an array of two slots: slot 0 for mainView and
        // slot 1 for titleSection.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNumberPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are passed, because no observable objects are tracked; the casts follow
        // the slot order from mapBindings.
        super(bindingComponent, root, 0
            , (ControlButton) bindings[0]
            , (SFCompactW600TextView) bindings[1]
            );
        // Clears the tags these views carried from the layout once they have been located.
        this.mainView.setTag(null);
        this.titleSection.setTag(null);
        // Associates this binding with its root view so the library can find it from that view.
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings writes the title
        // even if setContent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, leaving only the invalidate-all bit;
                // executeBindings treats it like a content change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, content or full invalidation, means a pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is content; any other id is ignored and reported as not set by returning
        // false. A non-String value for id 1 throws ClassCastException.
        if (1 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // Stored before the flag is raised so that a rebind triggered by the flag reads the new
        // value.
        this.mContent = Content;
        synchronized(this) {
            // ORs in bit 0x1 so a pending full invalidation (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setContent that arrives after this point
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Content = mContent;
        // Mask 0x3 covers both bits: after the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2,
        // so the title receives mContent (null at first); after setContent the flags include 0x1
        // and the text is updated too.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleSection, Content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Content
        flag 1 (0x2L): null
    flag mapping end*/
}
