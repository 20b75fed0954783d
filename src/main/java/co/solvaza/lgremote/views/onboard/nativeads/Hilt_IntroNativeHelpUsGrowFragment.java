package co.solvaza.lgremote.views.onboard.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentNativeHelpUsGrowBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.ApplicationComponent;
import unnamed.BillingClientManager;
import unnamed.ComponentHolder;
import unnamed.HelpUsGrowEntryPoint;
import unnamed.RatingManager;
import unnamed.c43;
import unnamed.dk2;
import unnamed.fj7;
import androidx.viewbinding.ViewBinding;
import unnamed.m97;
import unnamed.rn;
import unnamed.xk7;
import unnamed.y20;

/**
 * Base for the help-us-grow fragment. It injects the rating manager once on first attach.
 */
public abstract class Hilt_IntroNativeHelpUsGrowFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements dk2 {
    public fj7 componentContext;
    public boolean disableGetContext;
    public volatile rn componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_IntroNativeHelpUsGrowFragment() {
        super(FragmentNativeHelpUsGrowBinding.class);
    }

    @Override
    public final Context getContext() {
        // This returns null before attach unless the wrapper check was disabled by m97.X.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built once. Every later getContext returns this same wrapper.
            componentContext =
                    new fj7(super.getContext(), this);
            disableGetContext = m97.X(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        // Setting the flag first means a throwing provider is not retried on the next attach.
        if (!injected) {
            injected = true;
            HelpUsGrowEntryPoint entryPoint = (HelpUsGrowEntryPoint) k0();
            IntroNativeHelpUsGrowFragment fragment = (IntroNativeHelpUsGrowFragment) this;
            ApplicationComponent component = ((ComponentHolder) entryPoint).applicationComponent;
            fragment.ratingManager = (RatingManager) component.ratingManagerProvider.get();
            // Resolved but not stored.
            BillingClientManager billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
        }
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This guards against the case where onAttach is called multiple times with different
        // Activity Context instances.
        final boolean check = componentContext == null || rn.b(
                componentContext) == activity;
        c43.N(
                check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override
    public final xk7 getDefaultViewModelProviderFactory() {
        return y20.v(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object k0() {
        // Lazy, thread-safe creation. The volatile field and the re-check inside the lock prevent
        // two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new rn(this);
                }
            }
        }
        return componentManager.k0();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater clone wraps the fragment so inflated views use its component.
        return baseInflater.cloneInContext(
                new fj7(baseInflater, this));
    }
}
