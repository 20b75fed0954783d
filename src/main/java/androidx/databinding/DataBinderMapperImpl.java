package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} instantiates by this name (the Android build generates
 * it): it merges the app's own mapper, which knows every data-binding layout, with those of its
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new co.solvaza.lgremote.DataBinderMapperImpl());
  }
}
