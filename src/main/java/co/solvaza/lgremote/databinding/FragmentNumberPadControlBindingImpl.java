/*
 * Concrete number pad binding: it maps the layout's twelve tagged views, passes the eleven
 * included key bindings to the base class and writes each key's label. The keys array and LABELS
 * share an index, so keys[i] gets LABELS[i]. One dirty bit, set by invalidateAll, makes the next
 * executeBindings write every label, while child bindings are invalidated, queried and executed
 * alongside the pad.
 */
package co.solvaza.lgremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import unnamed.LayoutIds;

/**
 * Bindings array layout: 0 root, 1 to 11 the included keys in layout order (1 to 9, INFO, 0).
 * Each key's label is set once, on the first bind.
 */
public class FragmentNumberPadControlBindingImpl extends FragmentNumberPadControlBinding {
    private static final IncludedLayouts sIncludes;
    private static final String[] LABELS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "INFO", "0"};
    static {
        // Twelve slots: 0 for the root and 1 to 11 for the included keys, all of them included
        // directly under the root.
        sIncludes = new IncludedLayouts(12);
        String[] names = new String[11];
        int[] indexes = new int[11];
        int[] layoutIds = new int[11];
        for (int i = 0; i < 11; i++) {
            names[i] = "view_number_pad";
            // Include slots start at 1 because slot 0 is the root, so key i lands in bindings[i +
            // 1].
            indexes[i] = i + 1;
            layoutIds[i] = LayoutIds.view_number_pad;
        }
        sIncludes.setIncludes(0, names, indexes, layoutIds);
    }
    private final ViewNumberPadBinding[] keys;
    /**
     * Starts with every bit set so bindings count as pending before invalidateAll runs; bit 0x1
     * means the labels must be written.
     */
    private long mDirtyFlags = -1L;

    public FragmentNumberPadControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    private FragmentNumberPadControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is in layout order, 1 to 9, then INFO at 10 and 0 at 11, and each
        // entry is routed to its named base parameter; for example, bindings[8] becomes eightBtn
        // and bindings[11] becomes zeroBtn.
        super(bindingComponent, root, 0
            , (ViewNumberPadBinding) bindings[8], (ViewNumberPadBinding) bindings[5]
            , (ViewNumberPadBinding) bindings[4], (ViewNumberPadBinding) bindings[10]
            , (ViewNumberPadBinding) bindings[9], (ViewNumberPadBinding) bindings[1]
            , (ViewNumberPadBinding) bindings[7], (ViewNumberPadBinding) bindings[6]
            , (ViewNumberPadBinding) bindings[3], (ViewNumberPadBinding) bindings[2]
            , (ViewNumberPadBinding) bindings[11]);
        // This order must match LABELS.
        keys = new ViewNumberPadBinding[] {oneBtn, twoBtn, threeBtn, fourBtn, fiveBtn, sixBtn,
            sevenBtn, eightBtn, nineBtn, infoBtn, zeroBtn};
        root.setTag(null);
        for (ViewNumberPadBinding key : keys) {
            setContainedBinding(key);
        }
        setRootTag(root);
        // Runs last because invalidateAll iterates keys, which is set just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        for (ViewNumberPadBinding key : keys) {
            key.invalidateAll();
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
        for (ViewNumberPadBinding key : keys) {
            if (key.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        for (int i = 0; i < keys.length; i++) {
            // Labels are written only when the dirty bit was set, but each key's own pending
            // bindings run on every pass.
            if ((dirtyFlags & 0x1L) != 0) {
                keys[i].setContent(LABELS[i]);
            }
            executeBindingsOn(keys[i]);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewNumberPadBinding key : keys) {
            key.setLifecycleOwner(lifecycleOwner);
        }
    }
}
