package androidx.databinding;

/**
 * The top-level mapper that DataBindingUtil creates by this name. Data binding generates it into
 * the app; it adds the app module's mapper, which in turn lists the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvolin.newsapp.DataBinderMapperImpl());
  }
}
