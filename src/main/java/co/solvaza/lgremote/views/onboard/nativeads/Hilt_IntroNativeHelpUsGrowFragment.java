/*
 * Hooks IntroNativeHelpUsGrowFragment into Hilt. On first attach it builds a fragment-bound
 * context wrapper, creates the fragment component lazily and stores the application component's
 * RatingManager in the subclass's billingClient field. It also asks for a BillingClientManager.
 * The wrapper serves getContext and the cloned layout inflater, and the ViewModel factory is
 * Hilt's, with the base factory behind it.
 */
package co.solvaza.lgremote.views.onboard.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentNativeHelpUsGrowBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.SingletonComponentImpl;
import unnamed.BillingClientManager;
import unnamed.FragmentComponentImpl;
import unnamed.HelpUsGrowEntryPoint;
import unnamed.RatingManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_IntroNativeHelpUsGrowFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {
    /**
     * Host context wrapped once for this fragment and reused on every later attach.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is made; false until then.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Ensures the providers below are asked only on the first attach; it is set before they run,
     * so a failure is not retried.
     */
    public boolean injected = false;

    public Hilt_IntroNativeHelpUsGrowFragment() {
        // Passes FragmentNativeHelpUsGrowBinding.class to the base fragment as its binding type.
        super(FragmentNativeHelpUsGrowBinding.class);
    }

    @Override
    public final Context getContext() {
        // This returns null before attach unless the wrapper check was disabled by FragmentGetContextFix.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // The flag is true only once the wrapper exists, so a null base context that reaches this
        // point returns the stored wrapper.
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // Wrapper and flag are set together, once, from the base context of that moment.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        if (!injected) {
            injected = true;
            // ClassCastException here means the component is not a HelpUsGrowEntryPoint or
            // FragmentComponentImpl, or this object is not an IntroNativeHelpUsGrowFragment.
            HelpUsGrowEntryPoint entryPoint = (HelpUsGrowEntryPoint) generatedComponent();
            IntroNativeHelpUsGrowFragment fragment = (IntroNativeHelpUsGrowFragment) this;
            SingletonComponentImpl component = ((FragmentComponentImpl) entryPoint).applicationComponent;
            // The subclass's billingClient field receives the RatingManager instance.
            fragment.billingClient = (RatingManager) component.ratingManagerProvider.get();
            // Resolved but not stored.
            BillingClientManager billingClientManager = (BillingClientManager) component.billingClientManagerProvider.get();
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
        // Only reached when the activity check passes, so a mismatched reattach never reaches the
        // wrapper or the injection.
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        // If the Activity overload already ran for this attach, both calls here change nothing.
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels that Hilt provides come from Hilt's factory; all others go to the base
        // fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids taking the lock once the manager is set, and the locked recheck
        // keeps racing threads to a single manager.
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
        // Gives inflated views a context wrapper bound to this fragment in place of the base
        // inflater's context.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
