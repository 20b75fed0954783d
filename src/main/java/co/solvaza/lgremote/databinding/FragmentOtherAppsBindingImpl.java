/*
 * Concrete binding that gathers the other-apps views into an array and hands them to the abstract
 * class, keeping the root ConstraintLayout in a private field. The array has nine slots: the root
 * at 0, then one per id in sViewsWithIds. No variable or observable is bound, so the dirty flags
 * only track whether a rebind is pending, and executeBindings just clears them.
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

public class FragmentOtherAppsBindingImpl extends FragmentOtherAppsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table read by mapBindings. Slot 0 is left for the root, so the ids start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds2.title, 1);
    sViewsWithIds.put(ViewIds2.deviceBtn, 2);
    sViewsWithIds.put(ViewIds2.crownBtn, 3);
    sViewsWithIds.put(ViewIds2.channelConnectImg, 4);
    sViewsWithIds.put(ViewIds2.contentChannelConnectTxt, 5);
    sViewsWithIds.put(ViewIds2.btnConnect, 6);
    sViewsWithIds.put(ViewIds2.listApps, 7);
    sViewsWithIds.put(ViewIds2.adView, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentOtherAppsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine is the slot count, one more than the highest index in the table. For example,
    // ViewIds2.adView maps to 8, so bindings[8] becomes adView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentOtherAppsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (co.solvaza.lgremote.customViews.SFCompactW600TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (co.solvaza.lgremote.customViews.SFCompactW500TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag ties the root view back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // This is the whole bind pass: with nothing to write into the views, it only resets the flag
    // to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
