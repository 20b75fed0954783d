package co.solvaza.lgremote.views.onboard.other;

import android.view.View;

import co.solvaza.library.objects.SkuInfo;

import unnamed.PurchaseHandler;
import unnamed.PurchaseResult;
import unnamed.SkuLookup;
import unnamed.SkuPair;
import unnamed.StoreEventTracker;

/**
 * One click-listener class for both onboarding buttons; kind 0 is the continue button and kind 1
 * the limited-continue text.
 */
public final class OnboardClickListener implements View.OnClickListener {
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
                // Only kinds 0 and 1 are handled; any other kind throws a NullPointerException on
                // click.
                throw null;
            }
            StoreInOnboardFragment fragment = (StoreInOnboardFragment)target;
            int defaultValue = StoreInOnboardFragment.DEFAULT_VALUE;
            fragment.getViewModel().nextStep();
        } else {
            StoreInOnboardFragment fragment = (StoreInOnboardFragment)target;
            int defaultValue = StoreInOnboardFragment.DEFAULT_VALUE;
            StoreEventTracker tracker = fragment.getEventTracker();
            SkuInfo info = SkuLookup.findSkuInfo(tracker.skuInfos, tracker.selectedSku);
            SkuPair pair;
            // If the selected SKU has no matching info, the click moves to the next step instead
            // of starting a purchase.
            if (info != null) {
                pair = new SkuPair(tracker.selectedSku, info);
            } else {
                pair = null;
            }
            if (pair != null) {
                PurchaseHandler purchaseHandler = fragment.getEventTracker().purchaseHandler;
                // With no purchase handler set, a click that found a matching SKU does nothing,
                // and the step does not advance.
                if (purchaseHandler != null) {
                    PurchaseResult result = (PurchaseResult) purchaseHandler.invoke(pair.sku, pair.info);
                }
            } else {
                fragment.getViewModel().nextStep();
            }
        }
    }
}
