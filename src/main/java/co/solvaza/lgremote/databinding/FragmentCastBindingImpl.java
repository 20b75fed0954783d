/*
 * Supplies the concrete cast-screen binding. It wires four included layouts as child bindings and
 * fills the three cast sections with fixed labels and icons. The static block tells mapBindings
 * that the view in slot 1 holds the includes in slots 2 to 5, and places the other id views in
 * slots 6 to 9. mDirtyFlags bits 0 to 3 record changes in each child and bit 4 records a full
 * invalidation. executeBindings applies the fixed texts only for bit 4, and every pass ends by
 * running each child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are each forwarded to all four children.
 */
package co.solvaza.lgremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import unnamed.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.lifecycle.LifecycleOwner;

public class FragmentCastBindingImpl extends FragmentCastBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots: the root at 0, the ConstraintLayout at 1, four includes at 2 to 5 and four id
        // views at 6 to 9.
        sIncludes = new IncludedLayouts(10);
        String[] includedLayouts = new String[] {"item_app_native_ads", "view_cast_section", "view_cast_section", "view_cast_section"};
        int[] includedLayoutChilds = new int[] {2, 3, 4, 5};
        int[] layoutIds = new int[] {LayoutIds.item_app_native_ads, LayoutIds.view_cast_section, LayoutIds.view_cast_section, LayoutIds.view_cast_section};
        // Index 1 is the parent of the includes. The three arrays line up by position; for
        // example, the second entry is view_cast_section in slot 3, which the constructor passes
        // on as photoView.
        sIncludes.setIncludes(1, includedLayouts, includedLayoutChilds, layoutIds);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds2.title, 6);
        sViewsWithIds.put(ViewIds2.deviceBtn, 7);
        sViewsWithIds.put(ViewIds2.crownBtn, 8);
        sViewsWithIds.put(ViewIds2.adView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts fully set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must match the slot count that sIncludes was created with.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per child binding, matching the ids 0 to 3 handled in onFieldChange.
        // The array is read by slot: 2 native ads, 3 photo, 4 video, 5 audio.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (co.solvaza.lgremote.databinding.ViewCastSectionBinding) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (co.solvaza.lgremote.databinding.ItemAppNativeAdsBinding) bindings[2]
            , (co.solvaza.lgremote.databinding.ViewCastSectionBinding) bindings[3]
            , (co.solvaza.lgremote.customViews.SFCompactW500TextView) bindings[6]
            , (co.solvaza.lgremote.databinding.ViewCastSectionBinding) bindings[4]
            );
        // Marks the included binding as contained in this one. All four includes are registered
        // this way before invalidateAll forwards to them.
        setContainedBinding(this.audioView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.nativeAdsContainer);
        setContainedBinding(this.photoView);
        setContainedBinding(this.videoView);
        setRootTag(root);
        // Called last, so all four child bindings are in place when invalidateAll reaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit that makes executeBindings reapply the fixed
                // section values. The children are invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        nativeAdsContainer.invalidateAll();
        photoView.invalidateAll();
        videoView.invalidateAll();
        audioView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts as pending for this binding.
        if (nativeAdsContainer.hasPendingBindings()) {
            return true;
        }
        if (photoView.hasPendingBindings()) {
            return true;
        }
        if (videoView.hasPendingBindings()) {
            return true;
        }
        if (audioView.hasPendingBindings()) {
            return true;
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
        // Each local field id n goes to a handler that sets bit 1<<n. For example, id 3
        // (videoView) sets 0x8, and any other id returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioView((co.solvaza.lgremote.databinding.ViewCastSectionBinding) object, fieldId);
            case 1 :
                return onChangePhotoView((co.solvaza.lgremote.databinding.ViewCastSectionBinding) object, fieldId);
            case 2 :
                return onChangeNativeAdsContainer((co.solvaza.lgremote.databinding.ItemAppNativeAdsBinding) object, fieldId);
            case 3 :
                return onChangeVideoView((co.solvaza.lgremote.databinding.ViewCastSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id meaning the child as a whole changed. Only that id marks this binding
     * dirty, and returning true reports the change as handled.
     */
    private boolean onChangeAudioView(co.solvaza.lgremote.databinding.ViewCastSectionBinding AudioView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhotoView(co.solvaza.lgremote.databinding.ViewCastSectionBinding PhotoView, int fieldId) {
        // Same rule as for audioView, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNativeAdsContainer(co.solvaza.lgremote.databinding.ItemAppNativeAdsBinding NativeAdsContainer, int fieldId) {
        // Same rule, setting bit 0x4 for the native-ad include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoView(co.solvaza.lgremote.databinding.ViewCastSectionBinding VideoView, int fieldId) {
        // Same rule, setting bit 0x8 for videoView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reapplies texts and icons. For example, dirtyFlags of 0x2 after
        // a photoView change skips this block and goes straight to the child passes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.audioView.setContent("Audios");
            // The drawable is loaded through AppCompatResources with the root's context, which
            // also resolves vector drawables on older platform versions.
            this.audioView.setSrcImg(AppCompatResources.getDrawable(getRoot().getContext(), DrawableRes.ic_audio_cast));
            this.audioView.setSub("Library");
            this.photoView.setContent("Photos");
            this.photoView.setSrcImg(AppCompatResources.getDrawable(getRoot().getContext(), DrawableRes.ic_photo_cast));
            this.photoView.setSub("Camera roll");
            this.videoView.setContent("Videos");
            this.videoView.setSrcImg(AppCompatResources.getDrawable(getRoot().getContext(), DrawableRes.ic_video_cast));
            this.videoView.setSub("Camera roll");
        }
        // Each child runs its own pending bindings on every pass, after this binding has pushed
        // new values into it.
        executeBindingsOn(nativeAdsContainer);
        executeBindingsOn(photoView);
        executeBindingsOn(videoView);
        executeBindingsOn(audioView);
    }

    // Setters
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to each included binding, so all four children observe with the
        // lifecycle this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        nativeAdsContainer.setLifecycleOwner(lifecycleOwner);
        photoView.setLifecycleOwner(lifecycleOwner);
        videoView.setLifecycleOwner(lifecycleOwner);
        audioView.setLifecycleOwner(lifecycleOwner);
    }

    /* flag mapping
        flag 0 (0x1L): audioView
        flag 1 (0x2L): photoView
        flag 2 (0x4L): nativeAdsContainer
        flag 3 (0x8L): videoView
        flag 4 (0x10L): null
    flag mapping end*/
}
