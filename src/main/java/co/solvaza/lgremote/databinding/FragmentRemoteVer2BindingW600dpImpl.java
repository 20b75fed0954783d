/*
 * A second concrete binding for the same abstract class, with the same 28-entry id map, the same
 * 29-slot array and the same argument wiring as FragmentRemoteVer2BindingImpl, so both yield
 * identical view references. Its lifecycle is also the same: a dirty flag set pending at
 * construction and cleared by executeBindings, with no variables stored and no field changes
 * observed.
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

public class FragmentRemoteVer2BindingW600dpImpl extends FragmentRemoteVer2Binding {

    /**
     * No included layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to an array slot from 1 to 28, with slot 0 kept for the root.
        // For example, ViewIds2.remoteViewPager maps to 5, and bindings[5] is then cast to
        // ViewPager2 for the remoteViewPager parameter.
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
     * Root ConstraintLayout held from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRemoteVer2BindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 29 gives the root its index 0 and each of the 28 mapped views a distinct index up
        // to 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteVer2BindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, backBtn is the second
        // argument but reads bindings[9]. Changing either this list or the slot map without
        // changing the other sends a view to the wrong field or throws ClassCastException.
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
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag is already all ones from its initialiser, so this call's effect is to set it to
        // 0x1 and schedule the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronised so that the flag stays consistent with hasPendingBindings and
        // executeBindings when they are called from other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the framework rather than calling it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run since the last invalidateAll or since
            // construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Has no expressions to evaluate, so it only marks the bindings as up to date.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
