package co.solvaza.lgremote.views.onboard.other;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ViewModelProvider;

/**
 * Supplies the activity's default factory, so the view model is built the same way the activity
 * would build it.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Like the store provider, this throws if invoked before the fragment is attached.
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }
}
