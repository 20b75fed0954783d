package co.solvaza.lgremote.views.onboard.connect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentObConnectTvBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.AppPrefsStore;
import unnamed.ApplicationComponent;
import unnamed.BillingClientManager;
import unnamed.ComponentHolder;
import unnamed.OBConnectTvEntryPoint;
import unnamed.ConnectionManager;
import unnamed.c43;
import unnamed.dk2;
import unnamed.fj7;
import androidx.viewbinding.ViewBinding;
import unnamed.m97;
import unnamed.rn;
import unnamed.xk7;
import unnamed.y20;

/**
 * Base for the connect-TV fragment. It has one component context and one injection per instance.
 */
public abstract class Hilt_OBConnectTvFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements dk2 {
    public fj7 componentContext;
    public boolean disableGetContext;
    public volatile rn componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_OBConnectTvFragment() {
        super(FragmentObConnectTvBinding.class);
    }

    @Override
    public final Context getContext() {
        // This returns null before attach unless m97.X disabled the base context check.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is created lazily once. disableGetContext is read from the base context
            // at that moment.
            componentContext =
                    new fj7(super.getContext(), this);
            disableGetContext = m97.X(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        if (!injected) {
            // The flag is set first, so repeated attaches skip resolving the four providers.
            injected = true;
            OBConnectTvEntryPoint entryPoint = (OBConnectTvEntryPoint) k0();
            OBConnectTvFragment fragment = (OBConnectTvFragment) this;
            ApplicationComponent component = ((ComponentHolder) entryPoint).applicationComponent;
            // Each provider's get result is assigned straight to the subclass field. The cast to
            // OBConnectTvFragment requires this to be that subclass.
            fragment.tvRepository = (ConnectionManager) component.connectionManagerProvider.get();
            fragment.billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
            fragment.adsManager = (AdsManager) component.adsManagerProvider.get();
            fragment.appPrefsStore = (AppPrefsStore) component.appPrefsStoreProvider.get();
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
        // The lazy component manager is guarded by the lock and the volatile read, so concurrent
        // callers share one instance.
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
        // Views inflated through this inflater resolve against the fragment-scoped wrapper, not
        // the bare host context.
        return baseInflater.cloneInContext(
                new fj7(baseInflater, this));
    }
}
