package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.R;

/**
 * Base of the app's data binding mapper: the library's {@link DataBinderMapper} calls, answered by
 * the layout-id lookups the app's mapper implements. No binding takes a binding component.
 */
public abstract class BaseDataBinderMapper extends DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(int layoutId, View view);

    public abstract ViewDataBinding getDataBinderForViews(View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return getDataBinder(layoutId, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return getDataBinderForViews(views, layoutId);
    }

    /** The layout id behind a root tag such as "layout-w600dp/fragment_cast_0", or 0. */
    @Override
    public int getLayoutId(String tag) {
        int slash = tag == null ? -1 : tag.indexOf('/');
        int end = tag == null ? -1 : tag.lastIndexOf('_');
        if (slash < 0 || end <= slash) {
            return 0;
        }
        try {
            return R.layout.class.getField(tag.substring(slash + 1, end)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** The app's layouts bind no variables, so there are no BR ids to name. */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
