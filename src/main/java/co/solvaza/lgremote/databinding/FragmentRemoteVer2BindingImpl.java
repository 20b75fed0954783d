/*
 * Concrete binding for the fragment_remote_ver2 layout. ViewDataBinding.mapBindings walks the root
 * hierarchy into a 29-slot array, using a static map from view id to slot. The constructor casts
 * each slot to the type the parent expects and hands them to the abstract constructor. No
 * variables or observed fields are kept, so binding state comes down to one dirty flag:
 * construction marks it pending, executeBindings clears it, and setVariable and onFieldChange
 * change nothing.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.ViewIds2;

public class FragmentRemoteVer2BindingImpl extends FragmentRemoteVer2Binding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the mapped slots run from 1 to 28. For example, the view with id ViewIds2.okBtn
        // lands in bindings[18], which the constructor passes as the okBtn argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds2.deviceBtn, 1);
        sViewsWithIds.put(ViewIds2.premiumBtn, 2);
        sViewsWithIds.put(ViewIds2.parentView, 3);
        sViewsWithIds.put(ViewIds2.topGuideline, 4);
        sViewsWithIds.put(ViewIds2.remoteViewPager, 5);
        sViewsWithIds.put(ViewIds2.circleIndicator, 6);
        sViewsWithIds.put(ViewIds2.topGuideline4, 7);
        sViewsWithIds.put(ViewIds2.homeBtn, 8);
        sViewsWithIds.put(ViewIds2.backBtn, 9);
        sViewsWithIds.put(ViewIds2.invisibleBtn, 10);
        sViewsWithIds.put(ViewIds2.switchControl, 11);
        sViewsWithIds.put(ViewIds2.okControlSwitch, 12);
        sViewsWithIds.put(ViewIds2.trackingGestureSwitch, 13);
        sViewsWithIds.put(ViewIds2.switchView, 14);
        sViewsWithIds.put(ViewIds2.switchIcon, 15);
        sViewsWithIds.put(ViewIds2.largeControl, 16);
        sViewsWithIds.put(ViewIds2.okControlView, 17);
        sViewsWithIds.put(ViewIds2.okBtn, 18);
        sViewsWithIds.put(ViewIds2.leftBtn, 19);
        sViewsWithIds.put(ViewIds2.rightBtn, 20);
        sViewsWithIds.put(ViewIds2.upBtn, 21);
        sViewsWithIds.put(ViewIds2.downBtn, 22);
        sViewsWithIds.put(ViewIds2.trackingGestureView, 23);
        sViewsWithIds.put(ViewIds2.gestureImg, 24);
        sViewsWithIds.put(ViewIds2.floatingButton, 25);
        sViewsWithIds.put(ViewIds2.floatingText, 26);
        sViewsWithIds.put(ViewIds2.floatingPromotion, 27);
        sViewsWithIds.put(ViewIds2.adView, 28);
    }
    /**
     * Root ConstraintLayout, read from slot 0 rather than through the id map.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRemoteVer2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the root at index 0 plus the 28 ids in sViewsWithIds. Any smaller
        // size would leave no slot for index 28, adView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteVer2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so adView comes first
        // but reads bindings[28]. The 0 means no local fields are observed, which matches
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[9]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (co.solvaza.lgremote.customViews.SFCompactW700TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[8]
            , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[10]
            , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (co.solvaza.lgremote.customViews.controlbutton.ControlButton) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers have already set the flag to all ones, so bindings already count as
        // pending. This call narrows the flag to 0x1 and, more importantly, requests the rebind
        // that eventually runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so that writes to the flag and reads from hasPendingBindings and
        // executeBindings on different threads see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag, and again
            // after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and object, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no observable field is registered and so nothing
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flag. No view property is set, so the views keep the values their
        // layout declared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
