package unnamed;

import androidx.databinding.DataBinderMapperImpl;

/** The merged data binding mapper that the binding classes' inflate and bind methods load. */
public final class DataBinderMapperHolder {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private DataBinderMapperHolder() {
    }
}
