/*
 * Hooks IntroNativeOneFragment into Hilt. The first attach builds a context wrapper bound to this
 * fragment and creates the fragment component lazily. It then writes the application component's
 * AdsManager into adLoader and its BillingClientManager into billingClientManager on the subclass.
 * Later attaches reuse the wrapper and skip injection. getContext, the layout inflater and the
 * ViewModel factory hand out Hilt-aware versions of the base fragment's objects.
 */
package co.solvaza.lgremote.views.onboard.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentIntroNativeOneBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.SingletonComponentImpl;
import unnamed.BillingClientManager;
import unnamed.FragmentComponentImpl;
import unnamed.IntroNativeOneEntryPoint;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_IntroNativeOneFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
    /**
     * Wrapped host context; made once and reused, so getContext returns the same object every time
     * after attach.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is made, and false before that.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Makes injection happen once per instance; set before the providers are asked, so a thrown
     * cast is not retried.
     */
    public boolean injected = false;

    public Hilt_IntroNativeOneFragment() {
        // Passes FragmentIntroNativeOneBinding.class to the base fragment as its binding type.
        super(FragmentIntroNativeOneBinding.class);
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless FragmentGetContextFix disabled that guard at wrapper
        // creation.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // Getting here with a null base context needs the flag to be true, which only happens once
        // the wrapper exists, so the stored wrapper is returned.
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // Wrapper and flag are both fixed by the first call and stay as they are on later calls.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        if (!injected) {
            injected = true;
            // Casting fails with ClassCastException unless the component is an
            // IntroNativeOneEntryPoint and FragmentComponentImpl, and this object is an
            // IntroNativeOneFragment.
            IntroNativeOneEntryPoint entryPoint = (IntroNativeOneEntryPoint) generatedComponent();
            IntroNativeOneFragment fragment = (IntroNativeOneFragment) this;
            SingletonComponentImpl component = ((FragmentComponentImpl) entryPoint).applicationComponent;
            // Here the ads provider is asked before the billing provider; both results go into the
            // subclass's fields.
            fragment.adLoader = (AdsManager) component.adsManagerProvider.get();
            fragment.billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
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
        // Reached only when the check passes, so an attach to a different activity throws before
        // any state is set.
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        // If the Activity overload already ran in this attach, the wrapper and the injection are
        // done and nothing changes.
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the ViewModels it provides and hands any other to the base
        // fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field yields a single FragmentComponentManager per fragment.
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
        // Inflated views get a context wrapper tied to this fragment in place of the base
        // inflater's context.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
