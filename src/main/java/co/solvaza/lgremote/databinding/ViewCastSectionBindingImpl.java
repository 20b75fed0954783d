/*
 * Implements the cast-section binding by keeping a bit mask of pending changes and writing only
 * the changed values to the views when executeBindings runs. Each setter stores its value, sets
 * its own bit and requests a rebind. invalidateAll sets a separate bit that matches every update.
 * The constructor maps the root into a five-slot array, assigns the slots to the typed fields,
 * then invalidates so the first executeBindings writes every view.
 */
package co.solvaza.lgremote.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import unnamed.ViewIds2;

public class ViewCastSectionBindingImpl extends ViewCastSectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // nextSection is the only view listed by id here, and it lands in slot 4 of the bindings
        // array.
        sViewsWithIds.put(ViewIds2.nextSection, 4);
    }

    /**
     * Bits: 0x1 is content, 0x2 is srcImg, 0x4 is sub and 0x8 is the full refresh set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewCastSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCastSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 0 is mainBtn, 1 is iconSection, 2 is
        // titleSection, 3 is subSection and 4 is nextSection. No local observable fields are
        // registered.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ControlButton) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.iconSection.setTag(null);
        this.mainBtn.setTag(null);
        this.subSection.setTag(null);
        this.titleSection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits. That is harmless, because 8
                // alone matches all three masks in executeBindings.
                mDirtyFlags = 8L;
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
        // Variable ids 1, 2 and 3 map to content, srcImg and sub. Any other id returns false and
        // changes nothing, and a value of the wrong type makes the cast throw.
        if (1 == variableId) {
            setContent((String) variable);
        }
        else if (2 == variableId) {
            setSrcImg((Drawable) variable);
        }
        else if (3 == variableId) {
            setSub((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the pass that follows sees
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSrcImg(@Nullable Drawable SrcImg) {
        this.mSrcImg = SrcImg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSub(@Nullable String Sub) {
        this.mSub = Sub;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs after this point
        // sets a fresh bit, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        android.graphics.drawable.Drawable srcImg = mSrcImg;
        java.lang.String sub = mSub;

        // 0xa is srcImg (0x2) or full refresh (0x8). For example, after setSrcImg alone dirtyFlags
        // is 0x2, so only the icon is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            this.iconSection.setImageDrawable(srcImg);
        }
        // 0xc is sub (0x4) or full refresh, and 0x9 below is content (0x1) or full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subSection, sub);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleSection, content);
        }
    }
}
