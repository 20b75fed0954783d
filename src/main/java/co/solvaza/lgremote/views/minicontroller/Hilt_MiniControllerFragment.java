package co.solvaza.lgremote.views.minicontroller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.ViewMiniControllerBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.Binding;
import unnamed.Checks;
import unnamed.ComponentHolder;
import unnamed.ContextFix;
import unnamed.FragmentComponentHolder;
import unnamed.FragmentComponentImpl;
import unnamed.FragmentContext;
import unnamed.MiniControllerInjector;
import unnamed.DeviceControls;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

/**
 * Fragment base that wraps the context, supplies the view-model factory and fills tvManager once,
 * on the first attach.
 */
public abstract class Hilt_MiniControllerFragment<T extends Binding> extends CommonBaseFragment<T> implements ComponentHolder {

    public FragmentContext contextWrapper;
    public boolean contextFixDisabled;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MiniControllerFragment() {
        super(ViewMiniControllerBinding.class);
    }

    /**
     * The wrapper is built once. contextFixDisabled is read from the first base context only and
     * is never refreshed on a later attach.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContext(super.getContext(), this);
            this.contextFixDisabled = ContextFix.isDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The flag is set before the lookup, so a second attach never injects twice. The cast
            // to MiniControllerFragment ties this base to that one subclass.
            MiniControllerInjector injector = (MiniControllerInjector) component();
            ((MiniControllerFragment) this).tvManager = (DeviceControls) ((FragmentComponentImpl) injector).singleton.tvManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, no context is returned unless the fix is disabled
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object component() {
        // Double-checked locking on a volatile field, so threads racing here share a single
        // holder.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.component();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads run the same steps. The injected flag makes the second one a
        // no-op for injection.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a FragmentContext tied to this fragment, so views inflated
        // here see that context.
        return onGetLayoutInflater.cloneInContext(new FragmentContext(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContext contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach from a different
        // activity than the wrapper's throws.
        Checks.checkState(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
