package androidx.databinding;

/**
 * Stand-in for the class that the data-binding compiler writes: DataBindingUtil instantiates it by
 * name. It adds the app's own mapper, whose collectDependencies brings in the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quaneria.videoplayer.DataBinderMapperImpl());
    }
}
