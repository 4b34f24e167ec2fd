package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app module's, which hands on to the modules it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zennetec.mobilesky.DataBinderMapperImpl());
  }
}
