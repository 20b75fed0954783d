/*
 * Hooks IntroNativeTwoFragment into Hilt. A context wrapper bound to this fragment is built on
 * attach, and the fragment component is created on first use. The first attach then writes the
 * application component's BillingClientManager and AdsManager into the subclass's
 * billingClientManager and adLoader fields. After that, attaches reuse the wrapper and skip
 * injection, while getContext, the inflater and the ViewModel factory return Hilt-aware wrappers
 * around the base fragment's objects.
 */
package co.solvaza.lgremote.views.onboard.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentIntroNativeTwoBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.SingletonComponentImpl;
import unnamed.BillingClientManager;
import unnamed.FragmentComponentImpl;
import unnamed.IntroNativeTwoEntryPoint;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_IntroNativeTwoFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
    /**
     * The host context wrapped for this fragment; created once and kept across attaches.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix together with the wrapper; stays false until then.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Makes injection run only once per instance; set ahead of the provider calls, so a thrown
     * cast is not retried.
     */
    public boolean injected = false;

    public Hilt_IntroNativeTwoFragment() {
        // Passes FragmentIntroNativeTwoBinding.class to the base fragment as its binding type.
        super(FragmentIntroNativeTwoBinding.class);
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless FragmentGetContextFix disabled the guard when the wrapper was
        // built.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // The flag is only true once the wrapper exists, so a null base context that gets this far
        // returns the stored wrapper.
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // The first call fixes both wrapper and flag; later calls, even after a reattach, keep
        // them.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        if (!injected) {
            injected = true;
            // ClassCastException here means the component is not an IntroNativeTwoEntryPoint and
            // FragmentComponentImpl, or this object is not an IntroNativeTwoFragment.
            IntroNativeTwoEntryPoint entryPoint = (IntroNativeTwoEntryPoint) generatedComponent();
            IntroNativeTwoFragment fragment = (IntroNativeTwoFragment) this;
            SingletonComponentImpl component = ((FragmentComponentImpl) entryPoint).applicationComponent;
            // Billing is resolved before ads, and each result is stored in the subclass's field.
            fragment.billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
            fragment.adLoader = (AdsManager) component.adsManagerProvider.get();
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
        // Reached only after the activity check passes, so an attach to another activity throws
        // before anything here runs.
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        // When the Activity overload already ran in this attach, both calls here find their work
        // done.
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the ViewModels it knows about and hands the rest to the base
        // fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Only one FragmentComponentManager is created, thanks to the volatile field and the locked second check.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call asks the one manager for its component.
        return componentManager.generatedComponent();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context wrapper tied to this fragment instead of
        // the base inflater's context.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
