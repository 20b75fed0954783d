/*
 * Handles clicks for an onboarding fragment with one listener class, picking the behaviour by an
 * action code fixed at construction. Codes 0 and 1 open a URL chooser for the terms of use or the
 * privacy policy and then vibrate; any other code calls syncOnboardingFlow on the fragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.solvaza.lgremote.views.onboard.nativeads.NativeStoreInOnboardFragmentApril;

public final class OnboardLinkClickListener implements View.OnClickListener {
    public final NativeStoreInOnboardFragmentApril fragment;
    public final int action;

    public OnboardLinkClickListener(NativeStoreInOnboardFragmentApril fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                NativeStoreInOnboardFragmentApril host = this.fragment;
                final FragmentActivity context = host.getActivity();
                // getActivity returns null when the fragment is not attached to an activity, and
                // the click then does nothing.
                if (context != null) {
                    DebugLogger.openUrlChooser(context, "https://legal.example/terms-of-use/", "Open Term And Conditions");
                    // Vibration runs only after the chooser call returns, so it does not happen if
                    // that call throws.
                    DebugLogger.vibrate(context);
                }
                return;
            case 1:
                NativeStoreInOnboardFragmentApril host2 = this.fragment;
                final FragmentActivity context2 = host2.getActivity();
                if (context2 != null) {
                    DebugLogger.openUrlChooser(context2, "https://legal.example/privacy-policy/", "Open Privacy Policy");
                    DebugLogger.vibrate(context2);
                }
                return;
            // Code 2 and the default branch make the same call, so every code except 0 and 1 syncs
            // the onboarding flow.
            case 2:
                this.fragment.syncOnboardingFlow();
                return;
            default:
                this.fragment.syncOnboardingFlow();
                return;
        }
    }
}
