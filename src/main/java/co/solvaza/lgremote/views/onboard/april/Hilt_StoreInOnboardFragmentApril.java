/*
 * Hooks StoreInOnboardFragmentApril into Hilt. It wraps the host context in a fragment-bound
 * wrapper and creates one fragment component lazily. On first attach it copies the analytics
 * tracker, billing manager and ads manager from the application component into the subclass's
 * fields. Both attach paths build the wrapper before injecting. The same wrapper backs getContext
 * and the cloned layout inflater, and ViewModel creation goes through Hilt's factory with the base
 * factory behind it.
 */
package co.solvaza.lgremote.views.onboard.april;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentStoreInOnboardAprilBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.AnalyticsTracker;
import unnamed.AppPrefsStore;
import unnamed.SingletonComponentImpl;
import unnamed.BillingClientManager;
import unnamed.FragmentComponentImpl;
import unnamed.FragmentEntryPoint;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StoreInOnboardFragmentApril<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
    /**
     * Host context wrapped for this fragment; built once by ensureComponentContext and reused on
     * every later attach.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix at the moment the wrapper is built; while it is false,
     * getContext reports null whenever the base context is null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Set before anything is resolved, so later attaches skip injection; it stays true even if a
     * cast inside the injection throws.
     */
    public boolean injected = false;

    public Hilt_StoreInOnboardFragmentApril() {
        // Passes FragmentStoreInOnboardAprilBinding.class to the base fragment as its binding
        // type.
        super(FragmentStoreInOnboardAprilBinding.class);
    }

    @Override
    public final Context getContext() {
        // A null base context with the flag false counts as detached, so null is returned and no
        // wrapper is built. The flag can only be true once the wrapper exists, so that case
        // returns the stored wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls, including after
        // a reattach, keep both as they are.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        if (!injected) {
            injected = true;
            // This cast assumes the component returned by generatedComponent implements FragmentEntryPoint and
            // FragmentComponentImpl.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // The downcast requires this object to be a StoreInOnboardFragmentApril; any other
            // subclass throws ClassCastException here, after injected is already true.
            StoreInOnboardFragmentApril fragment = (StoreInOnboardFragmentApril) this;
            SingletonComponentImpl component = ((FragmentComponentImpl) entryPoint).applicationComponent;
            // Each provider is asked once, on the first attach, and its result is written straight
            // into the subclass's field.
            fragment.analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
            fragment.billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
            fragment.optimizedAdsManager = (AdsManager) component.adsManagerProvider.get();
            // Resolved but not stored.
            AppPrefsStore appPrefsStore = (AppPrefsStore) component.appPrefsStoreProvider.get();
        }
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This guards against the case where onAttach is called multiple times with different
        // Activity Context instances.
        final boolean check = componentContext == null || FragmentComponentManager.findActivity(
                componentContext) == activity;
        Preconditions.checkState(
                check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        // Runs only after the activity check has passed, so a mismatched reattach throws before
        // the wrapper or the injected fields are touched.
        ensureComponentContext();
        injectFragmentMembers();
    }

    /**
     * Same steps without the activity check. If both overloads run for one attach, the second
     * finds the wrapper and the injected flag already set and changes nothing.
     */
    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory handles ViewModels that Hilt provides and hands the rest to the
        // base fragment's own factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field plus the lock make only one FragmentComponentManager get created
        // across threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once, but the component is requested from it on every call.
        return componentManager.generatedComponent();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a context wrapper tied to this fragment, so views it inflates
        // get that context instead of the bare host context.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
