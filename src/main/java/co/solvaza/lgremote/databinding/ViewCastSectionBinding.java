/*
 * Declares the typed data-binding surface for a cast-section layout: five child views plus three
 * bindable values, a title string, an icon drawable and a subtitle string. The setters are
 * abstract, so a subclass decides how each new value reaches the views. The getters just return
 * the protected fields that the subclass writes. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with the view_cast_section layout id, and the
 * non-deprecated forms pass a null component.
 */
package co.solvaza.lgremote.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import unnamed.DataBinderMapperHolder;
import unnamed.LayoutIds;

public abstract class ViewCastSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconSection;

    @NonNull
    public final ControlButton mainBtn;

    @NonNull
    public final AppCompatImageView nextSection;

    @NonNull
    public final AppCompatTextView subSection;

    @NonNull
    public final AppCompatTextView titleSection;

    /**
     * Written by the subclass's setContent and returned by getContent. It is null until set.
     */
    protected String mContent;

    protected Drawable mSrcImg;

    protected String mSub;

    /**
     * _localFieldCount is passed through to ViewDataBinding. The five view arguments go to public
     * final fields that never change afterwards.
     */
    public ViewCastSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconSection, ControlButton mainBtn, AppCompatImageView nextSection,
            AppCompatTextView subSection, AppCompatTextView titleSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconSection = iconSection;
        this.mainBtn = mainBtn;
        this.nextSection = nextSection;
        this.subSection = subSection;
        this.titleSection = titleSection;
    }

    public abstract void setContent(@Nullable String content);

    @Nullable
    public String getContent() {
        return mContent;
    }

    public abstract void setSrcImg(@Nullable Drawable srcImg);

    @Nullable
    public Drawable getSrcImg() {
        return mSrcImg;
    }

    public abstract void setSub(@Nullable String sub);

    @Nullable
    public String getSub() {
        return mSub;
    }

    @NonNull
    public static ViewCastSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null component, so this form and the four-argument form differ only in
        // the component they supply.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewCastSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.view_cast_section, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCastSectionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Same path as the two-argument deprecated form, with a null component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewCastSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.view_cast_section, null, false, component);
    }

    public static ViewCastSectionBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static ViewCastSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning a binding of this class for the
        // view_cast_section layout id.
        return (ViewCastSectionBinding) bind(component, view, LayoutIds.view_cast_section);
    }
}
