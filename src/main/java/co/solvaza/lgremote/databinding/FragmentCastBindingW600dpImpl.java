/*
 * Binds the wide-screen cast screen. Its root ConstraintLayout holds three included cast-section
 * layouts (photo, video and audio), a title text, a device button, a crown animation and an ad
 * container. mapBindings fills an eight-slot array from the include table and id map built once in
 * the static block, and the constructor hands those slots to the base class. A long of dirty bits,
 * read and written under this object's lock, ties the change callbacks, invalidateAll,
 * hasPendingBindings and executeBindings together. Bit 16 means the fixed labels and icons must be
 * applied, and bits 1, 2, 4 and 8 record changes reported for the four observed fields.
 */
package co.solvaza.lgremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import unnamed.DrawableRes;
import androidx.databinding.ViewDataBinding;
import unnamed.LayoutIds;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewIds2;

public class FragmentCastBindingW600dpImpl extends FragmentCastBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 to 3 are the included sections and 4 to 7 are the views
        // found by id. The count must match the 8 passed to mapBindings.
        sIncludes = new IncludedLayouts(8);
        final String[] layoutNames = new String[]{
                "view_cast_section",
                "view_cast_section",
                "view_cast_section",
        };
        // Include positions pair with layoutNames and layoutIds by array index, all placed under
        // the view at slot 0 by the setIncludes call. The constructor later reads slot 1 as
        // photoView, 2 as videoView and 3 as audioView.
        final int[] indexes = new int[]{1, 2, 3,
        };
        final int[] layoutIds = new int[]{LayoutIds.view_cast_section,
                LayoutIds.view_cast_section,
                LayoutIds.view_cast_section,
        };
        sIncludes.setIncludes(0, layoutNames, indexes, layoutIds);

        // Maps the ids of views that have no expressions of their own to their slots in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds2.title, 4);
        sViewsWithIds.put(ViewIds2.deviceBtn, 5);
        sViewsWithIds.put(ViewIds2.crownBtn, 6);
        sViewsWithIds.put(ViewIds2.adView, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-work bits, touched only inside synchronized (this).
     */
    private long mDirtyFlags;

    public FragmentCastBindingW600dpImpl(@Nullable final DataBindingComponent bindingComponent,
                                         @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCastBindingW600dpImpl(final DataBindingComponent bindingComponent, final View root,
                                          final Object[] bindings) {
        // The casts must follow the slot layout above: 7 is the ad LinearLayout, 3 audio, 6 the
        // Lottie view, 5 the device button, 1 photo, 4 the title and 2 video. One argument is null
        // because no slot holds it here. The 4 is the count of local fields, matching the four
        // cases in onFieldChange.
        super(bindingComponent, root, 4, (LinearLayout) bindings[7],
                (ViewCastSectionBinding) bindings[3], (LottieAnimationView) bindings[6],
                (AppCompatImageButton) bindings[5], null, (ViewCastSectionBinding) bindings[1],
                (SFCompactW500TextView) bindings[4], (ViewCastSectionBinding) bindings[2]);
        // -1 sets every bit until invalidateAll below narrows the flags to 16.
        this.mDirtyFlags = -1;
        // Links each included section binding to this one as its container.
        setContainedBinding(audioView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(photoView);
        setContainedBinding(videoView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during the binding pass then sets fresh bits for a later pass instead of being
            // wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 16, so the fixed texts and icons are applied on the first
        // pass and after each full invalidation. Example: after audio then photo changes the flags
        // are 3, and 3 & 16 = 0, so only the child passes below run.
        if ((dirtyFlags & 16) != 0) {
            this.audioView.setContent("Audios \nLibrary");
            // Each drawable is resolved from the root view's context every time this block runs.
            this.audioView.setSrcImg(AppCompatResources
                    .getDrawable(this.getRoot().getContext(), DrawableRes.ic_audio_cast));
            this.photoView.setContent("Photos \nCamera roll");
            this.photoView.setSrcImg(AppCompatResources
                    .getDrawable(this.getRoot().getContext(), DrawableRes.ic_photo_cast));
            this.videoView.setContent("Videos \nCamera roll");
            this.videoView.setSrcImg(AppCompatResources
                    .getDrawable(this.getRoot().getContext(), DrawableRes.ic_video_cast));
        }
        // Runs on every pass, whatever bits were set, so each included section applies its own
        // pending bindings.
        executeBindingsOn(this.photoView);
        executeBindingsOn(this.videoView);
        executeBindingsOn(this.audioView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first, then each child in turn. Any one of them pending makes
            // this binding pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.photoView.hasPendingBindings()) {
            return true;
        }
        if (this.videoView.hasPendingBindings()) {
            return true;
        }
        if (this.audioView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bits 1 to 8. Each child is invalidated right
            // after, so its own pending state is set there.
            this.mDirtyFlags = 16;
        }
        this.photoView.invalidateAll();
        this.videoView.invalidateAll();
        this.audioView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId,
                                 final Object object,
                                 final int fieldId) {
        // Local field ids map to the observed fields: 0 audio, 1 photo, 2 video and 3 the native
        // ads container. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAudioView((ViewCastSectionBinding) object, fieldId);
            case 1:
                return onChangePhotoView((ViewCastSectionBinding) object, fieldId);
            case 2:
                return onChangeVideoView((ViewCastSectionBinding) object, fieldId);
            case 3:
                return onChangeNativeAdsContainer((ItemAppNativeAdsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAudioView(final ViewCastSectionBinding binding, final int fieldId) {
        // Only field id 0 sets bit 1 and returns true to report that the change needs a rebind.
        // Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhotoView(final ViewCastSectionBinding binding, final int fieldId) {
        // Photo changes set bit 2 and video changes bit 4, so bits accumulate: audio then photo
        // leaves the flags at 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoView(final ViewCastSectionBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNativeAdsContainer(final ItemAppNativeAdsBinding binding,
                                               final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included section as well, so they share this binding's
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.photoView.setLifecycleOwner(lifecycleOwner);
        this.videoView.setLifecycleOwner(lifecycleOwner);
        this.audioView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id without storing anything and always returns true.
        return true;
    }
}
