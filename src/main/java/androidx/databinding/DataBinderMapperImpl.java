package androidx.databinding;

/**
 * The top-level mapper that DataBindingUtil creates: it merges the app module's mapper, which in
 * turn brings in the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixraria.zhuchengjiaoyu.DataBinderMapperImpl());
  }
}
