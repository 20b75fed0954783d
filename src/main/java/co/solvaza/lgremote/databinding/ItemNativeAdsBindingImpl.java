/*
 * Concrete binding for item_native_ads that holds no variables, so its only state is a dirty flag
 * marking a pending rebind. Construction maps the root's views, stores this binding on the root
 * and marks everything dirty; executeBindings then just clears the flag.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNativeAdsBindingImpl extends ItemNativeAdsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  
  /**
   * Starts at -1 (all bits set), so hasPendingBindings is true even before the constructor runs;
   * any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;
  
  public ItemNativeAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects one view from the layout into an array, which the private constructor
    // then unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so clearing the flag is the whole binding pass.
      this.mDirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change never triggers a rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id without storing the value.
    return true;
  }
  
  private ItemNativeAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout)bindings[0]);
    // Clears the view's tag after mapBindings has read it; setRootTag then attaches this binding
    // to the root.
    this.nativeAdsContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
