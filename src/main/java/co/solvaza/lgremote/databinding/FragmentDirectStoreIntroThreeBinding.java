/*
 * Typed entry points for the fragment_direct_store_intro_three layout. Every bind and inflate
 * overload finishes in the base class's bind or inflateInternal with that layout id, and the
 * result is cast to this type. Overloads lacking a component argument supply null for it.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class FragmentDirectStoreIntroThreeBinding extends ViewDataBinding {

    /**
     * Passes the number of locally observed fields up to the base class; concrete subclasses pick
     * it.
     */
    public FragmentDirectStoreIntroThreeBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Binds an already inflated view by delegating to the two-argument overload with a null
     * component.
     */
    public static FragmentDirectStoreIntroThreeBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * Uses a null component; attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static FragmentDirectStoreIntroThreeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Because of the cast, the binding built for the view must be an instance of this class or a
     * subclass.
     */
    @Deprecated
    public static FragmentDirectStoreIntroThreeBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        return (FragmentDirectStoreIntroThreeBinding)
                ViewDataBinding.bind(component, view,
                        LayoutIds.fragment_direct_store_intro_three);
    }

    /**
     * Forwards the parent, the attach flag and the possibly null component unchanged to
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static FragmentDirectStoreIntroThreeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentDirectStoreIntroThreeBinding) ViewDataBinding
                .inflateInternal(inflater,
                        LayoutIds.fragment_direct_store_intro_three, root,
                        attachToRoot, component);
    }

    /**
     * Calls the two-argument overload below, which gives the view no parent and does not attach
     * it.
     */
    @NonNull
    public static FragmentDirectStoreIntroThreeBinding inflate(
            @NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    /**
     * Inflates with a null parent and attachToRoot false; adding the returned view to a hierarchy
     * is left to the caller.
     */
    @Deprecated
    @NonNull
    public static FragmentDirectStoreIntroThreeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentDirectStoreIntroThreeBinding)
                ViewDataBinding.inflateInternal(inflater,
                        LayoutIds.fragment_direct_store_intro_three, null,
                        false, component);
    }
}
