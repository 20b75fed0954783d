/*
 * Concrete binding for the streak store layout, built from a view array that
 * ViewDataBinding.mapBindings fills by walking the inflated tree. The static table sViewsWithIds
 * tells mapBindings which slot each view with an ID goes into, and the private constructor hands
 * those slots to the base type. The dirty-flag methods track pending rebinds, but the layout has
 * no variables, so executeBindings only clears the flag.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.andexert.library.RippleView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.ViewIds2;

public class ActivityDirectStoreStreakBindingImpl extends ActivityDirectStoreStreakBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = null;
      // Slots 0 and 1 are not in this table: slot 0 gets the root, and slot 1 a view that has no
      // ID and is matched by its data-binding tag.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(ViewIds2.layoutTermPolicy, 2);
      sViewsWithIds.put(ViewIds2.bottom_sheet, 3);
      sViewsWithIds.put(ViewIds2.imgHeader, 4);
      sViewsWithIds.put(ViewIds2.gradientView, 5);
      sViewsWithIds.put(ViewIds2.dsTitle, 6);
      sViewsWithIds.put(ViewIds2.rvDirectStoreBenefit, 7);
      sViewsWithIds.put(ViewIds2.rvDirectStore, 8);
      sViewsWithIds.put(ViewIds2.closeButton, 9);
    }

  @NonNull
  private final ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  public ActivityDirectStoreStreakBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover indices 0 to 9, one more than the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityDirectStoreStreakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (NestedScrollView) bindings[3]
        , (RippleView) bindings[9]
        , (SFCompactW700TextView) bindings[6]
        , (View) bindings[5]
        , (AppCompatImageView) bindings[4]
        , bindings[2] != null ? LayoutTermPolicyBinding.bind((View) bindings[2]) : null
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[7]
        );
    this.mboundView1 = (ConstraintLayout) bindings[1];
    // Clearing these tags removes the markers mapBindings relied on, so the views' tags are free
    // once mapping is done.
    this.mboundView1.setTag(null);
    this.parentLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so that a first, empty bind pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit, because there are no variables or observed fields to track
        // separately.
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the base was given zero local fields, so no observable is ever registered.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound here; clearing the flag alone makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
