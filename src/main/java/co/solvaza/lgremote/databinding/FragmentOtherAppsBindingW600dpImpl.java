/*
 * Second concrete binding for the same abstract type, with the same nine-slot layout as
 * FragmentOtherAppsBindingImpl. The same eight ids map to the same slots and reach the same
 * constructor parameters, so code holding a FragmentOtherAppsBinding sees identical handles
 * whichever subclass the mapper returns. Its dirty flag starts with every bit set, is reset to one
 * bit by the constructor's invalidateAll, and drops to zero once executeBindings runs.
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

public class FragmentOtherAppsBindingW600dpImpl extends FragmentOtherAppsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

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

  public FragmentOtherAppsBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passes no includes, and mapBindings fills slots 1 to 8 by view id. For example,
    // ViewIds2.title lands in slot 1, which becomes the last super argument, title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentOtherAppsBindingW600dpImpl(DataBindingComponent bindingComponent, View root,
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
    // The root's mapping tag is cleared first, then setRootTag stores this binding on the root.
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
      // Returns true from construction until the first executeBindings, because the constructor's
      // invalidateAll leaves the flag at 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores the id and the value and reports true for every id.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
