/*
 * Runs once when the view is about to draw and starts the fragment's postponed enter transition.
 */
package co.solvaza.lgremote.views.onboard.other;

import android.view.View;

public final class StartTransitionRunnable implements Runnable {
    public final View view;
    public final StoreInOnboardFragment fragment;

    public StartTransitionRunnable(View view, StoreInOnboardFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.startPostponedEnterTransition();
    }
}
