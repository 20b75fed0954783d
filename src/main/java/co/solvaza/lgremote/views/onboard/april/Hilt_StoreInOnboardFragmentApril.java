package co.solvaza.lgremote.views.onboard.april;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentStoreInOnboardAprilBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.AnalyticsTracker;
import unnamed.AppDataHolder;
import unnamed.AppPrefsStore;
import unnamed.ApplicationComponent;
import unnamed.BillingClientManager;
import unnamed.ComponentHolder;
import unnamed.FragmentEntryPoint;
import unnamed.c43;
import unnamed.dk2;
import unnamed.fj7;
import androidx.viewbinding.ViewBinding;
import unnamed.m97;
import unnamed.rn;
import unnamed.xk7;
import unnamed.y20;

/**
 * Base for the April store fragment. It builds the wrapped context and injects fields once, on
 * first attach.
 */
public abstract class Hilt_StoreInOnboardFragmentApril<T extends ViewBinding> extends CommonBaseFragment<T> implements dk2 {
    public fj7 componentContext;
    public boolean disableGetContext;
    public volatile rn componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_StoreInOnboardFragmentApril() {
        super(FragmentStoreInOnboardAprilBinding.class);
    }

    @Override
    public final Context getContext() {
        // With no host context and wrapping not disabled, this returns null instead of building a
        // wrapper around a null base.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is built only once. Later calls reuse it even if the host context
            // changes.
            componentContext =
                    new fj7(super.getContext(), this);
            disableGetContext = m97.X(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        // The flag is set before resolving, so a second attach never injects again, even if the
        // first injection threw.
        if (!injected) {
            injected = true;
            // This cast assumes the component returned by k0 implements FragmentEntryPoint and
            // ComponentHolder.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) k0();
            StoreInOnboardFragmentApril fragment = (StoreInOnboardFragmentApril) this;
            ApplicationComponent component = ((ComponentHolder) entryPoint).applicationComponent;
            fragment.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
            fragment.billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
            // Resolved but not stored.
            AppDataHolder appDataHolder = (AppDataHolder) component.appDataHolderProvider.get();
            fragment.adsManager = (AdsManager) component.adsManagerProvider.get();
            // Resolved but not stored.
            AppPrefsStore appPrefsStore = (AppPrefsStore) component.appPrefsStoreProvider.get();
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
        // Double-checked locking. The volatile field plus the lock make only one rn get created
        // across threads.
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
        // The inflater is cloned around a fresh wrapper, so views inflated here see this
        // fragment's component.
        return baseInflater.cloneInContext(
                new fj7(baseInflater, this));
    }
}
