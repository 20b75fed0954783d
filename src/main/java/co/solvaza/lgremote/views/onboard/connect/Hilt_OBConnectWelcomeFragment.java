/*
 * Hooks OBConnectWelcomeFragment into Hilt without injecting any fields. Attach builds a
 * fragment-bound context wrapper, and the first attach asks for the fragment component and casts
 * it and this object to the expected types. The component manager is created lazily and at most
 * once, and getContext, the layout inflater and the ViewModel factory are routed through Hilt's
 * wrappers around what the base fragment supplies.
 */
package co.solvaza.lgremote.views.onboard.connect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentObConnectWelcomeBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.OBConnectWelcomeEntryPoint;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OBConnectWelcomeFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
    /**
     * Host context wrapped for this fragment; set on the first ensureComponentContext call and
     * kept afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; stays false before that.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads, so whichever runs first does the component lookup and the
     * other skips it.
     */
    public boolean injected = false;

    public Hilt_OBConnectWelcomeFragment() {
        // Passes FragmentObConnectWelcomeBinding.class to the base fragment as its binding type.
        super(FragmentObConnectWelcomeBinding.class);
    }

    @Override
    public final Context getContext() {
        // This returns null when there is no host context, unless FragmentGetContextFix turned the check off.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // This point is reached with a null base context only when the flag is true, which happens
        // only after the wrapper exists, so the stored wrapper is returned.
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // Later calls leave the wrapper and the flag untouched, even if the base context has
        // changed since.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This guards against the case where onAttach is called multiple times with different
        // Activity Context instances.
        final boolean check = componentContext == null || FragmentComponentManager.findActivity(
                componentContext) == activity;
        // Throws with the message below when this fragment is attached again to an activity other
        // than the one found behind the existing wrapper.
        Preconditions.checkState(
                check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        // The wrapper is in place before the component is looked up below.
        ensureComponentContext();
        // Only the first attach calls generatedComponent, which creates the component manager. The casts fail
        // there if the types don't match.
        if (!injected) {
            // Flipped before the lookup, so a cast that throws here is not tried again on a later
            // attach.
            injected = true;
            OBConnectWelcomeEntryPoint entryPoint = (OBConnectWelcomeEntryPoint) generatedComponent();
            OBConnectWelcomeFragment fragment = (OBConnectWelcomeFragment) this;
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        // When this runs in the same attach as the Activity overload, the wrapper and the injected
        // flag are already set and nothing new happens.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            OBConnectWelcomeEntryPoint entryPoint = (OBConnectWelcomeEntryPoint) generatedComponent();
            OBConnectWelcomeFragment fragment = (OBConnectWelcomeFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory serves ViewModels that Hilt knows and passes the rest to the
        // base fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of FragmentComponentManager relies on the volatile field. Do not drop volatile or the
        // inner check.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call asks the single manager for the component again.
        return componentManager.generatedComponent();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment-bound context, so inflated views get this
        // fragment's wrapper.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
