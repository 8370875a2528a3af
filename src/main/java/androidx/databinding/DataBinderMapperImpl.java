package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as the data binding compiler generates it: it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torvivel.photoeditor.DataBinderMapperImpl());
    }
}
