package co.solvaza.lgremote.customViews.listdevicesdialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.AnalyticsTracker;
import unnamed.AdsManager;
import unnamed.SingletonComponentImpl;
import unnamed.FragmentComponentImpl;
import unnamed.BillingClientManager;
import unnamed.DialogEntryPoint;
import unnamed.PreferenceStore;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;

/**
 * Base for the dialog that sets up its component, wraps its context and fills its fields before
 * the subclass uses them.
 */
public abstract class Hilt_ListDevicesDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public ContextWrapper contextWrapper;

    public boolean disableGetContext;

    /**
     * Builds the wrapper once per attach; later calls keep the first wrapper.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned unless Hilt's getContext()
        // fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under the lock, with the volatile field, so concurrent callers
        // share one component manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach must run first so super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        // Injection follows the wrapper so the component can reach the activity through it.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries the fragment wrapper, so views inflated by this dialog see
        // the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Fills the dialog's dependencies from the application component, only once.
    public final void inject() {
        if (!injected) {
            // The flag is set before the lookups, so a second attach callback never injects again,
            // even if a provider throws.
            injected = true;
            DialogEntryPoint entryPoint = (DialogEntryPoint) generatedComponent();
            // This cast only holds when the concrete class is ListDevicesDialog.
            ListDevicesDialog dialog = (ListDevicesDialog) this;
            SingletonComponentImpl appComponent = ((FragmentComponentImpl) entryPoint).appComponent;
            dialog.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            dialog.adsManager = (AdsManager) appComponent.adsManagerProvider.get();
            dialog.billingClientManager = (BillingClientManager) appComponent.billingClientManagerProvider.get();
            dialog.preferenceStore = (PreferenceStore) appComponent.preferenceStoreProvider.get();
        }
    }

    // Older attach callback; refuses a re-attach to a different activity.
    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must point at the same activity, or this throws
        // IllegalStateException.
        Preconditions.checkState(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
