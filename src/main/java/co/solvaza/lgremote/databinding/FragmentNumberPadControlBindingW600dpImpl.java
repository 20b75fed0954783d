package co.solvaza.lgremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The number pad on wide screens (layout-w600dp): the same keys, bound the same way. */
public class FragmentNumberPadControlBindingW600dpImpl extends FragmentNumberPadControlBindingImpl {
    public FragmentNumberPadControlBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
