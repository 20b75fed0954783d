/*
 * Adds Hilt support to the first intro fragment on CommonBaseFragment, with the ItemIntro1Binding
 * class. Attaching builds a ContextWrapper bound to this fragment, reads the getContext-fix flag,
 * and obtains the fragment component once per instance from a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out contexts wrapped for this
 * fragment, and ViewModels are built through Hilt's fragment factory. The component is cast to
 * Intro1Injector, but nothing is assigned from it.
 */
package co.solvaza.lgremote.views.onboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.ItemIntro1Binding;
import co.solvaza.library.views.base.CommonBaseFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import unnamed.Intro1Injector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_Intro1Fragment<T extends ViewBinding> extends CommonBaseFragment<T> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes the manager
     * safely.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_Intro1Fragment() {
        super(ItemIntro1Binding.class);
    }

    public final void initContextWrapper() {
        // Acts only while no wrapper exists, so the wrapper and the flag are fixed by the first
        // call.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, no context is returned unless the fix is disabled
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        // After the guard, the wrapper is built lazily and then reused, so repeated calls return
        // the same instance.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one for ViewModel creation.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Outer check avoids locking after creation. The inner check under componentLock prevents
        // duplicate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads repeat this sequence, and the injected flag makes the component
        // lookup happen once per instance.
        initContextWrapper();
        if (!this.injected) {
            // The cast forces the component to be built and type-checked as Intro1Injector. The
            // result is then discarded, so no field is set.
            this.injected = true;
            ((Intro1Injector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a ContextWrapper tied to this fragment, so views inflated
        // here see that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper, so a wrapper from a previous attach can be checked
        // against the new activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when the wrapper is null. Fails when an existing wrapper
        // belongs to a different activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((Intro1Injector) generatedComponent()).getClass();
        }
    }
}
