/*
 * Hooks OBConnectTvFragment into Hilt. A fragment-bound context wrapper is built on attach, and
 * one FragmentComponentManager is created lazily. The first attach fills the subclass's
 * tvRepository, billingClientManager, adsManager and appPrefsStore from the application
 * component's providers. getContext, the layout inflater and the ViewModel factory all return
 * Hilt-aware versions of what the base fragment supplies, and the wrapper and the injected flag
 * keep repeated attaches from redoing work.
 */
package co.solvaza.lgremote.views.onboard.connect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentObConnectTvBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.AdsManager;
import unnamed.AppPrefsStore;
import unnamed.SingletonComponentImpl;
import unnamed.BillingClientManager;
import unnamed.FragmentComponentImpl;
import unnamed.OBConnectTvEntryPoint;
import unnamed.ConnectionManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OBConnectTvFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
    /**
     * Wrapper around the host context; created on the first ensureComponentContext call and never
     * replaced afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix together with the wrapper; false until then, which is why
     * an unattached fragment reports a null context.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so that it runs at most once per instance, even across several attaches.
     */
    public boolean injected = false;

    public Hilt_OBConnectTvFragment() {
        // Passes FragmentObConnectTvBinding.class to the base fragment as its binding type.
        super(FragmentObConnectTvBinding.class);
    }

    @Override
    public final Context getContext() {
        // This returns null before attach unless FragmentGetContextFix disabled the base context check.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // A null base context can only get past the check when the flag is true, and the flag is
        // only set together with the wrapper, so this then returns the stored wrapper.
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // The flag is read while the wrapper is built, so both describe the same host context.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        if (!injected) {
            // The flag is flipped first; if a cast below throws, the next attach does not try
            // again.
            injected = true;
            // Both casts fail with ClassCastException if the component is not an
            // OBConnectTvEntryPoint and FragmentComponentImpl, or if this object is not an
            // OBConnectTvFragment.
            OBConnectTvEntryPoint entryPoint = (OBConnectTvEntryPoint) generatedComponent();
            OBConnectTvFragment fragment = (OBConnectTvFragment) this;
            SingletonComponentImpl component = ((FragmentComponentImpl) entryPoint).applicationComponent;
            // The ConnectionManager from the application component is stored in the subclass's
            // tvRepository field.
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
        final boolean check = componentContext == null || FragmentComponentManager.findActivity(
                componentContext) == activity;
        Preconditions.checkState(
                check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        // Runs only after the activity check passes; on a reattach to the same activity, both
        // calls find their work already done.
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        // If both overloads run during one attach, this second pass leaves the wrapper and the
        // injected fields as the first pass set them.
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided ViewModels come from Hilt's factory; any others fall through to the base
        // fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read skips the lock once the manager exists, and
        // the locked second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a fragment-bound wrapper, so inflated views see this fragment's
        // context and not just the host's.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
