package co.solvaza.lgremote.views.onboard.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentIntroNativeOneBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.ApplicationComponent;
import unnamed.BillingClientManager;
import unnamed.ComponentHolder;
import unnamed.IntroNativeOneEntryPoint;
import unnamed.c43;
import unnamed.dk2;
import unnamed.fj7;
import androidx.viewbinding.ViewBinding;
import unnamed.m97;
import unnamed.rn;
import unnamed.xk7;
import unnamed.y20;

/**
 * Base for the first native-ad intro fragment. It injects the ads and billing managers once.
 */
public abstract class Hilt_IntroNativeOneFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements dk2 {
    public fj7 componentContext;
    public boolean disableGetContext;
    public volatile rn componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_IntroNativeOneFragment() {
        super(FragmentIntroNativeOneBinding.class);
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless m97.X disabled that guard at wrapper
        // creation.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Created at most once. The base context captured here is kept for the fragment's
            // life.
            componentContext =
                    new fj7(super.getContext(), this);
            disableGetContext = m97.X(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        // The one-time flag is set before the provider calls, so re-attach never reinjects.
        if (!injected) {
            injected = true;
            IntroNativeOneEntryPoint entryPoint = (IntroNativeOneEntryPoint) k0();
            IntroNativeOneFragment fragment = (IntroNativeOneFragment) this;
            ApplicationComponent component = ((ComponentHolder) entryPoint).applicationComponent;
            fragment.adsManager = (AdsManager) component.adsManagerProvider.get();
            fragment.billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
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
        // Double-checked locking on a volatile field yields a single rn per fragment.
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
        // Inflated views get the fragment-bound wrapper through this cloned inflater.
        return baseInflater.cloneInContext(
                new fj7(baseInflater, this));
    }
}
