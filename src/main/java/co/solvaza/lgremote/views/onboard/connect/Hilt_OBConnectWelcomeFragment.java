package co.solvaza.lgremote.views.onboard.connect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.solvaza.lgremote.databinding.FragmentObConnectWelcomeBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import unnamed.OBConnectWelcomeEntryPoint;
import unnamed.c43;
import unnamed.dk2;
import unnamed.fj7;
import androidx.viewbinding.ViewBinding;
import unnamed.m97;
import unnamed.rn;
import unnamed.xk7;
import unnamed.y20;

/**
 * Base for the welcome fragment. It has no injected fields, but attach still resolves the
 * component once.
 */
public abstract class Hilt_OBConnectWelcomeFragment<T extends ViewBinding> extends CommonBaseFragment<T> implements dk2 {
    public fj7 componentContext;
    public boolean disableGetContext;
    public volatile rn componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_OBConnectWelcomeFragment() {
        super(FragmentObConnectWelcomeBinding.class);
    }

    @Override
    public final Context getContext() {
        // This returns null when there is no host context, unless m97.X turned the check off.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    new fj7(super.getContext(), this);
            // This is evaluated only when the wrapper is first built. Later context changes do not
            // update it.
            disableGetContext = m97.X(super.getContext());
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
        // Only the first attach calls k0, which creates the component manager. The casts fail
        // there if the types don't match.
        if (!injected) {
            injected = true;
            OBConnectWelcomeEntryPoint entryPoint = (OBConnectWelcomeEntryPoint) k0();
            OBConnectWelcomeFragment fragment = (OBConnectWelcomeFragment) this;
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // This is the same one-time step as the Activity overload. The shared flag keeps both
        // overloads from repeating it.
        if (!injected) {
            injected = true;
            OBConnectWelcomeEntryPoint entryPoint = (OBConnectWelcomeEntryPoint) k0();
            OBConnectWelcomeFragment fragment = (OBConnectWelcomeFragment) this;
        }
    }

    @Override
    public final xk7 getDefaultViewModelProviderFactory() {
        return y20.v(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object k0() {
        // Double-checked creation of rn relies on the volatile field. Do not drop volatile or the
        // inner check.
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
        // The clone carries a fragment-bound wrapper context into inflated views.
        return baseInflater.cloneInContext(
                new fj7(baseInflater, this));
    }
}
