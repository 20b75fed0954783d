/*
 * Second concrete remote-control binding, matching FragmentRemoteControlBindingImpl slot for slot.
 * The same 22 ids fill slots 1 to 22, and the root fills slot 0 and becomes remoteView, so code
 * holding the abstract type sees the same handles whichever subclass the mapper builds. The dirty
 * flag starts as all ones, is reduced to 1 by the constructor's invalidateAll and is cleared by
 * executeBindings. Each access holds the object's lock.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.ViewIds2;

public class FragmentRemoteControlBindingW600dpImpl extends FragmentRemoteControlBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots. Apart from the root, a view whose id is absent here is
   * not captured in the array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds2.powerBtn, 1);
    sViewsWithIds.put(ViewIds2.inputBtn, 2);
    sViewsWithIds.put(ViewIds2.menuBtn, 3);
    sViewsWithIds.put(ViewIds2.exitBtn, 4);
    sViewsWithIds.put(ViewIds2.topGuideline2, 5);
    sViewsWithIds.put(ViewIds2.viewVolumn, 6);
    sViewsWithIds.put(ViewIds2.plusVolumeBtn, 7);
    sViewsWithIds.put(ViewIds2.minusVolumeBtn, 8);
    sViewsWithIds.put(ViewIds2.viewChannel, 9);
    sViewsWithIds.put(ViewIds2.upChannelBtn, 10);
    sViewsWithIds.put(ViewIds2.downChannelBtn, 11);
    sViewsWithIds.put(ViewIds2.ccBtn, 12);
    sViewsWithIds.put(ViewIds2.settingBtn, 13);
    sViewsWithIds.put(ViewIds2.pauseBtn, 14);
    sViewsWithIds.put(ViewIds2.playBtn, 15);
    sViewsWithIds.put(ViewIds2.topGuideline3, 16);
    sViewsWithIds.put(ViewIds2.muteBtn, 17);
    sViewsWithIds.put(ViewIds2.backwardBtn, 18);
    sViewsWithIds.put(ViewIds2.forwardBtn, 19);
    sViewsWithIds.put(ViewIds2.keyboardBtn, 20);
    sViewsWithIds.put(ViewIds2.editText, 21);
    sViewsWithIds.put(ViewIds2.highlightTxt, 22);
  }

  public FragmentRemoteControlBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 23 is the 22 table entries plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentRemoteControlBindingW600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument casts the slot of its field's view id. For example, ViewIds2.backwardBtn maps
    // to 18, so bindings[18] opens the list for backwardBtn, the first field alphabetically.
    super(bindingComponent, root, 0
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[18]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
        , (android.widget.EditText) bindings[21]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[4]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[2]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[20]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[17]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[14]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[13]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
    // Clears the mapping tag on the root, which is remoteView, then records this binding on the
    // root view.
    this.remoteView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero flag counts as pending, and one bit is enough because nothing is tracked per
        // variable.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on the binding so this read cannot interleave with invalidateAll or executeBindings.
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
    // No observable is registered, so false is returned and no rebind follows a field change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flag to 0; no view values are written in this pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
