/*
 * Handles taps on the onboarding store screen, with kind choosing the action. Kind 1 only marks
 * the intro as seen. Kind 0 starts a purchase when the adapter's selected position points at an
 * existing item, and otherwise marks the intro as seen.
 */
package co.solvaza.lgremote.views.onboard.other;

import android.view.View;

import co.solvaza.library.objects.SkuInfo;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import unnamed.DirectStoreAdapter;

public final class OnboardClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are handled, and for both of them target is cast to StoreInOnboardFragment.
     */
    public final int kind;
    public final Object target;

    public OnboardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            StoreInOnboardFragment fragment = (StoreInOnboardFragment)target;
            int defaultValue = StoreInOnboardFragment.DEFAULT_VALUE;
            fragment.getViewModel().markIntroSeen();
        } else {
            StoreInOnboardFragment fragment = (StoreInOnboardFragment)target;
            int defaultValue = StoreInOnboardFragment.DEFAULT_VALUE;
            DirectStoreAdapter tracker = fragment.getEventTracker();
            // getOrNull yields null for an out-of-range position such as -1, or any position when
            // the item list is empty, which sends the tap to markIntroSeen instead.
            SkuInfo info = CollectionsKt.getOrNull(tracker.getItems(), tracker.getSelectedPosition());
            Pair pair;
            if (info != null) {
                pair = new Pair(tracker.getSelectedPosition(), info);
            } else {
                pair = null;
            }
            // The pair is non-null exactly when info was found, so this checks whether a valid
            // item is selected.
            if (pair != null) {
                fragment.getEventTracker().purchaseSelected();
            } else {
                fragment.getViewModel().markIntroSeen();
            }
        }
    }
}
