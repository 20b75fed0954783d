package co.solvaza.lgremote.views.onboard.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentIntroNativeThreeBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.ApplicationComponent;
import unnamed.BillingClientManager;
import unnamed.ComponentHolder;
import unnamed.IntroNativeThreeEntryPoint;
import unnamed.c43;
import unnamed.dk2;
import unnamed.fj7;
import androidx.viewbinding.ViewBinding;
import unnamed.m97;
import unnamed.rn;
import unnamed.xk7;
import unnamed.y20;

/**
 * Base for the third native-ad intro fragment. It injects billing and ads managers once.
 */
public abstract class Hilt_IntroNativeThreeFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements dk2 {
    public fj7 componentContext;
    public boolean disableGetContext;
    public volatile rn componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_IntroNativeThreeFragment() {
        super(FragmentIntroNativeThreeBinding.class);
    }

    @Override
    public final Context getContext() {
        // This returns null when detached, unless the wrapper guard was disabled by m97.X.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Lazily built once. disableGetContext is fixed from the context seen at that moment.
            componentContext =
                    new fj7(super.getContext(), this);
            disableGetContext = m97.X(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        // The flag is set first, so a repeat attach or a failed provider is not retried.
        if (!injected) {
            injected = true;
            IntroNativeThreeEntryPoint entryPoint = (IntroNativeThreeEntryPoint) k0();
            IntroNativeThreeFragment fragment = (IntroNativeThreeFragment) this;
            ApplicationComponent component = ((ComponentHolder) entryPoint).applicationComponent;
            fragment.billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
            fragment.adsManager = (AdsManager) component.adsManagerProvider.get();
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
        // The volatile read with an inner re-check under the lock keeps component manager creation
        // single.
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
        // The cloned inflater carries the fragment wrapper to child views.
        return baseInflater.cloneInContext(
                new fj7(baseInflater, this));
    }
}
